package com.valranix.appconnect.sdk.inbox;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.network.models.PushNotification;

/**
 * What an inbox message holds: the push notification it was made from.
 */
public final class InboxPayload {

    @Json(name = "pushNotification")
    private final PushNotification pushNotification;

    public InboxPayload(final PushNotification pushNotification) {
        this.pushNotification = pushNotification;
    }

    public PushNotification getPushNotification() {
        return pushNotification;
    }
}
