package com.valranix.appconnect.sdk.autocollect;

import android.view.View;

/**
 * Auto-capture while the SDK is disabled: nothing is collected.
 */
public final class AppConnectNoOpAutoCaptureClient implements AutoCaptureClient {

    @Override
    public void collectButtonClickEvent(final View view) {
    }
}
