/*
 * Registers subscribers under event names, removes a subscriber from all names, and hands each
 * collected event to the subscribers of its name.
 */
package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.util.subscription.Subscriber;

import java.util.List;

/**
 * Subscribers to collected events, by event name.
 */
public interface EventSubscriptionManager {

    void subscribeToEvents(Subscriber<Event> subscriber, List<String> eventNames);

    void unsubscribeFromEvents(Subscriber<Event> subscriber);

    void notifySubscribers(Event event);
}
