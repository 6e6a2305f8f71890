package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;

/**
 * Whether a shown in-app message is kept in the inbox, and until when.
 */
public final class InAppMessageInboxConfig {

    @Json(name = "store")
    private boolean store;

    @Json(name = "expTime")
    private String expirationTime;

    public boolean isStore() {
        return store;
    }

    public String getExpirationTime() {
        return expirationTime;
    }
}
