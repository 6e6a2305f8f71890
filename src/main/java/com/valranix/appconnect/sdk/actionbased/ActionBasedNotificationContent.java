package com.valranix.appconnect.sdk.actionbased;

import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content of an action-based push in one language.
 */
public final class ActionBasedNotificationContent {

    @Json(name = "title")
    private String title;

    @Json(name = "text")
    private String text;

    @Json(name = "actionType")
    private String actionType;

    @Json(name = "actionTargetUrl")
    private String actionTargetUrl;

    @Json(name = "imageUrl")
    private String imageUrl;

    @Json(name = "buttons")
    private List<ActionBasedNotificationButtonContent> buttons;

    @Json(name = "parameters")
    private Map<String, String> parameters;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionTargetUrl() {
        return actionTargetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ActionBasedNotificationButtonContent> getButtons() {
        return buttons;
    }

    public HashMap<String, String> getParameters() {
        return parameters == null ? null : new HashMap<>(parameters);
    }
}
