/*
 * Immutable record of one shown in-app message, handed to broadcast subscribers. Each public
 * constructor sets exactly one of the two content kinds and leaves the other null, so a reader
 * checks which getter is non-null to tell a dialog message from an HTML one. Every value, the list
 * included, is kept and returned as the same reference the caller passed.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.models.InAppMessageContent;
import com.valranix.appconnect.sdk.network.models.InAppMessageCustomContent;
import com.valranix.appconnect.sdk.network.models.InAppMessageInboxConfig;

import java.util.List;

/**
 * A shown in-app message as broadcast to subscribers: its dialog or HTML content, inbox settings,
 * id, the event that triggered it and the stored files no longer needed.
 */
public final class InAppMessageBroadcastModel {

    private final InAppMessageContent content;

    private final InAppMessageCustomContent customContent;

    private final InAppMessageInboxConfig inboxConfig;

    private final String messageId;

    private final String triggerEvent;

    /**
     * Raw list with no element type fixed here; the constructor stores the caller's list itself,
     * so later changes to that list show through the getter.
     */
    private final List abandonRecords;

    public InAppMessageBroadcastModel(final InAppMessageContent content, final InAppMessageInboxConfig inboxConfig,
                                      final String messageId, final String triggerEvent, final List abandonRecords) {
        // Dialog-style message: the HTML content stays null.
        this(content, null, inboxConfig, messageId, triggerEvent, abandonRecords);
    }

    public InAppMessageBroadcastModel(final InAppMessageCustomContent customContent,
                                      final InAppMessageInboxConfig inboxConfig,
                                      final String messageId, final String triggerEvent, final List abandonRecords) {
        // HTML message: the dialog content stays null.
        this(null, customContent, inboxConfig, messageId, triggerEvent, abandonRecords);
    }

    /**
     * Private, so outside code cannot build a model with both kinds of content set.
     */
    private InAppMessageBroadcastModel(final InAppMessageContent content, final InAppMessageCustomContent customContent,
                                       final InAppMessageInboxConfig inboxConfig, final String messageId,
                                       final String triggerEvent, final List abandonRecords) {
        this.content = content;
        this.customContent = customContent;
        this.inboxConfig = inboxConfig;
        this.messageId = messageId;
        this.triggerEvent = triggerEvent;
        this.abandonRecords = abandonRecords;
    }

    public InAppMessageContent getContent() {
        return content;
    }

    public InAppMessageCustomContent getCustomContent() {
        return customContent;
    }

    public InAppMessageInboxConfig getInboxConfig() {
        return inboxConfig;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public List getAbandonRecords() {
        return abandonRecords;
    }
}
