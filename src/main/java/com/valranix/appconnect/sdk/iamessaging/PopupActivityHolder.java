package com.valranix.appconnect.sdk.iamessaging;

import android.app.Activity;

/**
 * The activity under a banner: finishing the message dismisses the banner, not the activity.
 */
final class PopupActivityHolder extends WeakActivityHolder {

    private final BannerPopupWindow popupWindow;

    PopupActivityHolder(final Activity activity, final BannerPopupWindow popupWindow) {
        super(activity);
        this.popupWindow = popupWindow;
    }

    @Override
    public void finishActivity() {
        popupWindow.dismiss();
    }
}
