/*
 * Shows one push message as an Android notification for the AppConnect instance named by
 * instanceId. showNotification does its checks on the calling thread: it picks the sound and
 * channel, sets up channels on API 26 and newer, and returns early if notifications or the channel
 * are off. It then records the received event and tells the push client. A new thread loads the
 * icons, fetches any image through loadNotificationImage, picks the style, adds button actions
 * through addNotificationActions, and posts under the message's request code.
 */
package com.valranix.appconnect.sdk.notifications;

import okhttp3.ResponseBody;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.AppConnectNotificationManager;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.network.AppConnectServiceProvider;
import com.valranix.appconnect.sdk.network.models.AppConnectNotificationButton;
import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.network.models.PushNotificationButton;
import com.valranix.appconnect.sdk.util.AppConnectResourceRepository;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;

/**
 * Helper class to display notifications on the device screen.
 * The following steps are taken.
 * <p>
 * 1- On API 26 or newer, create the notification channels
 * 2- Check whether notifications and the notification channel are enabled
 * 3- Collect the notification received event and notify the push client
 * 4- Build the notification from the {@link PushNotification}, add its buttons as actions
 * 5- Set notification sound on older APIs
 * 6- Post notification
 */
public final class AppConnectNotificationBuilder {

    /**
     * Adds an action to the notification for each button of the push message.
     */
    static void addNotificationActions(final NotificationCompat.Builder notificationBuilder,
                                       final PushNotification pushMessage,
                                       final NotificationIntentBuilder intentBuilder) {
        // A null button list leaves the notification with no actions. Otherwise each button
        // becomes one action with no icon (0) and its text as the label. Its pending intent is
        // keyed by the button's index, so the first button gets 0, the second 1, and so on.
        final List<PushNotificationButton> buttonList = pushMessage.getButtons();
        if (buttonList != null) {
            for (int i = 0; i < buttonList.size(); i++) {
                final AppConnectNotificationButton button = buttonList.get(i);
                notificationBuilder.addAction(0, button.getText(), intentBuilder.createButtonPendingIntent(i, button));
            }
        }
    }

    /**
     * Fetches the image synchronously with execute, so it blocks the calling thread;
     * showNotification calls it only from its worker thread. Every failure returns null, which
     * lets the caller fall back to the text style.
     */
    static Bitmap loadNotificationImage(final String url,
                                        final AppConnectConfig config,
                                        final Logger logger) {
        try {
            final Bitmap bitmap;
            final retrofit2.Response<ResponseBody> response = AppConnectServiceProvider.getInstance(config, logger)
                    .getCommonService()
                    .retrieveImageData(url)
                    .execute();
            // A non-success status or a null body is logged with the status code. decodeStream
            // itself returns null when the bytes are not a decodable image.
            if (response.isSuccessful() && response.body() != null) {
                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            } else {
                logger.error("Unable to load notification Image from:" + url
                        + "\n Received status code:" + response.code());
                bitmap = null;
            }
            return bitmap;
        } catch (IOException e) {
            logger.error("Unable to load notification Image from:" + url, e);
        }
        return null;
    }

    private AppConnectNotificationBuilder() {
    }

    public static void showNotification(final PushNotification notification,
                                        final String tag,
                                        final String instanceId,
                                        final CurrentTimeProvider timeProvider) {
        // Without a registered instance there is no config, logger or client, so a local logger
        // reports the missing id and nothing is shown.
        final AppConnect appConnect = AppConnectHolder.getInstance(instanceId);
        if (appConnect == null) {
            final ConnectLog logger = new ConnectLog("NotificationBuilder");
            logger.error("AppConnect instance not found for the given instanceId: " + instanceId);
            return;
        }

        final BuildInfoProviderImpl buildInfoProvider = new BuildInfoProviderImpl();
        final AppConnectConfig appConnectConfig = appConnect.getConfig();
        final Logger logger = appConnect.getLogger();
        final Context context = ApplicationContextProvider.getInstance().getContext();
        final AppConnectNotificationManager notificationManager = ApplicationContextProvider.getInstance().getNotificationManager();
        final AppConnectNotificationConfig config = appConnectConfig.getNotificationConfig();

        // A sound on the message wins; otherwise the manager's default sound is used. The same
        // value goes to the channel id lookup, the custom-channel creation and the pre-26 sound
        // setter, so all three refer to one sound.
        final String sound = (notification.getSound() != null) ? notification.getSound() : notificationManager.getDefaultSound();
        final String notificationChannelId = notificationManager.getChannelIdForNotification(context, sound, config);

        // These three channel calls run before the enabled check, so they happen even when
        // notifications are turned off.
        if (buildInfoProvider.isAtLeastApi26()) {
            notificationManager.createDefaultAndSilentNotificationChannels(config);
            notificationManager.deletePreviousCustomNotificationChannels();
            notificationManager.createNotificationChannelWithCustomSound(config, sound);
        }

        // No point to continue if notifications are not enabled
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // This return comes before event collection and notifyPushMessageReceived, so when
            // notifications are disabled neither happens.
            logger.debug("Notifications are not enabled. Skipping.");
            return;
        }

