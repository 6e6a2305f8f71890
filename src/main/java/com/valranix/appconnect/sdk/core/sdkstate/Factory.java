/*
 * Value read by SdkStateEventCollectorImpl to fill the UPDATE_SETTINGS event; Moshi uses the field
 * names fixed by the @Json annotations.
 */
package com.valranix.appconnect.sdk.core.sdkstate;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * The notification settings of the app: whether notifications are on and each channel's state.
 */
public final class Factory {

    @Json(name = "channels")
    private final List<NotificationChannelSettings> channels;

    @Json(name = "notificationsEnabled")
    private final boolean notificationsEnabled;

    public Factory(final List<NotificationChannelSettings> channels, final boolean notificationsEnabled) {
        // The channel list is kept as given, not copied, so the caller's later changes show
        // through; a null list is stored as it is.
        this.channels = channels;
        this.notificationsEnabled = notificationsEnabled;
    }

    public List<NotificationChannelSettings> getChannels() {
        return channels;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }
}
