/*
 * Fills the second tab with a vertical list of link cards. The three resource arrays read here are
 * indexed together by row position. Each row is a RecyclerViewExampleItem wrapped in a
 * ViewWrapper, and binding hands it one title, one image and one URL.
 */
package com.pelsalor.PSPEmulator.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsalor.PSPEmulator.R;
import com.pelsalor.PSPEmulator.RecyclerViewExampleItem;
import com.pelsalor.PSPEmulator.express.ViewWrapper;

public class Tab2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the returned view is attached by the fragment
        // machinery, not here.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.tab_2, container, false);
        Resources res = getResources();
        final String[] titles = res.getStringArray(R.array.link_titles);
        final String[] images = res.getStringArray(R.array.link_images);
        // The row count comes from titles alone, so link_images and link_urls must have at least
        // as many entries or binding a row throws.
        final String[] links = res.getStringArray(R.array.link_urls);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new RecyclerView.Adapter<ViewWrapper<RecyclerViewExampleItem>>() {
            @Override
            public ViewWrapper<RecyclerViewExampleItem> onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewWrapper<>(new RecyclerViewExampleItem(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(ViewWrapper<RecyclerViewExampleItem> holder, int position) {
                ((RecyclerViewExampleItem) holder.itemView).bind(titles[position], images[position], links[position]);
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        return list;
    }
}
