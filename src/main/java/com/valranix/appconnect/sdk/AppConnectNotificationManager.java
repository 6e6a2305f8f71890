/*
 * Defines the app-level notification operations the SDK needs: checking whether notifications are
 * allowed, managing its own default, silent and custom-sound channels, and choosing a channel and
 * sound for each notification it posts.
 */
package com.valranix.appconnect.sdk;

import android.content.Context;
import androidx.core.app.NotificationCompat;
import com.valranix.appconnect.sdk.core.sdkstate.NotificationChannelSettings;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationConfig;
import java.util.List;

/**
 * Notification channels and notification settings of the application.
 */
public interface AppConnectNotificationManager {

    boolean areNotificationsEnabled();

    void createDefaultAndSilentNotificationChannels(AppConnectNotificationConfig config);

    void createNotificationChannelWithCustomSound(AppConnectNotificationConfig config, String soundName);

    void deletePreviousCustomNotificationChannels();

    /**
     * Picks a channel id for a notification from the context, the sound name and the config.
     */
    String getChannelIdForNotification(Context context, String soundName, AppConnectNotificationConfig config);

    List<NotificationChannelSettings> getChannelSettings();

    String getDefaultSound();

    /**
     * Sets the sound for the given sound name on the builder passed in.
     */
    void setNotificationSound(Context context, NotificationCompat.Builder notificationBuilder, String soundName);
}
