/*
 * Stands in for a push extension when no mobile-services provider is found. Every call logs an
 * error under its own tag and reports failure: false from the auto-init toggles, a null provider
 * and a null token.
 */
package com.valranix.appconnect.sdk.push;

import com.valranix.appconnect.sdk.mobileservices.protocol.PushNotificationExtension;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.Logger;

final class NoOpPushNotificationExtension implements PushNotificationExtension {

    private final ConnectTaggedLog connectTaggedLog;

    NoOpPushNotificationExtension(final Logger logger) {
        this.connectTaggedLog = new ConnectTaggedLog(logger,
            "NoOpPushNotificationExtension");
    }

    @Override
    public boolean disableAutoInit() {
        connectTaggedLog.error("Push notification extension not available");
        return false;
    }

    @Override
    public boolean enableAutoInit() {
        connectTaggedLog.error("Push notification extension not available");
        return false;
    }

    @Override
    public String getPushProvider() {
        connectTaggedLog.error("Push notification extension not available");
        // A null provider makes BasePushClient.enable stop with -1 and makes its setPushToken skip
        // the update event.
        return null;
    }

    @Override
    public void getPushToken(final Callback<String> callback) {
        connectTaggedLog.error("Push notification extension not available");
        // The callback is completed synchronously with null, so a caller waiting on it still gets
        // an answer.
        callback.onComplete(null);
    }
}
