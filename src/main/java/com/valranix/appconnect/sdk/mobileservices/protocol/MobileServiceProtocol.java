package com.valranix.appconnect.sdk.mobileservices.protocol;

import android.content.Context;

import com.valranix.appconnect.sdk.util.Logger;

/**
 * Contract for mobile service providers that supply
 * extensions and supported operations to the
 * integrated AppConnect SDK.
 */
public interface MobileServiceProtocol {
    
    /**
     * Determines whether this mobile service platform is available for the given context.
     *
     * @param context Android {@link Context} instance provided by the caller.
     *
     * @return A boolean value. True indicates that this mobile service platform is available;
     * false otherwise.
     */
    boolean isMobileServicesAvailable(Context context);
    
    /**
     * Returns a push protocol objects that will be used
     * for push related operations.
     *
     * @param context The context.
     *
     * @return {@link PushNotificationExtension} instance.
     */
    PushNotificationExtension getPushNotificationExtension(final Context context);
    
    /**
     * Returns an {@link LocationExtension} instance that
     * will be used in the location related operations.
     *
     * @param context   An instance of {@link Context}.
     * @param logger    An instance of {@link Logger} implementation.
     *
     * @return A {@link LocationExtension} instance.
     */
    LocationExtension getLocationExtension(final Context context, final Logger logger);
}
