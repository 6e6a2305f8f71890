package com.valranix.appconnect.sdk.core.sdkstate;

import com.valranix.appconnect.sdk.core.AppConnectCore;

import java.util.Locale;

/**
 * SDK state while the SDK is disabled: nothing is tracked.
 */
public final class AppConnectNoOpSdkStateClient implements SdkStateClient {

    @Override
    public void init() {
    }

    @Override
    public boolean isFirstOpenEventTriggered() {
        return false;
    }

    @Override
    public void updateLanguageConfiguration(final AppConnectCore appConnectCore, final Locale locale) {
    }
}
