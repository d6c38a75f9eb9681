/*
 * Builds the main screen as a tabbed pager: after inflating the layout it reads the tab titles
 * from resources and passes them, with a page count of 2, to ViewPagerAdapter.
 */
package com.pelsalor.PSPEmulator;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.pelsalor.PSPEmulator.fragment.ViewPagerAdapter;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        CharSequence[] titles = getResources().getTextArray(R.array.tab_titles);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), titles, 2));
    }
}
