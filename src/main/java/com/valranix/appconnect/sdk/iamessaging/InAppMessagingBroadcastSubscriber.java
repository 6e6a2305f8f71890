package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.util.subscription.Subscriber;

/**
 * Subscription to the in-app messages that are shown.
 */
public interface InAppMessagingBroadcastSubscriber {

    void subscribe(Subscriber<InAppMessageBroadcastModel> subscriber);

    void unsubscribe(Subscriber<InAppMessageBroadcastModel> subscriber);
}
