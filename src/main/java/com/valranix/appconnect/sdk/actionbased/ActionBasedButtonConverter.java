/*
 * Copies the id, text, action and action URI of an action based button into a new
 * PushNotificationButton through its builder, adapting it to the network push button model.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.network.models.PushNotificationButton;
import com.valranix.appconnect.sdk.util.Converter;

final class ActionBasedButtonConverter implements Converter<ActionBasedNotificationButtonContent, PushNotificationButton> {
    @Override
    public final PushNotificationButton convert(final ActionBasedNotificationButtonContent source) {
        return new PushNotificationButton.Builder()
                .setButtonId(source.getButtonId())
                .setText(source.getText())
                .setAction(source.getAction())
                .setActionURI(source.getActionURI())
                .build();
    }
}
