/*
 * Pairs each fetched message with trigger matchers built from its triggers' display frequency, and
 * with its own registry keyed by the app configuration id. findTriggers checks an event first
 * against the message's schedule end date and then against each matcher. It passes the current
 * session, customer and device ids as context. The matched triggers are returned to the manager's
 * event subscriber, which schedules a delivery for each one.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.core.customer.AppConnectCustomerManager;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.network.models.InAppMessageTrigger;
import com.valranix.appconnect.sdk.util.DateTimeUtil;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstracts {@link InAppMessage}
 * Creates handlers from triggers in {@link InAppMessage}
 */
final class InAppMessageWrapper {

    /**
     * A null list yields an immutable empty list; otherwise there is one wrapper per message, in
     * the same order.
     */
    static List wrapMessages(List<InAppMessage> messages,
                             ApplicationContextProvider contextProvider,
                             SessionIdProvider sessionIdProvider,
                             AppConnectCustomerManager customerManager,
                             AppConnectDeviceManager deviceManager,
                             String appConfigurationId,
                             Logger logger) {

        if (messages == null) {
            return Collections.emptyList();
        }

        final ArrayList<InAppMessageWrapper> result = new ArrayList<>(messages.size());
        for (InAppMessage message : messages) {

            result.add(new InAppMessageWrapper(message,
                    contextProvider,
                    sessionIdProvider,
                    customerManager,
                    deviceManager,
                    appConfigurationId,
                    logger));
        }

        return result;
    }

    private InAppMessageWrapper(InAppMessage message,
                                ApplicationContextProvider contextProvider,
                                SessionIdProvider sessionIdProvider,
                                AppConnectCustomerManager customerManager,
                                AppConnectDeviceManager deviceManager,
                                String appConfigurationId,
                                Logger logger) {

        this.message = message;
        // Each wrapper creates its own InAppMessageRegistry instance, which is handed to every
        // matcher it builds.
        this.registry = new InAppMessageRegistry(contextProvider, appConfigurationId);
        this.sessionProvider = sessionIdProvider;
        this.customerManager = customerManager;
        this.deviceManager = deviceManager;
        this.logger = logger;
        // Runs last so that registry and logger are already set when the matchers are constructed.
        initHandlers();
    }

    /**
     * Initializes {@link TriggerMatcher} handlers from triggers.
     */
    private void initHandlers() {

        // getTriggers must not return null, because its length is read before the loop.
        triggerHandlers = new ArrayList<>(message.getTriggers().length);

        for (InAppMessageTrigger trigger : message.getTriggers()) {

            // Triggers with an empty or unrecognised display frequency get no matcher, so they can
            // never match an event.
            if (!TextUtils.isEmpty(trigger.getDisplayFrequency())) {
                switch (trigger.getDisplayFrequency()) {

                    case "EVERY_TIME":
                        triggerHandlers.add(new EventTriggerRule(trigger, registry, logger));
                        break;
                    case "ONCE_PER_SESSION":
                        triggerHandlers.add(new OncePerSessionTriggerHandler(trigger, registry, logger));
                        break;
                    case "ONCE_PER_EVENT":
                        triggerHandlers.add(new ConditionalTriggerRule(trigger, registry, logger));
                        break;
                    default:
                        break;

                }
            }
        }
    }

    /**
     * Find triggers
     *
     * @param event triggered event
     * @return a list of triggers associated with wrapped {@link InAppMessage} successfully matched
     */
    final LinkedList<InAppMessageTrigger> findTriggers(Event event) {

        final LinkedList<InAppMessageTrigger> result = new LinkedList<>();

        // The result holds one entry per matching handler; with no handlers, it is always empty.
        for (TriggerMatcher triggerHandler : triggerHandlers) {

            // The schedule is checked first, so a matcher is never consulted for an event dated at
            // or after the end date.
            if (matchesSchedule(event.getClientCreationDate())
                    && triggerHandler.matches(event,
                    new InAppEventContext(
                            sessionProvider.getCurrentSessionId(),
                            customerManager.getCustomerId(),
                            deviceManager.getDevice() != null ? deviceManager.getDevice().getDeviceId() : null),
                    message.getInappMessageId())) {
                result.add(triggerHandler.getTrigger());
            }
        }

        return result;
    }

    private boolean matchesSchedule(String eventCreaDate) {

        // Without a schedule or an end date, the message has no time limit.
        if (message.getSchedule() == null
                || message.getSchedule().getEndDate() == null) {

            return true;
        }

        final Date now = DateTimeUtil.parse(eventCreaDate);

        final Date scheduleEndDate = DateTimeUtil.parse(message.getSchedule().getEndDate());

        // An unparsable event date blocks the message, while an unparsable end date leaves it
        // unlimited.
        if (now == null) {
            return false;
        }

        if (scheduleEndDate == null) {
            return true;
        }

        // Strictly before: an event stamped exactly at the end date does not match.
        return now.before(scheduleEndDate);
    }

    /**
     * @return Wrapped {@link InAppMessage}
     */
    final InAppMessage getMessage() {
        return message;
    }

    private final InAppMessage message;
    private final InAppMessageRegistry registry;
    private final SessionIdProvider sessionProvider;
    private final AppConnectCustomerManager customerManager;
    private final AppConnectDeviceManager deviceManager;

    private final Logger logger;

    /**
     * Starts as an empty list and is replaced in initHandlers during construction.
     */
    private List<TriggerMatcher> triggerHandlers = Collections.emptyList();
}
