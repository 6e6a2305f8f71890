/*
 * Builds the PendingIntents attached to a notification for opening it, dismissing it and tapping
 * each button. Each variant starts from an Intent whose action names the interaction and fills it
 * through putNotificationExtras. It then goes through createPendingIntent, which from API 31 wraps
 * the intent in a trampoline activity and otherwise sends it as a broadcast. Request codes come
 * from the one given at construction, so the PendingIntents stay apart.
 */
package com.valranix.appconnect.sdk.notifications;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.network.models.AppConnectNotificationButton;
import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.util.ActionUtil;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.HashMap;

/**
 * NotificationIntentBuilder is a helper class to create
 * intents that will be used when interacting with notifications.
 *
 * <p> This class is not thread safe.
 *
 */
final class NotificationIntentBuilder {

    private final ApplicationContextProvider contextProvider;

    private final String instanceId;

    private final PushNotification notification;

    /**
     * Base request code: open uses requestCode - 2, delete uses requestCode - 1 and button n uses
     * requestCode + n, so a base of 100 gives 98, 99, 100, 101 and so on; the base itself also
     * goes into the OS id extra.
     */
    private final int requestCode;

    private final BuildInfoProviderImpl buildInfoProvider;

    private final CurrentTimeProvider timeProvider;

    NotificationIntentBuilder(ApplicationContextProvider contextProvider,
                              String appConnectId,
                              PushNotification notification,
                              int requestCode,
                              CurrentTimeProvider timeProvider) {
        this.contextProvider = contextProvider;
        this.instanceId = appConnectId;
        this.notification = notification;
        this.requestCode = requestCode;
        this.buildInfoProvider = new BuildInfoProviderImpl();
        this.timeProvider = timeProvider;
    }

    /**
     * Fills the given intent in place and returns it, pinning the package to the host app and
     * adding the instance id, the action intent, the OS id, the notification and schedule ids and
     * the attributes under the keys NotificationIntentHandler reads back.
     */
    Intent putNotificationExtras(Intent intent) {
        final String packageName = contextProvider.getContext().getPackageName();
        intent.setPackage(packageName);

        intent.putExtra("InternalNotificationIntentBuilder.APPCONNECT_ID", instanceId);
        // May be null when ActionUtil gives no intent for the action type; the bundle is then
        // skipped, but the null is still put under the intent key.
        final Intent hiddenAction =
                ActionUtil.getNotificationActionIntent(
                        notification.getActionType(),
                        notification.getActionUrl());


        if (hiddenAction != null) {
            final Bundle bundleWithNotification = new Bundle();
            bundleWithNotification.putParcelable("AppConnectNotificationKey", notification);
            hiddenAction.putExtra("AppConnectNotificationKey", bundleWithNotification);
        }


        intent.putExtra("AppConnectNotificationIntentKey", hiddenAction);
        intent.putExtra("AppConnectNotificationOSIdKey", requestCode);
        intent.putExtra("AppConnectNotificationIdKey", notification.getNotificationId());
        intent.putExtra("AppConnectNotificationScheduleIdKey", notification.getScheduleId());
        // Copied into a HashMap so it can go in as a Serializable extra that the handler casts
        // back; a null map becomes an empty one.
        final HashMap<String, String> attributes = notification.getAttributes() == null ?
                new HashMap<String, String>() :
                new HashMap<>(notification.getAttributes());
        intent.putExtra("AppConnectNotificationAttributesKey", attributes);

        return intent;
    }

    PendingIntent createOpenPendingIntent() {
        final String action = "appconnect.intent.notification.OPEN";
        final Intent intent = new Intent(action);

        putNotificationExtras(intent);

        // Open passes false, so from API 31 it is wrapped in the trampoline activity; delete
        // passes true and stays a broadcast on every API level.
        return createPendingIntent(intent, requestCode - 2, false);
    }

    PendingIntent createDeletePendingIntent() {
        final String action = "appconnect.intent.notification.DELETE";
        final Intent intent = new Intent(action);

        putNotificationExtras(intent);

        return createPendingIntent(intent, requestCode - 1, true);
    }

    PendingIntent createButtonPendingIntent(int index, AppConnectNotificationButton button) {
        final String action;
        final boolean ignoreTrampoline;
        // A button whose action is "NOTHING" is sent as a DELETE broadcast with the button
        // attached, so tapping it dismisses the notification; every other button becomes a
        // BUTTON_CLICK that may use the trampoline.
        if ("NOTHING".equals(button.getAction())) {
            action = "appconnect.intent.notification.DELETE";
            ignoreTrampoline = true;
        } else {
            action = "appconnect.intent.notification.BUTTON_CLICK";
            ignoreTrampoline = false;
        }

        final Intent intent = new Intent(action);
        putNotificationExtras(intent);
        // The handler checks whether this extra is present on a DELETE to decide whether to record
        // a button click as well.
        intent.putExtra("AppConnectNotificationButtonKey", button);

        return createPendingIntent(intent, requestCode + index, ignoreTrampoline);
    }

    private PendingIntent createPendingIntent(Intent intent, int requestCode, boolean ignoreTrampoline) {
        // From API 31 the intent is wrapped and delivered through a trampoline activity
        if (buildInfoProvider.isAtLeastApi31() && !ignoreTrampoline) {
            final Intent trampolineIntent =
                    new Intent(contextProvider.getContext(), NotificationTrampolineActivity.class);
            trampolineIntent.putExtra("46bbd30f5c51326ee12e51973350948b4bba5bd0", intent);
            // Current time plus request code, e.g. 1000 ms and code 98 give "1098", gives each
            // trampoline intent a distinct identifier, so Intent matching keeps it apart from
            // earlier ones.
            trampolineIntent.setIdentifier(
                    String.valueOf(timeProvider.getTimeInMillis() + requestCode));

            // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
            // alone, which replaces the extras of a matching existing PendingIntent.
            return PendingIntent.getActivity(
                    contextProvider.getContext(),
                    requestCode,
                    trampolineIntent,
                    buildInfoProvider.isAtLeastApi23() ?
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                            PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return PendingIntent.getBroadcast(
                contextProvider.getContext(),
                requestCode,
                intent,
                buildInfoProvider.isAtLeastApi23() ?
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                        PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
