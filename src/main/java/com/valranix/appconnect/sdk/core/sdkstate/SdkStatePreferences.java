/*
 * Keeps a notification-settings string and a last-version string in the preferences from
 * getPreferences, with getFileName giving the store's name; each getter returns null until its
 * setter has run.
 */
package com.valranix.appconnect.sdk.core.sdkstate;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;

/**
 * The last notification settings sent (a hash) and the last app version seen, per instance.
 */
public final class SdkStatePreferences extends AppConnectPreferences {

    public SdkStatePreferences(@NonNull final AppConnectSharedPreferencesProvider provider,
                               @NonNull final String instanceId) {
        super(provider, instanceId);
    }

    @Override
    protected String getFileName() {
        return "SdkStatePreferences";
    }

    public String getNotificationSettings() {
        return getPreferences().getString("notificationSettings", null);
    }

    public void setNotificationSettings(final String settings) {
        // apply() makes the value visible to getters at once and writes it to disk in the
        // background; a null argument removes the key, so the getter returns null again.
        getPreferences().edit().putString("notificationSettings", settings).apply();
    }

    public String getLastVersion() {
        return getPreferences().getString("lastVersion", null);
    }

    public void setLastVersion(final String version) {
        getPreferences().edit().putString("lastVersion", version).apply();
    }
}
