/*
 * Holds a single value tagged with a default key and notifies a SelectiveSubscriptionManager when
 * it changes. Subscribers can listen to the default key, to a chosen list of keys, or to every
 * change.
 */
package com.valranix.appconnect.sdk.util.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class SelectiveObservableField<V, T> {

    @NonNull
    private final T key;

    @Nullable
    private V value;

    private final SelectiveSubscriptionManager<Subscriber<V>, V, T> subscriptionManager;

    public SelectiveObservableField(@NonNull final T key) {
        this.key = key;
        this.subscriptionManager = new SelectiveSubscriptionManager<>();
    }

    public SelectiveObservableField(@NonNull final T key, @Nullable final V initialValue) {
        this(key);
        this.value = initialValue;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    public void setValue(@Nullable final V value) {
        setValue(value, key);
    }

    /**
     * The change check compares against the one stored value whatever key is passed. The key only
     * picks which key-specific subscribers receive the new value, besides the subscribe-to-all
     * ones. For example, with value 5 stored, setValue(5, k) notifies nobody even if k differs
     * from the default key.
     */
    public void setValue(@Nullable final V value, @NonNull final T key) {
        if (value == null ? this.value != null : !value.equals(this.value)) {
            this.value = value;
            subscriptionManager.notifySubscribers(key, value);
        }
    }

    public void subscribe(@NonNull final Subscriber<V> subscriber) {
        // Without a key list, the subscriber listens only to the key given to the constructor.
        subscriptionManager.subscribe(subscriber, Collections.singletonList(key));
    }

    public void subscribe(@NonNull final Subscriber<V> subscriber, @NonNull final List<T> keys) {
        subscriptionManager.subscribe(subscriber, keys);
    }

    public void subscribeToAllChanges(@NonNull final Subscriber<V> subscriber) {
        // An empty key list is what the manager treats as a subscription to every change.
        subscriptionManager.subscribe(subscriber, Collections.<T>emptyList());
    }

    public void unsubscribe(@NonNull final Subscriber<V> subscriber) {
        this.subscriptionManager.unsubscribe(subscriber);
    }

}
