/*
 * When the device language changes, it rebuilds the message list from the manager's current
 * wrappers and reruns custom content processing. This cleans stored records and downloads files
 * for the newly localized contents, without tracking another fetch.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

import java.util.List;

final class LanguageChangeListener implements Subscriber<String> {

    LanguageChangeListener(InAppMessagingManager container) {

        manager = container;
    }

    @Override
    public final void onNext(String newLanguage) {

        List<InAppMessage> messages = CollectionUtil.convert(
                manager.wrappers, new WrapperToMessageConverter());

        // False keeps the fetch-success tracking from firing again for messages that were already
        // fetched.
        InAppMessagingManager.processCustomContents(manager, messages, false);
    }

    private final InAppMessagingManager manager;
}
