/*
 * Reads the advertising id by calling AdvertisingIdClient.getAdvertisingIdInfo through reflection,
 * using the context held by the ApplicationContextProvider. It returns null whenever the lookup
 * fails or produces no usable string.
 */
package com.valranix.appconnect.sdk.util.device;

import android.content.Context;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper class for retrieving the advertising id from the system
 */

final class AdvertisingIdProvider {

    private final ApplicationContextProvider contextProvider;

    AdvertisingIdProvider(ApplicationContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Get the device's advertising id, if available
     *
     * @return advertising id, or {@code null} if one is not available
     */
    public final String getAdvertisingId() {

        // Stays null unless every reflective step succeeds and the check below passes.
        String advertisingId = null;
        try {
            Method getAdvertisingIdInfoMethod =
                    AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class);

            // The receiver is null because the method is static. Any exception thrown inside the
            // call arrives wrapped in InvocationTargetException, is swallowed below, and yields
            // null.
            Object advertisingIdInfo = getAdvertisingIdInfoMethod.invoke(null, contextProvider.getContext());
            if (advertisingIdInfo != null) {
                final Method getIdMethod = advertisingIdInfo.getClass().getMethod("getId");
                Object valueObj = getIdMethod.invoke(advertisingIdInfo);
                // A result that is not a String, or that equals the fixed placeholder value,
                // leaves the id null.
                if (valueObj instanceof String && !"00000000-0000-0000-0000-000000000000".equals(valueObj)) {
                    advertisingId = (String) valueObj;
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException |
                InvocationTargetException | SecurityException ignored) {
        }

        return advertisingId;

    }
}
