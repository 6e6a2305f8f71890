/*
 * Hosts the company registration form in two tabs, each a CompanyRegisterFragment created for an
 * add process; the first is built with true and the second with false. initViews attaches the
 * pager adapter, links the tab layout to the pager, and adds a listener that renames both tabs on
 * selection. When the intent carries extras, it then opens the tab named by the "currentItem"
 * extra. onRecaptchaVerified does nothing on this screen.
 */
package com.norsavio.mobilx.ui.company.register.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ui.base.BaseActivity;

import app.binding.CompanyRegisterTabBinding;

import com.norsavio.mobilx.ui.company.register.CompanyRegisterFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

import viewmodel.CompanyRegisterTabViewModel;

public final class CompanyRegisterTabActivity extends BaseActivity {

    /**
     * Extras read in initViews; null when the intent carried none.
     */
    private Bundle extras;

    @Override
    public Class getViewModelClass() {
        return CompanyRegisterTabViewModel.class;
    }

    @Override
    public void initTopBar(Integer integer) {
        ((CompanyRegisterTabBinding)this.getBinding()).layoutTopbar.setLeftButton(
                CompanyRegisterTabActivity.this.getString(
                        R.string.FleetManager_Title_Label_CompanyIdentification
                ),
                R.color.brand_orange,
                new Function0() {
                    public final void onBack() {
                        CompanyRegisterTabActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    }

                    @Override
                    public Object invoke() {
                        this.onBack();
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @Override
    public void onRecaptchaVerified() { }

    @Override
    public CompanyRegisterTabBinding createBinding() {
        CompanyRegisterTabBinding binding = CompanyRegisterTabBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    protected void initViews() {

        final CompanyRegisterTabBinding binding = (CompanyRegisterTabBinding) this.getBinding();

        Intent intent = this.getIntent();
        this.extras = intent.getExtras();

        // Stays null unless extras exist, so the checkNotNull below only runs once it has been
        // set.
        Boolean isEmpty = null;

        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, fragmentManager);
        binding.viewPagerNewCompany.setAdapter( pagerAdapter);
        // setupWithViewPager builds the tabs from getPageTitle, and the listener added after it
        // renames them on each selection.
        binding.tabLayoutNewCompany.setupWithViewPager(binding.viewPagerNewCompany);
        binding.tabLayoutNewCompany.addOnTabSelectedListener(
                new TabSelectedListener(binding)
        );

        // The pager only applies the current item once it has an adapter
        if (this.extras != null) {

            if (this.extras != null) {
                isEmpty = this.extras.isEmpty();
            }

            Intrinsics.checkNotNull(isEmpty);
            if (!isEmpty) {
                // Example: extras holding currentItem=1 open the second tab, and extras without
                // that key fall back to 0. An empty bundle leaves the pager on its first page.
                binding.viewPagerNewCompany
                        .setCurrentItem(this.extras.getInt(
                                "currentItem", 0)
                        );
            }
        }
    }

    /**
     * Fixed two-page adapter; positions 0 and 1 each map to a title in tabTitles and to a fragment
     * from getItem.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {

        private final Context context;
        private final Integer[] tabTitles;

        public TabPagerAdapter(Context context, FragmentManager fm) {
            // Behaviour 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
            // resumed.
            super(fm, 1);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fm, "fm");

            this.context = context;
            this.tabTitles = new Integer[] {
                    R.string.selected_hub_corporate_tab,
                    R.string.FleetManager_Button_Person
            };
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            Intrinsics.checkNotNullParameter(object, "object");
            // -2 is POSITION_NONE, so on notifyDataSetChanged the pager drops and re-adds every
            // page rather than keeping them in place.
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 and 1, the two entries of tabTitles.
            return context.getResources().getText(tabTitles[position]);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for a position;
            // getCount limits requests to 0 and 1, and the default branch repeats page 0.
            Fragment fragment;

            switch (position) {
                case 0:
                    fragment = CompanyRegisterFragment.Companion.create(true, "PROCESS_TYPE_ADD", null);
                    break;
                case 1:
                    fragment = CompanyRegisterFragment.Companion.create(false, "PROCESS_TYPE_ADD", null);
                    break;
                default:
                    fragment = CompanyRegisterFragment.Companion.create(true, "PROCESS_TYPE_ADD", null);
                    break;
            }

            return fragment;
        }
    }
}
