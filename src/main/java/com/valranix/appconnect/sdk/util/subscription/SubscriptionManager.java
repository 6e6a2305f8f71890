/*
 * Keeps an ordered list of subscribers and calls onNext on each one with a pushed value. The
 * factory methods wrap notifySubscribers in Callbacks, so an asynchronous result can be fanned out
 * to subscribers directly.
 */
package com.valranix.appconnect.sdk.util.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionManager<T> {

    /**
     * This is a plain ArrayList, so a subscriber added twice is notified twice, and nothing here
     * synchronizes access.
     */
    private final ArrayList<Subscriber<T>> subscribers;

    public SubscriptionManager() {
        this.subscribers = new ArrayList<>();
    }

    @NonNull
    public Callback<List<T>> createListNotifierCallback() {
        return new Callback<List<T>>() {
            @Override
            public void onComplete(@Nullable final List<T> data) {
                // Each non-null element is sent as its own notification, in list order. A null or
                // empty list sends nothing.
                if (!CollectionUtil.isEmpty(data)) {
                    for (T d : data) {
                        if (d != null) {
                            notifySubscribers(d);
                        }
                    }
                }
            }
        };
    }

    @NonNull
    public Callback<T> createNotifierCallback() {
        return new Callback<T>() {
            @Override
            public void onComplete(@Nullable final T data) {
                // Unlike the null-safe variant, this forwards null data to subscribers.
                notifySubscribers(data);
            }
        };
    }

    @NonNull
    public Callback<T> createNullSafeNotifierCallback() {
        return new Callback<T>() {
            @Override
            public void onComplete(@Nullable final T data) {
                if (data != null) {
                    notifySubscribers(data);
                }
            }
        };
    }

    public void notifySubscribers(@Nullable final T object) {
        // Iterating over a copy lets a subscriber subscribe or unsubscribe from inside onNext
        // without a ConcurrentModificationException. Such changes take effect from the next
        // notification.
        final ArrayList<Subscriber<T>> subscribersSnapshot = new ArrayList<>(subscribers);
        for (Subscriber<T> subscriber : subscribersSnapshot) {
            subscriber.onNext(object);
        }
    }

    public void subscribe(@NonNull final Subscriber<T> subscriber) {
        subscribers.add(subscriber);
    }

    public void unSubscribe(@NonNull final Subscriber<T> subscriber) {
        if (subscribers != null) {
            // remove drops only the first matching entry.
            subscribers.remove(subscriber);
        }
    }

}
