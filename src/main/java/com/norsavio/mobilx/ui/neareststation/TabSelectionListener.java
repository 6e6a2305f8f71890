/*
 * Keeps the labels of the two nearest-station tabs in step with the selection. Selecting position
 * 0 gives the map tab the selected_map text and the list tab its plain ByList text, and selecting
 * position 1 does the reverse. The binding is kept only to reach the TabLayout. Reselect and
 * unselect do nothing.
 */
package com.norsavio.mobilx.ui.neareststation;

import app.binding.ActivityNearestStationBinding;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

// Switches the tab labels to their selected variants when a tab is selected
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final ActivityNearestStationBinding binding;

    TabSelectionListener(ActivityNearestStationBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Integer num;
        // A null tab gives a null position, so neither branch below runs and the labels stay as
        // they are.
        if (tab != null) {
            num = tab.getPosition();
        } else {
            num = null;
        }
        if (num != null && num.intValue() == 0) {
            TabLayout.Tab mapTab = this.binding.tabLayout.getTabAt(0);
            // checkNotNull throws if the tab is missing, so the layout must hold at least two tabs
            // whenever a selection happens.
            Intrinsics.checkNotNull(mapTab);
            mapTab.setText(R.string.selected_map);
            TabLayout.Tab listTab = this.binding.tabLayout.getTabAt(1);
            Intrinsics.checkNotNull(listTab);
            listTab.setText(R.string.NearestStation_Segment_ByList);
            return;
        }
        if (num != null && num.intValue() == 1) {
            TabLayout.Tab mapTab = this.binding.tabLayout.getTabAt(0);
            Intrinsics.checkNotNull(mapTab);
            mapTab.setText(R.string.NearestStation_Segment_ByMap);
            TabLayout.Tab listTab = this.binding.tabLayout.getTabAt(1);
            Intrinsics.checkNotNull(listTab);
            listTab.setText(R.string.selected_list);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
