/*
 * Two-page screen that shows nearby stations on a map at position 0 and in a list at position 1,
 * paged through a ViewPager tied to a TabLayout. initViews builds the pager adapter on the support
 * fragment manager, attaches it, links the tab strip to the pager and registers a
 * TabSelectionListener that relabels the tabs on each selection. initTopBar sets the title and
 * makes the left button act like the system back button.
 */
package com.norsavio.mobilx.ui.neareststation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ui.base.BaseActivity;

import app.binding.ActivityNearestStationBinding;

import com.norsavio.mobilx.ui.neareststation.list.NearestStationListFragment;
import com.norsavio.mobilx.ui.neareststation.map.NearestStationMapFragment;
import com.norsavio.mobilx.utils.AppTopBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import neareststation.NearestStationViewModel;

import tr.com.opet.otobilim.R;

public final class NearestStationActivity extends BaseActivity {
    @Override
    public Class getViewModelClass() {
        return NearestStationViewModel.class;
    }

    @Override
    public void initTopBar(Integer titleResId) {
        AppTopBar appTopBar = ((ActivityNearestStationBinding) getBinding()).layoutTopbar;
        Intrinsics.checkNotNullExpressionValue(appTopBar, "binding.layoutTopbar");

        // Goes back when the top bar's button is pressed
        final class MapTabClickAction extends Lambda implements Function0 {
            MapTabClickAction() {
                super(0);
            }

            public final void goBack() {
                // Going through the back-pressed dispatcher lets any registered back callbacks run
                // before the default back behaviour.
                NearestStationActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public Object invoke() {
                goBack();
                return Unit.INSTANCE;
            }
        }
        AppTopBar.setLeftButtonDefaults(appTopBar, getString(R.string.NearestStation_Label_NearestStation), null, new MapTabClickAction(), 2, null);
    }

    @Override
    public void onRecaptchaVerified() {
    }

    public final class NearestStationPagerAdapter extends FragmentPagerAdapter {
        private final Context context;
        /**
         * String resource ids indexed by page position. The two entries must stay in step with
         * getCount and getItem.
         */
        private final Integer[] tabTitles;

        public NearestStationPagerAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager, 1);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            this.context = context;
            this.tabTitles = new Integer[]{Integer.valueOf(R.string.selected_map), Integer.valueOf(R.string.NearestStation_Segment_ByList)};
        }

        @Override
        public int getCount() { return 2; }

        // Always report the item as changed so pages get recreated
        @Override
        public int getItemPosition(Object obj) {
            Intrinsics.checkNotNullParameter(obj, "object");
            // Returning -2 on every call also applies when notifyDataSetChanged is called, so the
            // pager cannot reuse any existing page.
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 and 1 are valid here. Any other index goes outside tabTitles and
            // throws.
            return this.context.getResources().getText(this.tabTitles[position].intValue());
        }

        @Override
        public Fragment getItem(int position) {
            // Every position except 1 produces the map fragment: 0 gives the map, 1 gives the
            // list, and 2 would also give the map.
            if (position == 0 || position != 1) {
                return NearestStationMapFragment.Factory.create();
            }
            return NearestStationListFragment.COMPANION.newInstance();
        }
    }

    @Override
    protected void initViews() {
        ActivityNearestStationBinding nearestStationBinding = (ActivityNearestStationBinding) getBinding();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        NearestStationPagerAdapter nearestStationPagerAdapter = new NearestStationPagerAdapter(this, fragmentManager);
        nearestStationBinding.viewPager.setAdapter(nearestStationPagerAdapter);
        // setupWithViewPager builds the tabs from getPageTitle. Those initial labels are the same
        // as the ones TabSelectionListener sets for position 0, so the screen opens with
        // consistent labels.
        nearestStationBinding.tabLayout.setupWithViewPager(nearestStationBinding.viewPager);
        // The listener is added after the tabs exist, because it reaches them through getTabAt.
        nearestStationBinding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(nearestStationBinding));
    }

    @Override
    public ActivityNearestStationBinding createBinding() {
        ActivityNearestStationBinding nearestStationBinding = ActivityNearestStationBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(nearestStationBinding, "inflate(layoutInflater)");
        return nearestStationBinding;
    }
}
