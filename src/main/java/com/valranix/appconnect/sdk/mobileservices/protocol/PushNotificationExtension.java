package com.valranix.appconnect.sdk.mobileservices.protocol;

import com.valranix.appconnect.sdk.util.Callback;

/**
 * Push services of a mobile service provider.
 */
public interface PushNotificationExtension {

    boolean disableAutoInit();

    boolean enableAutoInit();

    String getPushProvider();

    void getPushToken(Callback<String> callback);
}
