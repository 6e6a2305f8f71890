/*
 * Stands in for push handling by ignoring every call except enable, which answers its callback at
 * once with -1.
 */
package com.valranix.appconnect.sdk.push;

import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.util.Callback;

/**
 * Push while the SDK is disabled: enabling answers -1 (no provider).
 */
public final class AppConnectNoOpPushClient implements PushClient {

    @Override
    public void disable() {
    }

    @Override
    public void enable(final Callback<Integer> callback) {
        // The callback runs synchronously on the caller's thread before enable returns, so callers
        // must not expect it to fire later; a null callback throws a NullPointerException here.
        callback.onComplete(-1);
    }

    @Override
    public void notifyPushMessageButtonClick(final String identifier, final String link, final String customPayloadJsonString) {
    }

    @Override
    public void notifyPushMessageDismiss(final String identifier, final String customPayloadJsonString) {
    }

    @Override
    public void notifyPushMessageOpen(final String identifier, final String customPayloadJsonString) {
    }

    @Override
    public void notifyPushMessageReceived(final PushNotification pushNotification, final String customPayloadJsonString) {
    }

    @Override
    public void setPushToken(final String token) {
    }

    /**
     * Subscribers are not kept, so no subscriber ever hears about a push message through this
     * client.
     */
    @Override
    public void subscribePushMessages(final PushNotificationSubscriber pushNotificationSubscriber) {
    }

    @Override
    public void unsubscribePushMessages(final PushNotificationSubscriber pushNotificationSubscriber) {
    }
}
