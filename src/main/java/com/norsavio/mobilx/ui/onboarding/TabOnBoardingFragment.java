/*
 * Single onboarding page that shows a description string and a screenshot image. Both are given as
 * resource ids through COMPANION.newInstance, stored in the fragment's arguments, and read back in
 * setupViews to fill the binding's text and image views. The view model class and the inflated
 * binding are handed to BaseFragment, and the close and listener hooks are empty.
 */
package com.norsavio.mobilx.ui.onboarding;

import android.os.Bundle;

import ui.base.BaseFragment;

import app.binding.TabOnBoardingBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import onboarding.TabOnBoardingViewModel;

public final class TabOnBoardingFragment extends BaseFragment<TabOnBoardingViewModel, TabOnBoardingBinding> {

    public static final TabOnBoardingFragment.Companion COMPANION = new TabOnBoardingFragment.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both ids are stored under the same two keys that setupViews reads, so the keys must stay
         * identical in both places.
         */
        public final TabOnBoardingFragment newInstance(int districtResId, int screenSnootResId) {
            TabOnBoardingFragment tab2 = new TabOnBoardingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ONBOARDING_DESCRIPTION", districtResId);
            bundle.putInt("ONBOARDING_SCREENSHOT", screenSnootResId);
            tab2.setArguments(bundle);
            return tab2;
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public Class getViewModelClass() {
        return TabOnBoardingViewModel.class;
    }

    @Override
    protected void setupViews() {
        // Both reads return 0 if a key is missing. getString(0) would then fail because 0 is not a
        // resource id, so the fragment relies on being built through newInstance.
        int iDistrictResId = requireArguments().getInt("ONBOARDING_DESCRIPTION", 0);
        // requireArguments throws if the fragment has no arguments at all, which is another reason
        // to create it only through the factory.
        int iScreenSnootResId = requireArguments().getInt("ONBOARDING_SCREENSHOT");
        getBinding()
                .tvOnBoardingDesc.setText(getString(iDistrictResId));
        getBinding().imgScreenShot.setImageResource(iScreenSnootResId);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public TabOnBoardingBinding inflateBinding() {
        TabOnBoardingBinding tabOnBoardingBinding = TabOnBoardingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(tabOnBoardingBinding, "inflate(layoutInflater)");
        return tabOnBoardingBinding;
    }
}
