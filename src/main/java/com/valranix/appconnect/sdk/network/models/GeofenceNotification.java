/*
 * Maps a geofence push from JSON. Several short keys are renamed: "pushId" to notificationId,
 * "mediaUrl" to notificationImageUrl, "cnrules" to conversionRules and "inboxConf" to inboxConfig.
 * There are only getters and no null handling. An absent key leaves its field null, and the lists
 * and the map are returned as stored.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.goal.GoalPayloadItem;

import java.util.List;
import java.util.Map;

/**
 * A push shown when the device enters or leaves a geofence.
 */
public final class GeofenceNotification {

    @Json(name = "title")
    private String contentTitle;

    @Json(name = "body")
    private String contentBody;

    /**
     * The push id and the schedule id are separate keys and are read separately.
     */
    @Json(name = "pushId")
    private String notificationId;

    @Json(name = "scheduleId")
    private String scheduleId;

    @Json(name = "actionType")
    private String actionType;

    @Json(name = "actionUrl")
    private String actionUrl;

    @Json(name = "mediaUrl")
    private String notificationImageUrl;

    @Json(name = "buttons")
    private List<GeofenceNotificationButtonContent> buttons;

    @Json(name = "sound")
    private String sound;

    @Json(name = "attrs")
    private Map<String, String> attributes;

    @Json(name = "cnrules")
    private List<GoalPayloadItem> conversionRules;

    /**
     * Maps to GeofenceInboxConfig, which holds the store flag and the expiration time as a string.
     */
    @Json(name = "inboxConf")
    private GeofenceInboxConfig inboxConfig;

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentBody() {
        return contentBody;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getNotificationImageUrl() {
        return notificationImageUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this notification.
     */
    public List<GeofenceNotificationButtonContent> getButtons() {
        return buttons;
    }

    public String getSound() {
        return sound;
    }

    public Map<String, String> getAttributes() {
        // The same map that was read, or null when "attrs" is absent.
        return attributes;
    }

    public List<GoalPayloadItem> getConversionRules() {
        return conversionRules;
    }

    public GeofenceInboxConfig getInboxConfig() {
        return inboxConfig;
    }
}