        if (buildInfoProvider.isAtLeastApi26()) {
            // Notification channels app setting case
            final boolean notificationChannelBlocked;
            final NotificationChannel notificationChannel = NotificationManagerCompat.from(context).getNotificationChannel(notificationChannelId);
            if (notificationChannel != null) {
                // A channel whose importance is none is treated as blocked.
                notificationChannelBlocked = notificationChannel.getImportance() == NotificationManagerCompat.IMPORTANCE_NONE;
            } else {
                // if we cannot get notification channel, lets assume it's blocked.
                notificationChannelBlocked = true;
            }
            // The blocked-channel check runs only on API 26 and newer; older versions go straight
            // on.
            if (notificationChannelBlocked) {
                logger.debug("Notification channel is blocked. Skipping.");
                return;
            }
        }
        final String pushId = notification.getNotificationId();
        final String scheduleId = notification.getScheduleId();

        final AppConnectCore coreClient = appConnect.getCoreClient();

        appConnect.getLogger().verbose("Scheduling an event to show a notification if id is exist");
        // Collect the received event only when the notification has an id
        ((pushId == null)
                ? new NoOpNotificationEventCollector()
                : new CoreNotificationEventCollector(coreClient, pushId, scheduleId))
                .collectNotificationReceivedEvent();

        // Runs on the calling thread before the notification is built, so the push client is told
        // about the message even if image loading or posting fails later.
        appConnect.getPushClient().notifyPushMessageReceived(notification, tag);

        // Build and post the notification on a new thread, since loading the notification image blocks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                logger.verbose("Switched to new thread for notification", notification.getNotificationId());
                // The request code is worked out once here and shared by the intent builder and
                // notify, so the pending intents and the posted notification use the same number.
                final int requestCode = notification.getRequestCode();
                // decodeResource returns null when the configured resource cannot be decoded as a
                // bitmap, which triggers the app icon fallback below.
                Bitmap notificationLargeIcon = BitmapFactory.decodeResource(context.getResources(), config.getLargeNotificationIcon());
                if (notificationLargeIcon == null) {
                    // Fall back to the application icon
                    notificationLargeIcon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
                    logger.verbose("You can set large notification icon to be used on notification, check documentation");
                }

                // The drawable is only used to test whether the small icon resource resolves. If
                // the lookup throws NotFoundException or returns null, the app icon becomes the
                // small icon.
                Drawable smallIconDrawable = null;
                try {
                    smallIconDrawable = AppConnectResourceRepository.getInstance().
                            getDrawable(config.getSmallNotificationIcon());
                } catch (Resources.NotFoundException e) {
                    logger.error("You should set small notification icon to be used on notification !", e);
                }

                final NotificationIntentBuilder notificationIntentBuilder =
                        new NotificationIntentBuilder(ApplicationContextProvider.getInstance(),
                                instanceId,
                                notification,
                                requestCode,
                                timeProvider);

                // Auto-cancel removes the notification when it is tapped; the open intent runs on
                // tap and the delete intent when the user dismisses it.
                final NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(context, notificationChannelId)
                                .setAutoCancel(true)
                                .setContentIntent(notificationIntentBuilder.createOpenPendingIntent())
                                .setDeleteIntent(notificationIntentBuilder.createDeletePendingIntent())
                                .setContentText(notification.getContentBody())
                                .setContentTitle(notification.getContentTitle())
                                .setSmallIcon(smallIconDrawable == null ? context.getApplicationInfo().icon : config.getSmallNotificationIcon());

                // Before API 26 the sound is set on the notification itself, since there is no
                // channel to carry it.
                if (!buildInfoProvider.isAtLeastApi26()) {
                    notificationManager.setNotificationSound(context, notificationBuilder, sound);
                }

                final NotificationCompat.Style style;
                final Bitmap notificationImage;
                // isEmpty short-circuits, so a null or empty URL skips the network call. A
                // download that returns null also falls through to the text style.
                if (!TextUtils.isEmpty(notification.getNotificationImageUrl()) &&
                        ((notificationImage = loadNotificationImage(notification.getNotificationImageUrl(),
                                appConnectConfig, logger)) != null)) {
                    style = new NotificationCompat.BigPictureStyle()
                            .bigPicture(notificationImage)
                            .bigLargeIcon(notificationLargeIcon)
                            .setBigContentTitle(notification.getContentTitle());
                    notificationBuilder.setLargeIcon(notificationImage);
                    // 2 is NotificationCompat.PRIORITY_MAX and 1 is VISIBILITY_PUBLIC, so a
                    // picture notification gets top priority and shows its full content on the
                    // lock screen.
                    notificationBuilder.setPriority(2);
                    notificationBuilder.setVisibility(1);
                } else {
                    // The text style shows the whole body when expanded; the large icon is the
                    // configured one or the app icon fallback.
                    style = new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(notification.getContentTitle())
                            .bigText(notification.getContentBody());
                    notificationBuilder.setLargeIcon(notificationLargeIcon);
                }

                notificationBuilder.setStyle(style);

                // Button actions reuse the same intent builder, and so the same request code, as
                // the open and delete intents.
                addNotificationActions(notificationBuilder, notification, notificationIntentBuilder);

                // Posting with the request code as the id means a later message with the same code
                // replaces this notification instead of adding another.
                NotificationManagerCompat.from(context).notify(requestCode, notificationBuilder.build());
            }
        }).start();
    }
}
