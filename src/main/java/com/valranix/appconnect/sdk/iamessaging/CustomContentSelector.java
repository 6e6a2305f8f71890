/*
 * Picks the custom content for a message. The first entry whose language equals the device
 * language wins at once; otherwise the last entry matching the message's default language is used.
 * The result is null when none match or the message has no custom contents.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.network.models.InAppMessageCustomContent;

import java.util.Locale;

final class CustomContentSelector {

    static InAppMessageCustomContent selectCustomContent(final InAppMessage message, String deviceLanguage) {
        final InAppMessageCustomContent[] customContents = message.getCustomContents();

        if (customContents == null) {
            return null;
        }

        String defaultLanguage = message.getDefaultLanguage();
        InAppMessageCustomContent defaultContent = null;

        for (InAppMessageCustomContent content : message.getCustomContents()) {
            // Wrapping the code in a Locale lowercases it, so "EN" compares equal to device "en";
            // deviceLanguage itself is compared unchanged.
            Locale contentLocale= new Locale(content.getLanguage());

            if (deviceLanguage.equals(contentLocale.getLanguage())) {
                defaultContent = content;
                break;
            }

            Locale defaultLocale = new Locale(defaultLanguage);
            if (defaultLocale.getLanguage().equals(contentLocale.getLanguage())) {
                defaultContent = content;
            }
        }
        return defaultContent;
    }
}
