package com.valranix.appconnect.sdk.core.sdkstate;

import com.valranix.appconnect.sdk.core.AppConnectCore;
import java.util.Locale;

/**
 * SDK state: first open, notification settings and language changes.
 */
public interface SdkStateClient {

    void init();

    boolean isFirstOpenEventTriggered();

    void updateLanguageConfiguration(AppConnectCore appConnectCore, Locale locale);
}
