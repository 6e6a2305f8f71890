/*
 * Maps one in-app message from JSON. triggers, contents, customContents and conversionRules are
 * held as arrays, and the getters return those arrays themselves, so a change to an element is
 * seen by every reader. An absent key leaves its field null, except handledOutsideSDK, which stays
 * false.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.goal.GoalPayloadItem;

/**
 * An in-app message: its triggers, its contents (dialog or HTML) per language, its conversion
 * rules, inbox settings and schedule.
 */
public final class InAppMessage {

    @Json(name = "inappMessageId")
    private String inappMessageId;

    @Json(name = "triggers")
    private InAppMessageTrigger[] triggers;

    @Json(name = "contents")
    private InAppMessageContent[] contents;

    /**
     * Holds the HTML variants, each with a language, a url, a location and a display duration,
     * next to the dialog contents.
     */
    @Json(name = "customContents")
    private InAppMessageCustomContent[] customContents;

    @Json(name = "defaultLanguage")
    private String defaultLanguage;

    /**
     * A primitive, so a message without this key reads as false.
     */
    @Json(name = "handledOutsideSDK")
    private boolean handledOutsideSDK;

    /**
     * Read from the short key "cnrules".
     */
    @Json(name = "cnrules")
    private GoalPayloadItem[] conversionRules;

    @Json(name = "inboxConf")
    private InAppMessageInboxConfig inboxConfig;

    @Json(name = "schedule")
    private InAppMessageSchedule schedule;

    public String getInappMessageId() {
        return inappMessageId;
    }

    /**
     * Returns the array itself, not a copy.
     */
    public InAppMessageTrigger[] getTriggers() {
        return triggers;
    }

    public InAppMessageContent[] getContents() {
        return contents;
    }

    public InAppMessageCustomContent[] getCustomContents() {
        return customContents;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public boolean isHandledOutsideSDK() {
        return handledOutsideSDK;
    }

    public GoalPayloadItem[] getConversionRules() {
        return conversionRules;
    }

    public InAppMessageInboxConfig getInboxConfig() {
        return inboxConfig;
    }

    public InAppMessageSchedule getSchedule() {
        return schedule;
    }
}
