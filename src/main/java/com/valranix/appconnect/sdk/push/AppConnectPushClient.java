/*
 * Builds a push client on top of whichever mobile-services push extension is available at runtime.
 * The constructor finds the extension once, through a Java ServiceLoader lookup of
 * MobileServiceProtocol implementations, and falls back to a no-op extension when none is found.
 * It then hands the extension to BasePushClient, which does all the push work, together with the
 * core config, the device manager, a token event collector and the notification manager.
 */
package com.valranix.appconnect.sdk.push;

import android.content.Context;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.mobileservices.protocol.MobileServiceProtocol;
import com.valranix.appconnect.sdk.mobileservices.protocol.PushNotificationExtension;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

/**
 * {@link PushClient} backed by the push notification extension of the available mobile services
 */
public final class AppConnectPushClient extends BasePushClient {

    /**
     * Never returns null. A null from the lookup is replaced by a NoOpPushNotificationExtension
     * that logs each call and reports no provider. The lookup returns null when nothing matched,
     * when the matching protocol itself returned null, or when loading failed.
     */
    private static PushNotificationExtension createPushNotificationExtension(
        final ApplicationContextProvider contextProvider, final Logger logger) {

        PushNotificationExtension pushNotificationExtension =
            findPushNotificationExtension(
                contextProvider.getContext(), logger);

        pushNotificationExtension = pushNotificationExtension != null
            ? pushNotificationExtension
            : new NoOpPushNotificationExtension(logger);

        return pushNotificationExtension;
    }

    private static PushNotificationExtension findPushNotificationExtension(
        final Context context,
        final Logger logger) {

        try {
            final Iterator<MobileServiceProtocol> protocolIterator =
                ServiceLoader.load(MobileServiceProtocol.class).iterator();

            if (protocolIterator.hasNext()) {
                //noinspection WhileCanBeReplacedWithForEach
                while (protocolIterator.hasNext()) {
                    final MobileServiceProtocol protocol = protocolIterator.next();
                    // Providers are tried in ServiceLoader order, and the first one that reports
                    // its services available on this device wins. Later providers are not asked,
                    // even if they are also available.
                    if (protocol.isMobileServicesAvailable(context)) {
                        return protocol.getPushNotificationExtension(context);
                    }
                }
            }
        } catch (SecurityException | ServiceConfigurationError e) {
            // A broken provider configuration or a denied permission ends the search. The code
            // then falls through to the not-found log below and returns null, so the caller still
            // gets the no-op fallback.
            logger.error("Could not retrieve push notification extension", e);
        }

        // This is reached both when no provider was available and after a caught error, so both
        // cases log this message.
        logger.error(
            "Push notification extension not found, no-op implementation will be used. " +
                "You may need to add the required extension dependencies for push notifications if you haven't already.");

        return null;
    }

    /**
     * Constructor for {@link AppConnectPushClient}
     *
     * @param contextProvider  A {@link ApplicationContextProvider} instance
     * @param core             A {@link AppConnectCore} instance
     * @param deviceManager    A {@link AppConnectDeviceManager} instance
     * @param logger           A {@link Logger} instance
     */
    public AppConnectPushClient(final ApplicationContextProvider contextProvider,
                                final AppConnectCore core,
                                final AppConnectDeviceManager deviceManager,
                                final Logger logger) {
        // BasePushClient observes the config's event-collecting-disabled field as its auto-init
        // state. The extension is resolved before super runs, so a missing extension only leaves
        // push features as no-ops and does not fail construction.
        super(createPushNotificationExtension(
            contextProvider, logger), core.getAppConnectConfig().getEventCollectingDisabled(),
            deviceManager, new PushTokenEventCollector(core),
            contextProvider.getNotificationManager(),
            core.getAppConnectConfig().getNotificationConfig(),
            logger);
    }
}
