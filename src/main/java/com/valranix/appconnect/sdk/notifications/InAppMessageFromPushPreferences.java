package com.valranix.appconnect.sdk.notifications;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;

/**
 * The id of the last push that opened the app, read once by the in-app message tracker.
 */
public final class InAppMessageFromPushPreferences extends AppConnectPreferences {

    public InAppMessageFromPushPreferences(@NonNull final AppConnectSharedPreferencesProvider provider,
                                           @NonNull final String instanceId) {
        super(provider, instanceId);
    }

    @Override
    protected String getFileName() {
        return "InAppMessageFromPushPreferences";
    }

    public void putLastNotificationId(final String notificationId) {
        getPreferences().edit().putString("lastNotificationId", notificationId).apply();
    }

    /**
     * Gives the stored id (or null) and removes it.
     */
    public String removeLastNotificationId() {
        final String id = getPreferences().getString("lastNotificationId", null);
        getPreferences().edit().remove("lastNotificationId").apply();
        return id;
    }
}
