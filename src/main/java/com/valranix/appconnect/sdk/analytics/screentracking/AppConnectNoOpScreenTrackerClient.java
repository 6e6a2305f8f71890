package com.valranix.appconnect.sdk.analytics.screentracking;

import android.app.Activity;

/**
 * Screen tracking while the SDK is disabled: nothing is known.
 */
public final class AppConnectNoOpScreenTrackerClient implements ScreenTrackerClient {

    @Override
    public Activity getCurrentActivity() {
        return null;
    }

    @Override
    public String getLastVisibleViewId() {
        return null;
    }

    @Override
    public String getLastVisibleViewLabel() {
        return null;
    }

    @Override
    public String getLastVisibleViewIdBeforeBackground() {
        return null;
    }
}
