/*
 * Implements the push client on top of a push extension. Enabling push creates notification
 * channels, turns on auto init and fetches a token. Tokens are stored through the device manager,
 * and each stored change is reported as an update event through the event collector. An observable
 * Boolean field is watched from construction: when it turns false while a token is stored, the
 * token is re-stored with that flag and an event is collected if the store reports a change. Push
 * message callbacks (receive, open, dismiss, button click) are passed to every subscriber in
 * registration order.
 */
package com.valranix.appconnect.sdk.push;

import com.valranix.appconnect.sdk.AppConnectNotificationManager;
import com.valranix.appconnect.sdk.mobileservices.protocol.PushNotificationExtension;
import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationConfig;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.subscription.SelectiveObservableField;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

import java.util.ArrayList;

/**
 * Base implementation of {@link PushClient}
 */
class BasePushClient implements PushClient {

    // region Private Members
    private final PushNotificationExtension pushExtension;
    /**
     * This is the Boolean field passed in as collectEvents. Its current value is also handed to
     * deviceManager.setPushToken whenever a token is stored, and the code treats a null value as
     * not yet set.
     */
    private final SelectiveObservableField<Boolean, String> autoInitState;
    private final AppConnectNotificationConfig notificationConfig;
    private final AppConnectNotificationManager notificationManager;
    private final AppConnectDeviceManager deviceManager;
    private final PushTokenEventCollector eventCollector;
    private final Logger logger;
    /**
     * A plain list with no synchronization and no duplicate check. A subscriber added twice is
     * notified twice, and each remove call drops only one occurrence.
     */
    private final ArrayList<PushNotificationSubscriber> subscribers;
    // endregion

    // region Private Methods

    /**
     * Subscribes to autoInitState's subject for state changes and
     * sets up required consequences for those state changes.
     */
    private void subscribeToTokenChanges() {
        final Subscriber<Boolean> tokenSubscriber = new Subscriber<Boolean>() {
            @Override
            public final void onNext(final Boolean enabled) {
                final String pushToken = deviceManager.getPushToken();
                final boolean result;

                // Only a false state with a non-empty stored token does anything; a true state, or
                // no stored token, leaves the device untouched. The event is collected only when
                // deviceManager.setPushToken returns true.
                if (!enabled && !TextUtils.isEmpty(pushToken)) {
                    result = deviceManager.setPushToken(pushToken, false);
                    if (result) {
                        eventCollector.collect(pushToken, pushExtension.getPushProvider());
                    }
                }
            }
        };

        // Subscribing first and then replaying the current value below means a state that was
        // already set before construction is applied once right away, not only on the next change.
        autoInitState.subscribeToAllChanges(tokenSubscriber);

        final Boolean initState = autoInitState.getValue();
        if (initState != null) {
            tokenSubscriber.onNext(initState);
        }
    }

    // endregion

    // region Constructor

    /**
     * BasePushClient constructor for all derived classes.
     *
     * @param pushExtension Push extension for fetching the push token.
     * @param collectEvents Setting that blocks event collection when set to true.
     * @param deviceManager {@link AppConnectDeviceManager} instance
     * @param eventCollector {@link PushTokenEventCollector} instance
     * @param notificationManager {@link AppConnectNotificationManager} instance
     * @param notificationConfig {@link AppConnectNotificationConfig} instance
     * @param logger {@link Logger} instance
     */
    BasePushClient(final PushNotificationExtension pushExtension,
                   final SelectiveObservableField<Boolean, String> collectEvents,
                   final AppConnectDeviceManager deviceManager,
                   final PushTokenEventCollector eventCollector,
                   final AppConnectNotificationManager notificationManager,
                   final AppConnectNotificationConfig notificationConfig,
                   final Logger logger
    ) {
        this.pushExtension = pushExtension;
        this.autoInitState = collectEvents;
        this.deviceManager = deviceManager;
        this.eventCollector = eventCollector;
        this.notificationManager = notificationManager;
        this.notificationConfig = notificationConfig;
        this.logger = logger;

        this.subscribers = new ArrayList<>();

        subscribeToTokenChanges();
    }

    // endregion

