/*
 * Keeps the in-app messaging API usable with nothing behind it. Subscriptions are accepted and
 * dropped, so no subscriber ever receives anything, and the object is its own broadcast. Only the
 * button listener is stored, so a listener that was set can be read back.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.models.InAppMessageContent;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

/**
 * In-app messaging while the SDK is disabled: no message is fetched or shown.
 */
public final class AppConnectNoOpInAppMessagingClient implements InAppMessagingClient, InAppMessagingBroadcastSubscriber {

    /**
     * Kept only so the getter returns what was set; no message is shown that could call it.
     */
    private InAppMessageButtonClickListener listener;

    @Override
    public InAppMessagingBroadcastSubscriber getInAppMessagingBroadcast() {
        // Returns itself, so the broadcast subscribe and unsubscribe below also do nothing.
        return this;
    }

    @Override
    public InAppMessageButtonClickListener getOnInAppMessageButtonClickListener() {
        return listener;
    }

    @Override
    public void setOnInAppMessageButtonClickListener(final InAppMessageButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void subscribeToMessages(final Subscriber<InAppMessageContent> subscriber) {
    }

    @Override
    public void unsubscribeFromMessages(final Subscriber<InAppMessageContent> subscriber) {
    }

    @Override
    public void subscribe(final Subscriber<InAppMessageBroadcastModel> subscriber) {
    }

    @Override
    public void unsubscribe(final Subscriber<InAppMessageBroadcastModel> subscriber) {
    }
}
