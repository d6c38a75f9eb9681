package com.pelsalor.PSPEmulator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

/**
 * Example of how to build a composite View.
 */
public class RecyclerViewExampleItem extends FrameLayout {
    public ImageView img;
    public TextView titel;
    public Context context;
    public CardView cardView;
    /**
     * Points at the most recently constructed item; each new instance overwrites it. The reference
     * is weak, so it keeps no closed Activity alive.
     */
    public static WeakReference<RecyclerViewExampleItem> test;
    public RecyclerViewExampleItem(Context context) {
        super(context);
        this.context = context;

        inflate(context, R.layout.list_row, this);

        img = findViewById(R.id.list_image);
        titel = findViewById(R.id.title);
        cardView = findViewById(R.id.cls);

        test = new WeakReference<>(this);
    }

    /**
     * Replaces any earlier click listener, so a reused view opens only the link from its latest
     * bind. Glide shows the icon drawable when the image fails to load.
     */
    public void bind(String title, String url, final String link) {
        titel.setText(title);
        Glide.with(getContext()).load(url).error(R.drawable.icon).into(img);
        cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                context.startActivity(browserIntent);
            }
        });
    }

}
