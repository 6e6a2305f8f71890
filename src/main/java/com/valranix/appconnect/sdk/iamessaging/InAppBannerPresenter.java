package com.valranix.appconnect.sdk.iamessaging;

import android.app.Activity;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Shows an HTML in-app message as a banner at the top or bottom of an activity.
 */
abstract class InAppBannerPresenter {

    abstract void show(Activity activity, InAppMessage message, String lastVisibleViewId,
                       AppConnectConfig config, String language, Logger logger);
}
