/*
 * Boots the nearest-station activity under Robolectric and checks its pager. The pager has two
 * pages, with the map fragment at index 0 and the list fragment at index 1. Selecting the second
 * tab moves the pager to the list and swaps which tab shows the selected_list text.
 */
package com.norsavio.mobilx.ui.neareststation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.ui.neareststation.list.NearestStationListFragment;
import com.norsavio.mobilx.ui.neareststation.map.NearestStationMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tr.com.opet.otobilim.R;

/** Nearest station: a map page and a list page; the selected tab carries the short label. */
@RunWith(RobolectricTestRunner.class)
public class NearestStationActivityTest {

    @Test
    public void theMapOpensFirstAndTheListTabSwapsTheLabels() {
        // setup() drives the activity through create, start and resume, so the pager, tabs and
        // adapter exist before the lookups below.
        NearestStationActivity activity = Robolectric.buildActivity(NearestStationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager_station);
        TabLayout tabs = activity.findViewById(R.id.tab_layout_stations);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof NearestStationMapFragment);

        tabs.getTabAt(1).select();
        // Drains the main looper so any work posted by the tab selection runs before the pager
        // position and labels are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        assertTrue(pages.getItem(1) instanceof NearestStationListFragment);
        // The map tab, now unselected, falls back to the ByMap string, while the selected list tab
        // shows selected_list.
        assertEquals(activity.getString(R.string.NearestStation_Segment_ByMap), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.selected_list), tabs.getTabAt(1).getText().toString());
    }
}
