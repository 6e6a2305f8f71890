package com.valranix.appconnect.sdk.push;

import com.valranix.appconnect.sdk.network.models.PushNotification;

/**
 * Receives what happens to push messages.
 */
public interface PushNotificationSubscriber {

    void onPushMessageButtonClick(String identifier, String link, String customPayloadJsonString);

    void onPushMessageDismiss(String identifier, String customPayloadJsonString);

    void onPushMessageOpen(String identifier, String customPayloadJsonString);

    /**
     * @param tag the message type: "PUSH-MESSAGE", "GEOFENCE" or "ACTION-BASED-MESSAGE"
     */
    void onPushMessageReceive(PushNotification pushNotification, String tag);
}
