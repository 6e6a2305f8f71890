/*
 * Keeps a map from event name to the subscribers registered under it and, for each collected
 * event, calls onNext on the subscribers stored under that event's name. One subscriber can be
 * registered under several names, and unsubscribing removes it from all of them at once.
 */
package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.util.SetMap;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

import java.util.List;

/**
 * Notifies each subscriber of the events whose names it asked for.
 */
public final class AppConnectEventSubscriptionManager implements EventSubscriptionManager {

    private final SetMap<String, Subscriber<Event>> subscribers = new SetMap<>();

    @Override
    public void subscribeToEvents(final Subscriber<Event> subscriber, final List<String> eventNames) {
        for (String eventName : eventNames) {
            subscribers.put(eventName, subscriber);
        }
    }

    @Override
    public void unsubscribeFromEvents(final Subscriber<Event> subscriber) {
        subscribers.removeAllValues(subscriber);
    }

    @Override
    public void notifySubscribers(final Event event) {
        for (Subscriber<Event> subscriber : subscribers.get(event.getEventName())) {
            subscriber.onNext(event);
        }
    }
}
