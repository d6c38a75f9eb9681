/*
 * Starts MainActivity under Robolectric before each test and checks what its two tabs show and
 * start: the tab titles, the first tab's banner and emulator button, and the second tab's link
 * list, its tap intent and its image fallback. Each start first clears Glide's singleton and then
 * drains the main looper, so pending work settles before any assertion runs.
 */
package com.pelsalor.PSPEmulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.pelsalor.PSPEmulator.express.ViewWrapper;
import com.pelsalor.PSPEmulator.fragment.Tab1;
import com.pelsalor.PSPEmulator.fragment.Tab2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Glide is a singleton: a load left running by an earlier test would swallow this test's.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        // The field is static, so setting it to null makes the next use of Glide build a fresh
        // instance.
        glide.set(null, null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTwoTitledTabs() {
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Indexes 0 and 1 hold both tabs because ViewPager keeps the page next to the current one
        // created.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof Tab1);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof Tab2);
        PagerTabStrip strip = (PagerTabStrip) pager.getChildAt(0);
        List<CharSequence> shown = new ArrayList<>();
        // The strip's children are its title TextViews; collecting them and checking with contains
        // avoids depending on which title sits in which slot.
        for (int i = 0; i < strip.getChildCount(); i++) {
            shown.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("Play") && shown.contains("Links"));
    }

    @Test
    public void tab1HoldsTheBannerAndOpensTheEmulator() {
        FrameLayout slot = main.findViewById(R.id.ads_native_0);
        assertTrue(slot.getChildAt(0) instanceof AdView);
        // Compared by class name because Robolectric only records the started intent and does not
        // launch it.
        main.findViewById(R.id.open).performClick();
        assertEquals(org.ppsspp.ppsspp.PpssppActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tab2ListsTheLinksAndOpensOneOnTap() throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.list);
        String[] titles = main.getResources().getStringArray(R.array.link_titles);
        // Expects every row to be laid out as a child at once, one per entry of link_titles.
        assertEquals(titles.length, list.getChildCount());
        ViewWrapper<?> holder = (ViewWrapper<?>) list.getChildViewHolder(list.getChildAt(1));
        RecyclerViewExampleItem item = (RecyclerViewExampleItem) holder.itemView;
        assertEquals(titles[1], item.titel.getText().toString());

        item.cardView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(main.getResources().getStringArray(R.array.link_urls)[1]), open.getData());

        // Glide decodes off the main thread, so this polls in real time, up to 250 rounds of 20 ms
        // or about 5 s, draining the main looper each round so the result is delivered.
        for (int i = 0; i < 250 && item.img.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the image falls back to the icon", item.img.getDrawable());
        // getCreatedFromResId tells which resource the drawable came from, here the icon the row
        // falls back to.
        assertEquals(R.drawable.icon, shadowOf(item.img.getDrawable()).getCreatedFromResId());
    }
}
