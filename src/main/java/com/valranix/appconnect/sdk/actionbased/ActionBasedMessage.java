package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.goal.GoalPayloadItem;
import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.RequiredField;
import com.valranix.appconnect.sdk.network.models.InAppMessageTrigger;
import com.squareup.moshi.Json;

import java.util.List;
import java.util.Map;

/**
 * DTO representation of an action based push message.
 */

@NullSafe
public final class ActionBasedMessage {

    /**
     * Schedule parameters of the notification.
     */
    @Json(name = "schedule")
    @RequiredField
    private ActionBasedScheduleModel scheduleModel;

    /**
     * List of trigger events for the notification.
     */
    @Json(name = "triggerEvent")
    @RequiredField
    private List<InAppMessageTrigger> triggerEvent;

    /**
     * List of cancellation events for the notification.
     */
    @Json(name = "cancellationEvents")
    private List<InAppMessageTrigger> cancellationEvents;

    /**
     * List of complex notification rules.
     */
    @Json(name = "cnrules")
    private List<GoalPayloadItem> cnrules;

    /**
     * "Contents" of the notification (including custom fields and locales inside its structure)
     *
     * Keys represent language, eg: "en"/"tr".
     */
    @Json(name = "contentMap")
    @RequiredField
    private Map<String, ActionBasedNotificationContent> contentMap;

    /**
     * Default language of the notification's content. This value must match one of the keys
     * existing in {@link #getContentMap()}.
     */
    @Json(name = "defaultLanguage")
    @RequiredField
    private String defaultLanguage;

    /**
     * Id of the push notification
     */
    @Json(name = "pushId")
    @RequiredField
    private String pushId;

    /**
     * Sound of the notification.
     */
    @Json(name = "sound")
    private String sound;

    /**
     * Configuration for the push message's inbox display settings.
     */
    @Json(name = "inboxConf")
    private ActionBasedMessageInboxConfig inboxConfig;

    /**
     * Get cancellation event list.
     *
     * @return the cancellation events
     */
    public List<InAppMessageTrigger> getCancellationEvents() {
        // May be null, since "cancellationEvents" is not a required field.
        return cancellationEvents;
    }

    /**
     * May be null when the payload has no "cnrules"; this field is not marked required.
     */
    public List<GoalPayloadItem> getCnrules() {
        return cnrules;
    }

    /**
     * Keys are language codes. Content lookup tries the device locale first and then
     * getDefaultLanguage, and returns null if neither key is present.
     */
    public Map<String, ActionBasedNotificationContent> getContentMap() {
        return contentMap;
    }

    /**
     * Returns default language of the notification's content.
     * This value must match one of the keys existing in the {@link #getContentMap()}.
     *
     * @return Default locale of the notification
     */
    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Gets the {@link ActionBasedMessageInboxConfig}
     *
     * @return the {@link ActionBasedMessageInboxConfig}.
     */
    public ActionBasedMessageInboxConfig getInboxConfig() {
        // May be null when the payload has no "inboxConf".
        return inboxConfig;
    }

    /**
     * The push id keys the stored job records and the job lookups for this message.
     */
    public String getPushId() {
        return pushId;
    }

    /**
     * Returns the {@link ActionBasedScheduleModel},
     * which holds the schedule environment details.
     *
     * @return the {@link ActionBasedScheduleModel}
     */
    public ActionBasedScheduleModel getScheduleModel() {
        // The scheduler reads this object without a null check, so a message without a schedule
        // fails there.
        return scheduleModel;
    }

    /**
     * May be null; "sound" is optional.
     */
    public String getSound() {
        return sound;
    }

    /**
     * Returns the triggers of the notification.
     *
     * @return Triggers of the notification
     */
    public List<InAppMessageTrigger> getTriggerEvent() {
        return triggerEvent;
    }
}
