package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.models.InAppMessageContent;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

/**
 * In-app messaging: the broadcast of messages shown, the button click listener and content subscribers.
 */
public interface InAppMessagingClient {

    InAppMessagingBroadcastSubscriber getInAppMessagingBroadcast();

    InAppMessageButtonClickListener getOnInAppMessageButtonClickListener();

    void setOnInAppMessageButtonClickListener(InAppMessageButtonClickListener listener);

    void subscribeToMessages(Subscriber<InAppMessageContent> subscriber);

    void unsubscribeFromMessages(Subscriber<InAppMessageContent> subscriber);
}
