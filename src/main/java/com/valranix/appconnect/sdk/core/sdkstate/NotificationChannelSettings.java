/*
 * One entry of the channels list in the notification settings, which cannot change after
 * construction and is serialized by Moshi as id, name and enabled. Nothing here checks the id or
 * name for null.
 */
package com.valranix.appconnect.sdk.core.sdkstate;

import com.squareup.moshi.Json;

/**
 * A notification channel's id, name and whether it is on.
 */
public final class NotificationChannelSettings {

    @Json(name = "id")
    private final String id;

    @Json(name = "name")
    private final String name;

    @Json(name = "enabled")
    private final boolean enabled;

    public NotificationChannelSettings(final String id, final String name, final boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
