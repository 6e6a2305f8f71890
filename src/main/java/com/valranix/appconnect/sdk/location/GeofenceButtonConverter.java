/*
 * Turns a geofence notification button into a push notification button by copying its fields, so
 * geofence buttons can be shown like push buttons.
 */
package com.valranix.appconnect.sdk.location;

import com.valranix.appconnect.sdk.network.models.GeofenceNotificationButtonContent;
import com.valranix.appconnect.sdk.network.models.PushNotificationButton;
import com.valranix.appconnect.sdk.util.Converter;

/**
 * A converter class used for converting {@link GeofenceNotificationButtonContent} objects
 * to {@link PushNotificationButton} models.
 */
final class GeofenceButtonConverter implements Converter {
    
    @Override
    public final Object convert(Object buttonModel) {
        
        // The cast throws ClassCastException for any input that is not a
        // GeofenceNotificationButtonContent.
        GeofenceNotificationButtonContent button = (GeofenceNotificationButtonContent) buttonModel;
        
        // Copies the button ID, text, action and action URI unchanged.
        return new PushNotificationButton.Builder()
            .setButtonId(button.getButtonId())
            .setText(button.getText())
            .setAction(button.getAction())
            .setActionURI(button.getActionURI())
            .build();
    }
}
