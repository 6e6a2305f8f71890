package com.valranix.appconnect.sdk.extensions.mobileservices.google;

import android.content.Context;

import java.util.Map;

/**
 * Helper class to pass notification payloads received from other push providers to AppConnect.
 * Payload values should be converted to String before sending them to the AppConnect library.
 */
@SuppressWarnings("unused")
public final class AppConnectFCMReceiverHelper {

    /**
     * Static-only helper; not instantiable.
     */
    private AppConnectFCMReceiverHelper() {
    }

    /**
     * Processes the notification payload provided from the given params
     *
     * @param context Not used
     * @param payload Notification payload provided from different push providers
     * @return True if it processes successfully, false otherwise
     */
    public static boolean onMessageReceived(final Context context,
                                            final Map<String, String> payload) {
        // A throwaway service object is built only to reach processPayload. It is never started by
        // Android, and the context argument is ignored.
        return new AppConnectFCMListenerService().processPayload(payload);
    }
}
