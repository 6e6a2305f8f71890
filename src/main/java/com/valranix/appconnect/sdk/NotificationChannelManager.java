package com.valranix.appconnect.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.valranix.appconnect.sdk.core.sdkstate.NotificationChannelSettings;
import com.valranix.appconnect.sdk.internal.KeyedStringTransformer;
import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationConfig;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage notification channels.
 */
final class NotificationChannelManager implements AppConnectNotificationManager {

    /**
     * Notification manager.
     */
    private final NotificationManagerCompat notificationManager;

    /**
     * Package name of the app.
     */
    private final String packageName;

    /**
     * BuildInfoProvider instance.
     */
    private final BuildInfoProviderImpl buildInfoProvider = new BuildInfoProviderImpl();

    /**
     * @param context application context.
     */
    NotificationChannelManager(final Context context) {
        this.notificationManager = NotificationManagerCompat.from(context);
        // Kept to build android.resource URIs for custom sounds without needing the context again.
        this.packageName = context.getPackageName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean areNotificationsEnabled() {
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createDefaultAndSilentNotificationChannels(final AppConnectNotificationConfig config) {
        // The default channel is created without setting a sound, so it plays the system default
        // notification sound.
        notificationManager.createNotificationChannel(new NotificationChannel(
                config.getDefaultNotificationChannelId(),
                config.getDefaultNotificationChannelName(),
                config.getDefaultNotificationChannelImportance()));

        final NotificationChannel silentNotificationChannel = new NotificationChannel(
                config.getSilentNotificationChannelId(),
                config.getSilentNotificationChannelName(),
                config.getSilentNotificationChannelImportance());

        // The sound has to be cleared before the channel is created, because the system keeps the
        // sound chosen at creation and the app cannot change it afterwards.
        silentNotificationChannel.setSound(null, null);
        notificationManager.createNotificationChannel(silentNotificationChannel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createNotificationChannelWithCustomSound(final AppConnectNotificationConfig config,
            final String soundName) {
        // These two names are served by the default and silent channels, so no custom channel is
        // made for them.
        if ("default".equals(soundName) || "no_sound".equals(soundName)) {
            return;
        }

        // getChannelIdForNotification builds the id with the same key and name, so a notification
        // for this sound resolves to this channel.
        final String id = KeyedStringTransformer.transform("8313dde5d3f60a5229f498e519e8ec39",
                soundName);

        final NotificationChannel channel = new NotificationChannel(
                id, config.getCustomSoundNotificationChannelName(),
                config.getCustomSoundNotificationChannelImportance());

        final StringBuilder sb = LogMessageBuilder.create("android.resource://");
        sb.append(packageName);
        sb.append("/");
        sb.append("raw");
        sb.append("/");
        sb.append(soundName);

        final Uri uri = Uri.parse(sb.toString());

        // Marks the sound as a notification sonification so the system plays it through the
        // notification audio stream.
        final AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        channel.setSound(uri, attributes);

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deletePreviousCustomNotificationChannels() {
        List<NotificationChannel> channels;
        try {
            // A NullPointerException from the system lookup is treated as having no channels
            // rather than propagated.
            channels = notificationManager.getNotificationChannels();
        } catch (NullPointerException e) {
            channels = new ArrayList<>(0);
        }

        if (CollectionUtil.isEmpty(channels)) {
            return;
        }

        final String channelIdPrefix = "8313dde5d3f60a5229f498e519e8ec39";

        // Every channel whose id starts with the key string is deleted; channels with any other id
        // are left in place.
        for (final NotificationChannel notificationChannel : channels) {
            final String id = notificationChannel.getId();
            if (id.startsWith(channelIdPrefix)) {
                notificationManager.deleteNotificationChannel(id);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getChannelIdForNotification(final Context context, final String soundName,
            final AppConnectNotificationConfig config) {
        // Channels do not exist below API 26, so the default id is returned regardless of the
        // sound.
        if (!buildInfoProvider.isAtLeastApi26()) {
            return config.getDefaultNotificationChannelId();
        }

        if ("no_sound".equals(soundName)) {
            return config.getSilentNotificationChannelId();
        }

        if ("default".equals(soundName)) {
            return config.getDefaultNotificationChannelId();
        }

        // getIdentifier returns 0 when the package has no raw resource with this name.
        final boolean isSoundRingtoneExists =
                context.getResources().getIdentifier(soundName,
                        "raw",
                        context.getPackageName()) != 0;

        // Returns the derived custom channel id without creating the channel; it only exists if
        // createNotificationChannelWithCustomSound ran for this name.
        if (isSoundRingtoneExists) {
            return KeyedStringTransformer.transform("8313dde5d3f60a5229f498e519e8ec39",
                    soundName);
        }

        // A name with no matching raw resource falls back to the default channel.
        return config.getDefaultNotificationChannelId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<NotificationChannelSettings> getChannelSettings() {

        // Returns null, not an empty list, both below API 26 and when no channels are found, so
        // callers must handle null.
        if (!buildInfoProvider.isAtLeastApi26()) {
            return null;
        }

        List<NotificationChannel> systemNotificationChannels;
        try {
            systemNotificationChannels = notificationManager.getNotificationChannels();
        } catch (NullPointerException e) {
            systemNotificationChannels = new ArrayList<>(0);
        }

        if (CollectionUtil.isEmpty(systemNotificationChannels)) {
            return null;
        }

        final List<NotificationChannelSettings> notificationChannelSettings = new ArrayList<>();

        // A channel counts as enabled for any importance other than IMPORTANCE_NONE; a null
        // channel name becomes the text "null" through String.valueOf.
        for (final NotificationChannel systemNotificationChannel : systemNotificationChannels) {
            final NotificationChannelSettings appConnectNotificationChannelSettings =
                    new NotificationChannelSettings(
                            systemNotificationChannel.getId(),
                            String.valueOf(systemNotificationChannel.getName()),
                            systemNotificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE);

            notificationChannelSettings.add(appConnectNotificationChannelSettings);
        }

        return notificationChannelSettings;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDefaultSound() {
        return "default";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNotificationSound(
            final Context context, final NotificationCompat.Builder notificationBuilder,
            final String soundName) {
        // Three cases: "no_sound" clears the sound, "default" or a missing raw resource uses the
        // system notification ringtone, and any other name plays the raw resource.
        if ("no_sound".equals(soundName)) {
            notificationBuilder.setSound(null);
        } else if ("default".equals(soundName) || context.getResources()
                .getIdentifier(soundName, "raw", context.getPackageName()) == 0) {
            final android.net.Uri soundUri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notificationBuilder.setSound(soundUri);
        } else {
            final StringBuilder sb = LogMessageBuilder.create("android.resource://");
            sb.append(packageName);
            sb.append("/");
            sb.append("raw").append("/").append(soundName);
            final Uri soundUri = Uri.parse(sb.toString());
            notificationBuilder.setSound(soundUri);
        }
    }
}
