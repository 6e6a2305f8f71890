/*
 * Renames both tabs whenever a tab is selected. Selecting the first shows the corporate and person
 * labels, and selecting the second switches them to the legal and individual labels. A null tab or
 * any other position leaves the labels unchanged.
 */
package com.norsavio.mobilx.ui.company.register.tab;

import app.binding.CompanyRegisterTabBinding;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final CompanyRegisterTabBinding binding;

    TabSelectedListener(CompanyRegisterTabBinding binding) {
        this.binding = binding;
    }

    /**
     * Reselecting or leaving a tab needs no change, since the labels depend only on the newly
     * selected tab.
     */
    @Override
    public void onTabReselected(TabLayout.Tab selectedTab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Integer tabPosition = tab != null
                ? tab.getPosition() // tab position
                : null;

        // Example: position 1 enters this branch and passes the inner test. Position 2 or a null
        // tab also enters it but changes nothing.
        if (tabPosition == null || tabPosition != 0) {
            if (tabPosition != null && tabPosition == 1) {
                TabLayout.Tab tabItem = binding.tabLayoutNewCompany.getTabAt(0);
                Intrinsics.checkNotNull(tabItem);
                tabItem.setText(R.string.FleetManager_Button_Legal);
                tabItem = binding.tabLayoutNewCompany.getTabAt(1);
                Intrinsics.checkNotNull(tabItem);
                tabItem.setText(R.string.selected_hub_individual_tab);
            }
        } else {
            TabLayout.Tab tabItem = binding.tabLayoutNewCompany.getTabAt(0);
            Intrinsics.checkNotNull(tabItem);
            tabItem.setText(R.string.selected_hub_corporate_tab);
            tabItem = binding.tabLayoutNewCompany.getTabAt(1);
            Intrinsics.checkNotNull(tabItem);
            tabItem.setText(R.string.FleetManager_Button_Person);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
