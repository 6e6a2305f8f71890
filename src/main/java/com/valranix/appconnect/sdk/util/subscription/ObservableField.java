/*
 * Holds one value and pushes each change to subscribers through a SubscriptionManager; setting an
 * equal value is ignored.
 */
package com.valranix.appconnect.sdk.util.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ObservableField<T> {

    @NonNull
    private final SubscriptionManager<T> subscriptionManager;

    @Nullable
    private T value;

    public ObservableField() {
        this.subscriptionManager = new SubscriptionManager<>();
    }

    public ObservableField(@NonNull final T initialValue) {
        this();

        // The initial value is stored without notifying, since no subscriber can exist yet.
        this.value = initialValue;
    }

    @Nullable
    public T getValue() {
        return value;
    }

    public void setValue(@Nullable final T value) {
        // Uses equals, with null handled on both sides. Starting from null, setValue("a")
        // notifies, and a second setValue("a") notifies nobody.
        if (value == null ? this.value != null : !value.equals(this.value)) {
            this.value = value;
            subscriptionManager.notifySubscribers(value);
        }
    }

    public void subscribe(@NonNull final Subscriber<T> subscriber) {
        subscriptionManager.subscribe(subscriber);
    }

    public void unSubscribe(@NonNull final Subscriber<T> subscriber) {
        subscriptionManager.unSubscribe(subscriber);
    }

}
