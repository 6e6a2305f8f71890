package com.valranix.appconnect.sdk.analytics.screentracking;

import android.app.Activity;

/**
 * The screen the user sees.
 */
public interface ScreenTrackerClient {

    Activity getCurrentActivity();

    String getLastVisibleViewId();

    String getLastVisibleViewLabel();

    /**
     * The view that was visible when the application last went to the background.
     */
    String getLastVisibleViewIdBeforeBackground();
}
