/*
 * Receives Firebase Cloud Messaging callbacks and routes them into AppConnect. onMessageReceived
 * drops a message when no AppConnect instance is registered; otherwise it hands the data map to
 * processPayload. processPayload checks the source, then the sdk key, then the message type, and
 * shows a notification only for a valid STANDARD payload. onNewToken forwards each refreshed token
 * to every registered instance. processPayload is package-visible, so the receiver helper can run
 * the same checks on payloads from other push providers.
 */
package com.valranix.appconnect.sdk.extensions.mobileservices.google;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.converter.NullSafetyChecker;
import com.valranix.appconnect.sdk.network.converter.NullSafetyCheckerResult;
import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationBuilder;
import com.valranix.appconnect.sdk.push.AppConnectPushServiceUtil;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Service class to handle push notifications and token creation.
 */
public final class AppConnectFCMListenerService extends FirebaseMessagingService {

    /**
     * Shared by every service instance and passed to the notification builder as the time source
     * whenever a notification is shown.
     */
    private static final CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();
    private static final Logger logger = new ConnectLog("FCMListenerService");


    /**
     * Returns true for a silent message or a STANDARD message that was shown, and false for every
     * rejected payload. The checks run in a fixed order and stop at the first failure: null map,
     * non-AppConnect source, empty sdk key, then message type.
     */
    boolean processPayload(final Map<String, String> payload) {
        if (payload == null) {
            logger.verbose("Received null payload. Skipping.");
            return false;
        }

        // Captured once, before the pop helpers run, so every later log line shows the map as it
        // arrived.
        final String payloadString = payload.toString();
        logger.verbose("Received Notification: payload=" + payloadString);

        final String source = AppConnectPushServiceUtil.popSource(payload);
        if (!AppConnectPushServiceUtil.isSourceConnect(source)) {
            logger.verbose("Received Notification without source parameter. " +
                    "Dataroid can't handle push messages received from unknown sender.");
            return false;
        }

        final String sdkKey = AppConnectPushServiceUtil.popSdkKey(payload);
        if (TextUtils.isEmpty(sdkKey)) {
            logger.verbose("Received notification without sdk key parameter, skipping.");
            return false;
        }

        // Resolved before the type check even though only the STANDARD branch uses it; there it
        // tells the notification builder which instance the notification belongs to.
        final String instanceId = AppConnectConfig.getInstanceIdFromSdkKey(sdkKey);

        final String pushMessageType = AppConnectPushServiceUtil.popPushMessageType(payload);

        // Putting the constant first keeps a null type from throwing. A null or unrecognised type
        // falls through to the unknown-type log and returns false.
        if ("SILENT".equals(pushMessageType)) {
            logger.verbose("Received silent Notification: payload=" + payloadString);
            // Silent messages count as handled, but nothing is shown.
            return true;

        } else if ("STANDARD".equals(pushMessageType)) {

            final PushNotification notification = AppConnectJsonConverter.getInstance()
                    .fromMap(payload, PushNotification.class);

            if (notification == null) {
                logger.error("Notification model is null.");
                return false;
            }

            // Attributes are set before the null-safety check, so the check inspects the fully
            // populated model.
            notification.setAttributes(AppConnectPushServiceUtil.extractParameters(payload));

            // Rejects a converted model whose required fields are missing. The result message is
            // appended to the debug log to name the field at fault.
            final NullSafetyCheckerResult result =
                    NullSafetyChecker.checkObjectFieldRequirements(notification);
            if (!result.isValid()) {
                logger.debug("Received FCM Payload : " + payloadString + "\n" +
                        " Payload is not compatible with AppConnect. "
                        + result.getMessage() + "\n"
                        + " If you are using other push services, consider implementing" +
                        " FirebaseMessagingService yourself and call AppConnectFCMReceiverHelper" +
                        ".onMessageReceived(Context context, Bundle data);");
                return false;
            }

            logger.debug("Received Notification:" + notification);
            AppConnectNotificationBuilder.showNotification(notification,
                    "PUSH-MESSAGE", instanceId,
                    timeProvider);
            return true;
        }

        logger.debug("Received Notification with unknown pushMessageType. type=" +
                pushMessageType);

        return false;
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // If no instances found then there is no need to handle message
        if (AppConnectHolder.isEmpty()) {
            // Without a registered instance there is nothing to deliver to, so the payload is not
            // even parsed.
            logger.error("Received push notification but no AppConnect instance found, skipping.");
            return;
        }

        // The boolean result is ignored here; only callers of processPayload through the receiver
        // helper receive it.
        processPayload(remoteMessage.getData());
    }

    @Override
    public void onNewToken(final String token) {
        // The superclass runs first. With an empty holder the loop body never runs, and the token
        // is not kept anywhere in this class.
        super.onNewToken(token);
        // Send this token value to all AppConnect instances
        for (AppConnect instance : AppConnectHolder.getInstances().values()) {
            instance.setPushToken(token);
        }
    }
}
