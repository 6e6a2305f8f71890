/*
 * Passes each added event through a fixed order of gates: SDK enabled, then validators, then rate
 * limiting. It then fills in the event's attribute map, notifies event subscribers and stores the
 * event. Only after the store reports success does it ask the dispatcher for an immediate or a
 * heuristic dispatch; the three dispatch methods just forward to the dispatcher.
 */
package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.core.event.validationrules.EventValidator;
import com.valranix.appconnect.sdk.core.event.validationrules.ValidatorResult;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.Map;

/**
 * Validates each event, adds the super and location attributes, stores it and asks the dispatcher
 * whether a batch is due. Rate limiting may drop events while the device is blocked.
 */
public final class EventManager implements AppConnectEventManager {

    private final EventManagerDependencyProvider provider;

    private final Logger logger;

    public EventManager(final EventManagerDependencyProvider provider) {
        this.provider = provider;
        this.logger = provider.getLogger();
    }

    @Override
    public void addEvent(final Event event) {
        addEvent(event, false);
    }

    @Override
    public void addEvent(final Event event, final boolean dispatchImmediately) {
        if (!provider.getRemoteConfig().isSdkEnabled()) {
            logger.debug("SDK is disabled by remote config, event dropped: " + event.getEventName());
            return;
        }
        // Validators run in list order, and the first invalid result drops the event, so only that
        // reason is logged. An event dropped here, or by the disabled check, is never counted by
        // rate limiting.
        for (EventValidator validator : provider.getEventValidators()) {
            if (validator.isSuitableForValidation(event.getEventName())) {
                final ValidatorResult result = validator.isValid(event);
                if (result.isInvalid()) {
                    logger.error(event.getEventName() + " will be dropped. " + result.getReason());
                    return;
                }
            }
        }
        if (!provider.getRateLimitingHandler().onEventCollected(event.getEventName())) {
            logger.debug("Device is blocked by rate limiting, event dropped: " + event.getEventName());
            return;
        }
        final Map<String, Object> attributes = event.getAttributes();
        // A super attribute is added only when the event lacks that key, so the event's own value
        // wins.
        for (Map.Entry<String, Object> superAttribute : provider.getSuperAttributeHandler().getAll().entrySet()) {
            if (!attributes.containsKey(superAttribute.getKey())) {
                attributes.put(superAttribute.getKey(), superAttribute.getValue());
            }
        }
        if (provider.getRemoteConfig().isGeolocationEnabled()) {
            // Location attributes overwrite event attributes that have the same key, such as city.
            attributes.putAll(provider.getGeolocationHandler().getAttributes());
        }
        // Subscribers are told before storage, so they see the event even if storing then fails.
        provider.getEventSubscriptionManager().notifySubscribers(event);
        provider.getEventDB().insert(event, stored -> {
            // A null result counts as a failure; a failed insert triggers no dispatch.
            if (stored == null || !stored) {
                logger.error("Event could not be stored", event);
                return;
            }
            logger.verbose("Event stored", event);
            if (dispatchImmediately) {
                provider.getEventDispatcher().tryDispatchImmediately();
            } else {
                provider.getEventDispatcher().heuristicCheckForDispatch();
            }
        });
    }

    @Override
    public void dispatch() {
        provider.getEventDispatcher().tryDispatchImmediately();
    }

    @Override
    public void heuristicCheckForDispatch() {
        provider.getEventDispatcher().heuristicCheckForDispatch();
    }

    @Override
    public void softImmediateDispatch() {
        provider.getEventDispatcher().softImmediateDispatch();
    }
}
