package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;

/**
 * An HTML message in one language: where its page is, where it shows ("FULLSCREEN", "TOP",
 * "BOTTOM") and for how long (seconds; 0 until closed).
 */
public final class InAppMessageCustomContent {

    @Json(name = "language")
    private String language;

    @Json(name = "url")
    private String url;

    @Json(name = "location")
    private String location;

    @Json(name = "displayDuration")
    private int displayDuration;

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }

    public String getLocation() {
        return location;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }
}
