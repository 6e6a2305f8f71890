/*
 * Reports in-app message analytics through AppConnectCore and broadcasts read messages to
 * subscribers. Read, button, custom and close events are collected and dispatched right away,
 * while the fetched event is only collected. Read broadcasts and subscriptions are keyed by the
 * instance id from the core's config, so several SDK instances can share the one static
 * subscription manager without seeing each other's messages.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.Attributes;
import com.valranix.appconnect.sdk.core.event.InternalAttributes;
import com.valranix.appconnect.sdk.network.models.InAppMessageContent;
import com.valranix.appconnect.sdk.network.models.InAppMessageCustomContent;
import com.valranix.appconnect.sdk.network.models.InAppMessageInboxConfig;
import com.valranix.appconnect.sdk.notifications.InAppMessageFromPushPreferences;
import com.valranix.appconnect.sdk.util.subscription.SelectiveSubscriptionManager;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class InAppMessageTracker implements InAppMessageSubscribable {

    /**
     * Static, so every tracker shares it; separation between instances relies entirely on the
     * instance-id key used when notifying and subscribing.
     */
    private final static SelectiveSubscriptionManager<Subscriber<InAppMessageBroadcastModel>, InAppMessageBroadcastModel, String> subscriptions
            = new SelectiveSubscriptionManager<>();

    private final AppConnectCore core;
    private final String instanceId;

    InAppMessageTracker(final AppConnectCore core) {
        this.core = core;
        // Read once here; a later change to the config's instance id does not reach this tracker.
        this.instanceId = core.getAppConnectConfig().getInstanceId();
    }

    public final void trackMessageRead(final InAppMessageContent content,
                                       final InAppMessageInboxConfig inboxConfig,
                                       final String messageId,
                                       String triggerName,
                                       List abandonRecords) {

        // Collection and dispatch run before the broadcast, and subscribers receive the content,
        // inbox config, id, trigger name and abandon records unchanged.
        core.collectInternalEvent(
                AppConnectEventNames.IN_APP_MESSAGE_READ.eventName(),
                new Attributes()
                        .put("inappMessageId", messageId)
                        .put("triggerEvent", triggerName));
        core.dispatchEvents();

        subscriptions.notifySubscribers(instanceId,
                new InAppMessageBroadcastModel(content,
                        inboxConfig,
                        messageId,
                        triggerName,
                        abandonRecords));
    }

    public final void trackCustomMessageRead(final InAppMessageCustomContent customContent,
                                             final InAppMessageInboxConfig inboxConfig,
                                             final String messageId,
                                             String triggerName,
                                             List abandonRecords) {

        core.collectInternalEvent(
                AppConnectEventNames.IN_APP_MESSAGE_READ.eventName(),
                new Attributes()
                        .put("inappMessageId", messageId)
                        .put("triggerEvent", triggerName));
        core.dispatchEvents();

        // Same flow as trackMessageRead, but the broadcast model is built from custom content
        // instead of standard content.
        subscriptions.notifySubscribers(instanceId,
               new InAppMessageBroadcastModel(customContent,
                       inboxConfig,
                       messageId,
                       triggerName,
                       abandonRecords));
    }

    /**
     * The instanceId parameter hides the field, so the caller's value, not the config instance id,
     * is sent as inappMessageId.
     */
    public final void trackButtonClick(final String instanceId, final String buttonId) {
        core.collectInternalEvent(
                AppConnectEventNames.IN_APP_MESSAGE_BUTTON_CLICK.eventName(),
                new Attributes()
                        .put("inappMessageId", instanceId)
                        .put("buttonId", buttonId));
        core.dispatchEvents();
    }

    public final void trackCustomEvent(final String action, final String instanceId, final Map<String, Object> customFields) {
        // The action string is used as the event name. The message id goes in first and each
        // custom field is added after it; null customFields add nothing.
        final InternalAttributes attributes = new InternalAttributes()
                .put("inappMessageId", instanceId);

        if (customFields != null) {
            for (Map.Entry<String, Object> entry : customFields.entrySet()) {
                attributes.put(entry.getKey(), entry.getValue());
            }
        }

        core.collectInternalEvent(
                action,
                attributes);
        core.dispatchEvents();
    }

    public final void trackMessageClose(final String instanceId) {
        // Always records SWIPE as the close option, whatever closed the message.
        core.collectInternalEvent(
                AppConnectEventNames.IN_APP_MESSAGE_CLOSE.eventName(),
                new Attributes()
                        .put("inappMessageId", instanceId)
                        .put("inappMessageCloseOption", "SWIPE"));
        core.dispatchEvents();
    }

    public final void trackMessagesFetched(ApplicationContextProvider activity , boolean firstOpen , String viewId, String viewLabel) {
        // snId comes from the push preferences scoped to this instance, through
        // removeLastNotificationId.
        InAppMessageFromPushPreferences preferences = new InAppMessageFromPushPreferences(activity, instanceId);
        String snId = preferences.removeLastNotificationId();

        // Unlike the other track methods, this one never calls dispatchEvents.
        core.collectInternalEvent(
                AppConnectEventNames.IN_APP_MESSAGES_FETCHED.eventName(),
                    new Attributes()
                            .put("viewId", viewId)
                            .put("viewLabel", viewLabel)
                            .put("firstOpen", firstOpen)
                            .put("snId", snId));
    }

    public final void subscribe(Subscriber<InAppMessageBroadcastModel> subscriber) {
        final String instance = instanceId;
        // Registering under a one-element key list means this subscriber only receives broadcasts
        // sent for this tracker's instance id.
        subscriptions.subscribe(subscriber , new ArrayList<>(Collections.singleton(instance)));
    }

    public final void unsubscribe(Subscriber<InAppMessageBroadcastModel> subscriber) {
        subscriptions.unsubscribe(subscriber);
    }
}
