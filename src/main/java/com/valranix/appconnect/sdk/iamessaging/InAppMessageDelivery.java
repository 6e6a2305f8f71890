/*
 * Runnable that is scheduled after a trigger's delay and delivers one triggered message. If the
 * message is handled outside the SDK, it picks a content item by language, records it as read with
 * its inbox config and conversion rules, and pushes it to message subscribers. Otherwise it hands
 * the message to InAppMessagingManager.displayMessage for on-screen presentation.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.network.models.InAppMessageContent;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class InAppMessageDelivery implements Runnable {

    private final InAppMessagingManager.InAppEventSubscriber owner;
    private final InAppMessageWrapper wrapper;
    /**
     * When InAppEventSubscriber creates this object, it is the same instance as
     * wrapper.getMessage().
     */
    private final InAppMessage message;
    private final Event event;

    InAppMessageDelivery(InAppMessagingManager.InAppEventSubscriber owner, InAppMessageWrapper wrapper,
                         InAppMessage message, Event event) {

        this.owner = owner;
        this.wrapper = wrapper;
        this.message = message;
        this.event = event;
    }

    @Override
    public final void run() {

        if (wrapper.getMessage().isHandledOutsideSDK()) {

            final String deviceLanguage = owner.manager.deviceManager.getLanguage();
            InAppMessageContent content = null;
            //first select device language based content, then the default language based one
            if(message.getContents() != null){
                String defaultLanguage = message.getDefaultLanguage();
                // A device-language match breaks out at once; a default-language match is only
                // remembered and can be replaced by a later one. Example: device "it", default
                // "en", contents [en, fr] gives en; device "fr" gives fr.
                for(InAppMessageContent msgContent : message.getContents()){
                    // Locale lowercases the language code, so deviceLanguage must already be
                    // lowercase for the equality test to succeed.
                    Locale locale = new Locale(msgContent.getLanguage());
                    if(deviceLanguage.equals(locale.getLanguage())){
                        content = msgContent;
                        break;
                    } else if(new Locale(defaultLanguage).getLanguage().equals(locale.getLanguage())){
                        content = msgContent;
                    }
                }
            }
            //no content found return
            if(content == null){
                // A message with no matching content is neither tracked nor sent to subscribers.
                return;
            }
            // Null conversion rules stay null rather than becoming an empty list.
            final List conversionRules = message.getConversionRules() != null
                    ? Arrays.asList(message.getConversionRules()) : null;
            owner.manager.inboxManager.trackMessageRead(
                    content,
                    message.getInboxConfig(),
                    message.getInappMessageId(),
                    event.getEventName(),
                    conversionRules);

            // Subscribers get the chosen content only after the read has been tracked.
            owner.manager.messageSubscriptions.notifySubscribers(content);
        } else {

            InAppMessagingManager.displayMessage(
                    owner.manager,
                    message,
                    event.getEventName());
        }
    }
}
