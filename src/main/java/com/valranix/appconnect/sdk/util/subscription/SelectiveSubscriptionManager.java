package com.valranix.appconnect.sdk.util.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.valranix.appconnect.sdk.util.SetMap;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Subscription manager class that handles both key-specific and universal subscribers.
 * <p>
 * If {@link #subscribe(Subscriber, List)} called with an empty list, a subscriber will be notified
 * with all changes.
 * <p>
 * If {@link #subscribe(Subscriber, List)} called with a list that contains at least one key, a
 * subscriber will be notified only when the given key changes.
 *
 * @param <V>
 *         type of the value
 * @param <T>
 *         type of the key
 */
public class SelectiveSubscriptionManager<S extends Subscriber<V>, V, T> {

    private final SetMap<T, S> subscribersByKey;
    private final SetMap<S, T> keysBySubscriber;
    private final HashSet<S> subscribersToAll;

    @VisibleForTesting
    SelectiveSubscriptionManager(final SetMap<T, S> subscribersByKey,
            final SetMap<S, T> keysBySubscriber,
            final HashSet<S> subscribersToAll) {
        this.subscribersByKey = subscribersByKey;
        this.keysBySubscriber = keysBySubscriber;
        this.subscribersToAll = subscribersToAll;
    }

    public SelectiveSubscriptionManager() {
        this(new SetMap<T, S>(), new SetMap<S, T>(), new HashSet<S>());
    }

    /**
     * Runs under the lock, so onNext is called while the lock is held. A subscribe or unsubscribe
     * from another thread waits until every subscriber has returned. Key subscribers are called
     * before universal ones.
     */
    public synchronized void notifySubscribers(@NonNull final T key, @Nullable final V value) {
        final Set<S> keySubscribers = subscribersByKey.get(key);
        if (!keySubscribers.isEmpty()) {
            for (S subscriber : new LinkedHashSet<>(keySubscribers)) {
                subscriber.onNext(value);
            }
        }

        for (S subscriber : new LinkedHashSet<>(subscribersToAll)) {
            subscriber.onNext(value);
        }
    }

    /**
     * Subscribes to the given keys. If list is empty, the subscriber will be notified for all
     * changes.
     *
     * @param subscriber
     *         subscriber to be notified
     * @param keys
     *         keys to subscribe to
     */
    public synchronized void subscribe(@NonNull final S subscriber, @NonNull final List<T> keys) {
        // Duplicate keys collapse into one entry, and the first-seen order is kept.
        final Set<T> currentKeys = new LinkedHashSet<>(keys);
        keysBySubscriber.put(subscriber, currentKeys);
        // An empty list registers the subscriber for every key, not for none.
        if (keys.isEmpty()) {
            subscribersToAll.add(subscriber);
        } else {
            for (T key : keys) {
                subscribersByKey.put(key, subscriber);
            }
        }
    }

    /**
     * Removes the subscriber from all three structures, so it stops getting both key-specific and
     * universal notifications. A null subscriber is ignored.
     */
    public synchronized void unsubscribe(@Nullable final S subscriber) {
        if (subscriber == null) {
            return;
        }

        subscribersToAll.remove(subscriber);
        keysBySubscriber.removeKey(subscriber);
        subscribersByKey.removeAllValues(subscriber);
    }

}
