package com.prilano.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quaranix.v3.patch1.visut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StoreMainTest {

    // J20: the store opens on its Home grid, with its tabs; the page beside it, Categories, holds the categories
    @Test
    public void storeTabsShowTheirGrids() {
        StoreMain store = Robolectric.buildActivity(StoreMain.class).setup().get();
        // The pager's fragments attach through posted work, so the looper must run before the grid
        // can be found.
        ShadowLooper.idleMainLooper();
        GridView grid = store.findViewById(R.id.gridView1);
        // 27 is the number of items the Home grid is expected to hold.
        assertEquals(27, grid.getCount());
        assertTrue(grid.getChildCount() > 0);

        ViewGroup tabs = (ViewGroup) ((ViewGroup) store.findViewById(R.id.tabs)).getChildAt(0);
        // There are eight tabs, and Categories comes first, so Home is page 1 of the pager.
        assertEquals(8, tabs.getChildCount());
        assertEquals("Categories", ((TextView) tabs.getChildAt(0)).getText().toString());
        ListView categories = null;
        for (Fragment fragment : store.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ListFragmentCategories) {
                categories = ((ListFragmentCategories) fragment).getListView();
            }
        }
        // This assertion throws if no ListFragmentCategories was attached, because categories then
        // stays null.
        assertTrue(categories.isShown());
        assertEquals(14, categories.getCount());
        assertEquals("การท่องเที่ยว", ((TextView) categories.getChildAt(0).findViewById(R.id.text)).getText().toString());

        // Top Free, two pages away, lets the Home page's view go; back on Home, its grid is made again, as it was
        ViewPager pager = store.findViewById(R.id.pager);
        // By default a ViewPager keeps one page on each side. At page 3, Home (page 1) is two away
        // and its view is destroyed.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        GridView again = store.findViewById(R.id.gridView1);
        // A new GridView shows the Home page's view was rebuilt and not kept.
        assertTrue(again != grid);
        assertEquals(27, again.getCount());
    }
}
