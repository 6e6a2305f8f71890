/*
 * Hosts two tabs of transaction lists, successful and failed, for the vehicle id taken from the
 * intent. A ViewPager backed by the inner pager adapter creates a TransactionListFragment per tab,
 * and each fragment gets the vehicle id through getSelectedVehicleId. The TabLayout is linked to
 * the pager, the starting page comes from the currentItem extra, and both tab titles are rewritten
 * whenever a tab is selected, so their text depends on which tab is current.
 */
package com.norsavio.mobilx.ui.transaction.tab;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.base.BaseActivity;
import app.binding.TransactionTabBinding;
import transactiontab.TransactionTabViewModel;

import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.ui.transaction.TransactionListFragment;
import com.norsavio.mobilx.utils.AppTopBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tr.com.opet.otobilim.R;

public final class TransactionTabActivity extends BaseActivity<TransactionTabBinding, TransactionTabViewModel> {

    /**
     * Set in initViews before the pager adapter is attached, since the adapter reads it when it
     * creates fragments.
     */
    private Integer selectedVehicleId = 0;

    @Override
    protected void initViews() {

        Intent intent = getIntent();
        // A missing intent or extra leaves the id at 0.
        selectedVehicleId = intent != null ? intent.getIntExtra("selected_vehicle_id", 0) : 0;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, supportFragmentManager);
        ViewPager viewPager = getBinding().viewPager;
        viewPager.setAdapter(tabPagerAdapter);
        // The currentItem extra picks the starting page, 0 when it is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("currentItem", 0));

        // This creates the tabs with titles from getPageTitle. It must run before updateTabTitles,
        // which looks up tabs 0 and 1.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);

        // Applies the title pair for the starting page once, because the listener reacts only to
        // later selections.
        updateTabTitles(getBinding().viewPager.getCurrentItem());

        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null tab passes a null position, which updateTabTitles ignores.
                onTabChanged(tab != null ? tab.getPosition() : null);
            }
        });
    }

    public final Integer getSelectedVehicleId() {
        return selectedVehicleId;
    }

    @Override
    public void onRecaptchaVerified() {

    }

    @Override
    public void initTopBar(Integer resource) {
        final AppTopBar topBar = getBinding().topBar;
        // Mask 2 lets the second argument take its default value
        AppTopBar.setLeftButtonDefaults(topBar, getString(R.string.Common_Button_FuelGetHistory), null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    @Override
    public Class<TransactionTabViewModel> getViewModelClass() {
        return TransactionTabViewModel.class;
    }

    @Override
    public TransactionTabBinding createBinding() {
        TransactionTabBinding inflate = TransactionTabBinding.inflate(getLayoutInflater());
        return inflate;
    }

    private void onTabChanged(Integer pos) {
        updateTabTitles(pos);
    }

    /**
     * Position 0 and position 1 each set a different label pair, while a null or other position
     * leaves the titles unchanged. For example, selecting the failed tab (1) sets tab 0 to the
     * success-transactions label and tab 1 to the hub fail label.
     */
    private void updateTabTitles(Integer pos) {
        TransactionTabBinding binding = getBinding();
        if (pos != null && pos == 0) {
            TabLayout.Tab tabAtSuccessful = binding.tabLayout.getTabAt(0);
            tabAtSuccessful.setText(R.string.selected_hub_successful_tab);
            TabLayout.Tab tabAtFailure = binding.tabLayout.getTabAt(1);
            tabAtFailure.setText(R.string.Dashboard_Button_FailedTransactions);
        } else if (pos != null && pos == 1) {
            TabLayout.Tab tabAtSuccessful = binding.tabLayout.getTabAt(0);
            tabAtSuccessful.setText(R.string.Common_Label_SuccessTransactions);
            TabLayout.Tab tabAtFailure = binding.tabLayout.getTabAt(1);
            tabAtFailure.setText(R.string.selected_hub_fail_tab);
        }
    }

    /**
     * An inner, non-static class, so getItem can read the enclosing activity's selected vehicle
     * id.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {

        private final Context context;
        private final Integer[] tabTitles;

        public TabPagerAdapter(Context context, FragmentManager fm) {
            // With this behavior, only the visible fragment is resumed, and the others stay at
            // most started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.context = context;
            tabTitles = new Integer[]{R.string.selected_hub_successful_tab, R.string.Dashboard_Button_FailedTransactions};
        }

        @Override
        public int getCount() {
            // Fixed at 2, matching the length of tabTitles and the two cases in getItem.
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager recreate every page when its data set
            // changes, instead of reusing the existing fragments.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Resources resources = context.getResources();
            // The position indexes tabTitles, so only 0 and 1 are valid.
            return resources.getText(tabTitles[position]);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 and 1 fall back to the successful list.
            switch (position) {
                case 0:
                    return TransactionListFragment.Companion.newInstance("SUCCESSFUL", getSelectedVehicleId());
                case 1:
                    return TransactionListFragment.Companion.newInstance("FAIL", getSelectedVehicleId());
                default:
                    return TransactionListFragment.Companion.newInstance("SUCCESSFUL", getSelectedVehicleId());
            }
        }
    }
}
