/*
 * Three-page onboarding pager with a row of page dots and two buttons that open HubActivity.
 * initViews attaches the pager adapter, registers pageChangeListener and draws the dots for page
 * 0. After that, every page change goes from the listener through notifyPageSelected to
 * updateIndicator, which redraws the dots. Each button logs an Adjust event and then starts the
 * hub: login starts it without a tab extra, and sign-up starts it with INITIAL_TAB 1.
 */
package com.norsavio.mobilx.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.base.BaseActivity;

import app.binding.OnBoardingActivityBinding;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.ui.hub.HubActivity;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import onboarding.OnBoardingViewModel;

import tr.com.opet.otobilim.R;

public final class OnBoardingActivity extends BaseActivity {
    /**
     * Only onPageSelected has work to do. It passes the new position on so the highlighted dot
     * follows the visible page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float f, int i2) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageSelected(int position) {
            OnBoardingActivity.notifyPageSelected(OnBoardingActivity.this, position);
        }
    };

    public final class OnBoardingPagerAdapter extends FragmentPagerAdapter {
        private final Context context;

        public OnBoardingPagerAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager, 1);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages map to description and image pairs: 0 gets Label1 with onboarding_1, 1 gets
            // Label2 with onboarding_2, and 2 gets Label3 with onboarding_3. Any other position
            // falls back to the first pair.
            if (position == 0) {
                return TabOnBoardingFragment.COMPANION.newInstance(R.string.Onboarding_Title_Label1, R.drawable.onboarding_1);
            }
            if (position == 1) {
                return TabOnBoardingFragment.COMPANION.newInstance(R.string.Onboarding_Title_Label2, R.drawable.onboarding_2);
            }
            if (position != 2) {
                return TabOnBoardingFragment.COMPANION.newInstance(R.string.Onboarding_Title_Label1, R.drawable.onboarding_1);
            }
            return TabOnBoardingFragment.COMPANION.newInstance(R.string.Onboarding_Title_Label3, R.drawable.onboarding_3);
        }

        @Override
        public int getCount() {
            // This count must match the three dots built in updateIndicator.
            return 3;
        }
    }

    /**
     * This static bridge lets the anonymous listener reach the private updateIndicator method.
     */
    public static final void notifyPageSelected(OnBoardingActivity onBoardingActivity, int i) {
        onBoardingActivity.updateIndicator(i);
    }

    @Override
    public Class getViewModelClass() {
        return OnBoardingViewModel.class;
    }

    @Override
    public void initTopBar(Integer titleResId) {
    }

    @Override
    protected void initViews() {
        OnBoardingActivityBinding onBoardingActivityBinding = (OnBoardingActivityBinding) getBinding();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        PagerAdapter onBoardingPagerAdapter = new OnBoardingPagerAdapter(this, fragmentManager);
        onBoardingActivityBinding.viewPagerOnboarding.setAdapter(onBoardingPagerAdapter);
        onBoardingActivityBinding.viewPagerOnboarding.addOnPageChangeListener(this.pageChangeListener);
        // The adapter is told its data changed right after it is attached, so the pager refreshes
        // its pages from getItem and getCount.
        onBoardingPagerAdapter.notifyDataSetChanged();
        // The pager does not report its starting page through onPageSelected, so the first dot is
        // highlighted here by hand.
        updateIndicator(0);
        MaterialButton materialButton = ((OnBoardingActivityBinding) getBinding()).btnLogin;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnLogin");

        // Tracks the login tap and opens the hub
        final class LoginClickAction extends Lambda implements Function0 {
            LoginClickAction() {
                super(0);
            }

            public final void openHubLoginTab() {
                // The event is logged before the hub starts. No INITIAL_TAB extra is passed, so
                // the hub picks its own starting tab.
                Adjust.trackEvent(new AdjustEvent("ADJUST_LOGIN_EVENT_TOKEN"));
                startActivity(new Intent(OnBoardingActivity.this, HubActivity.class));
            }

            @Override
            public Object invoke() {
                openHubLoginTab();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(materialButton, new LoginClickAction());
        MaterialButton materialButton2 = ((OnBoardingActivityBinding) getBinding()).btnSignUp;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "btnSignUp");

        // Tracks the sign-up tap and opens the hub on its register tab
        final class SignUpClickAction extends Lambda implements Function0 {
            SignUpClickAction() {
                super(0);
            }

            public final void openHubSignUpTab() {
                Adjust.trackEvent(new AdjustEvent("ADJUST_SIGNUP_EVENT_TOKEN"));
                // Sign-up passes INITIAL_TAB 1, the same register index that LauncherActivity
                // uses.
                startActivity(new Intent(OnBoardingActivity.this, HubActivity.class).putExtra("INITIAL_TAB", 1));
            }

            @Override
            public Object invoke() {
                openHubSignUpTab();
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setOnClick(materialButton2, new SignUpClickAction());
    }

    @Override
    public OnBoardingActivityBinding createBinding() {
        OnBoardingActivityBinding onBoardingActivityBinding = OnBoardingActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(onBoardingActivityBinding, "inflate(layoutInflater)");
        return onBoardingActivityBinding;
    }

    @Override
    public void onRecaptchaVerified() {
    }

    // Rebuilds the page dots and highlights the one at the given index
    private final void updateIndicator(int i) {
        // The size of 3 matches getCount. Index i must be 0, 1 or 2, or the final recolor throws.
        TextView[] textViewArr = new TextView[3];
        ((OnBoardingActivityBinding) getBinding()).sliderDots.removeAllViews();
        // Clearing the container first keeps the dot count at three, because every page change
        // rebuilds the whole row.
        for (int i2 = 0; i2 < 3; i2++) {
            textViewArr[i2] = new TextView(this);
            textViewArr[i2].setText(Html.fromHtml("&#8226;"));
            textViewArr[i2].setTextSize(36.0f);
            textViewArr[i2].setTextColor(ContextCompat.getColor(this, R.color.lighter_gray));
            ((OnBoardingActivityBinding) getBinding()).sliderDots.addView(textViewArr[i2]);
        }
        // Every dot is first painted lighter_gray, and then only the dot at index i is repainted
        // brand_blue. For example, i = 2 highlights the last dot.
        textViewArr[i].setTextColor(ContextCompat.getColor(this, R.color.brand_blue));
    }
}