    // region Push Client Methods
    @Override
    public void disable() {
        // Reads the token from the device record rather than from deviceManager.getPushToken().
        // When it is empty there is nothing to remove, so removePushToken is skipped.
        if (TextUtils.isEmpty(deviceManager.getDevice().getPushToken())) {
            return;
        }

        deviceManager.removePushToken();
    }

    @Override
    public void enable(final Callback<Integer> callback) {
        final String pushProvider = pushExtension.getPushProvider();

        // Only the provider names FCM and HMS are accepted. A null provider, which the no-op
        // extension returns, also fails this check and completes the callback with -1 without
        // touching channels or auto init.
        if (!"FCM".equals(pushProvider) &&
            !"HMS".equals(pushProvider)) {
            logger.error("Push provider information could not be retrieved, " +
                "skipping enabling Push Notifications.");

            callback.onComplete(-1);
            return;
        }

        // Channels are created and auto init is enabled before the token request, so both are in
        // place even if the token comes back empty.
        logger.verbose("Creating default and silent notification channels if necessary");
        notificationManager.createDefaultAndSilentNotificationChannels(notificationConfig);
        pushExtension.enableAutoInit();

        // Callback to handle push-token value after it has been retrieved by push extension
        final Callback<String> pushTokenCallback = new Callback<String>() {
            @Override
            public void onComplete(final String token) {
                // Result codes: 0 when a token arrived and was passed to setPushToken, 1 when the
                // token was null or empty.
                final Integer result = TextUtils.isEmpty(token)
                    ? 1
                    : 0;

                if (!TextUtils.isEmpty(token)) {
                    setPushToken(token);
                }

                callback.onComplete(result);
            }
        };

        // The caller's callback is completed only from inside pushTokenCallback, so when it runs
        // depends on the extension's getPushToken.
        pushExtension.getPushToken(pushTokenCallback);
    }

    @Override
    public void notifyPushMessageButtonClick(final String identifier,
                                             final String link,
                                             final String customPayloadJsonString) {

        // Subscribers must not subscribe or unsubscribe from inside these callbacks, because the
        // for-each over the ArrayList would then throw ConcurrentModificationException. The same
        // holds for every notify method below.
        for (PushNotificationSubscriber subscriber : subscribers) {
            subscriber.onPushMessageButtonClick(
                identifier,
                link,
                customPayloadJsonString
            );
        }
    }

    @Override
    public void notifyPushMessageDismiss(final String identifier,
                                         final String customPayloadJsonString) {
        for (PushNotificationSubscriber subscriber : subscribers) {
            subscriber.onPushMessageDismiss(identifier, customPayloadJsonString);
        }
    }

    @Override
    public void notifyPushMessageOpen(final String identifier,
                                      final String customPayloadJsonString) {
        for (PushNotificationSubscriber subscriber : subscribers) {
            subscriber.onPushMessageOpen(identifier, customPayloadJsonString);
        }
    }

    @Override
    public void notifyPushMessageReceived(final PushNotification pushNotification,
                                          final String customPayloadJsonString) {

        for (PushNotificationSubscriber subscriber : subscribers) {
            subscriber.onPushMessageReceive(pushNotification, customPayloadJsonString);
        }
    }

    @Override
    public void setPushToken(final String token) {
        // The current observed Boolean is passed along with the token, and the device manager's
        // boolean result decides whether an update event is sent.
        final boolean result = deviceManager.setPushToken(
            token,
            autoInitState.getValue()
        );

        if (result) {
            // A token that was stored while no provider is known is logged and not reported,
            // because the event carries the provider name.
            if (TextUtils.isEmpty(pushExtension.getPushProvider())) {
                logger.error("Push provider is empty, cannot collect push token " +
                    "update event. Ignoring " + token);
                return;
            }

            eventCollector.collect(token, pushExtension.getPushProvider());
        }
    }

    @Override
    public void subscribePushMessages(
        final PushNotificationSubscriber pushNotificationSubscriber) {
        this.subscribers.add(pushNotificationSubscriber);
    }

    @Override
    public void unsubscribePushMessages(
        final PushNotificationSubscriber pushNotificationSubscriber) {
        // Removal uses equals, and removing a subscriber that was never added leaves the list
        // unchanged.
        this.subscribers.remove(pushNotificationSubscriber);
    }
    // endregion
}
