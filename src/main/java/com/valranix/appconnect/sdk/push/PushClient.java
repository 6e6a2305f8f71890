/*
 * Defines how the SDK turns push on and off, takes the device token and reports what happens to
 * push messages to registered subscribers. Each report method carries the message's custom payload
 * as a JSON string.
 */
package com.valranix.appconnect.sdk.push;

import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.util.Callback;

/**
 * Push: enabling, the token and the received, opened and dismissed messages.
 */
public interface PushClient {

    void disable();

    /**
     * The callback receives an integer result; the no-op client answers -1.
     */
    void enable(Callback<Integer> callback);

    void notifyPushMessageButtonClick(String identifier, String link, String customPayloadJsonString);

    void notifyPushMessageDismiss(String identifier, String customPayloadJsonString);

    void notifyPushMessageOpen(String identifier, String customPayloadJsonString);

    void notifyPushMessageReceived(PushNotification pushNotification, String customPayloadJsonString);

    void setPushToken(String token);

    void subscribePushMessages(PushNotificationSubscriber pushNotificationSubscriber);

    void unsubscribePushMessages(PushNotificationSubscriber pushNotificationSubscriber);
}
