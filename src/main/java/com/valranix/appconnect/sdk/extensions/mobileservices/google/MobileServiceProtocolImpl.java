/*
 * Supplies the Google Play services implementations of AppConnect's location and push extensions.
 * The AutoService annotation registers the class as a MobileServiceProtocol provider that
 * ServiceLoader can discover. Each getter returns a new extension object on every call.
 */
package com.valranix.appconnect.sdk.extensions.mobileservices.google;

import android.content.Context;

import com.valranix.appconnect.sdk.mobileservices.protocol.LocationExtension;
import com.valranix.appconnect.sdk.mobileservices.protocol.MobileServiceProtocol;
import com.valranix.appconnect.sdk.mobileservices.protocol.PushNotificationExtension;
import com.valranix.appconnect.sdk.util.Logger;
import com.google.auto.service.AutoService;

@AutoService(MobileServiceProtocol.class)
public class MobileServiceProtocolImpl implements MobileServiceProtocol {

    @Override
    public LocationExtension getLocationExtension(Context context, Logger logger) {
        return new GoogleLocationExtension(context, logger);
    }

    @Override
    public PushNotificationExtension getPushNotificationExtension(Context context) {
        return new GooglePushNotificationExtension(context);
    }

    @Override
    public boolean isMobileServicesAvailable(Context context) {
        try {
            // Returns true only for availability codes 0, 18, 2 and 3. A NoClassDefFoundError,
            // raised when the Play services classes are missing at runtime, is reported as
            // unavailable instead of propagating.
            int currentApiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context);
            // Availability result codes accepted as usable services
            switch (currentApiAvailability) {
                case 0:
                case 18:
                case 2:
                case 3:
                    return true;
                default:
                    return false;
            }
        } catch (NoClassDefFoundError e) {
            return false;
        }
    }
}
