/*
 * Maps one language version of a dialog message. buttons is a list of AppConnectButton, each of
 * which is checked for buttonId and action when received.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * A dialog message in one language: title, text, image and up to three buttons.
 */
public final class InAppMessageContent {

    /**
     * The language code that picks this entry out of an InAppMessage's contents.
     */
    @Json(name = "language")
    private String language;

    @Json(name = "title")
    private String title;

    @Json(name = "message")
    private String message;

    @Json(name = "imageUrl")
    private String imageUrl;

    @Json(name = "buttons")
    private List<AppConnectButton> buttons;

    public String getLanguage() {
        return language;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored list, or null when "buttons" is absent.
     */
    public List<AppConnectButton> getButtons() {
        return buttons;
    }
}
