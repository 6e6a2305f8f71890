/*
 * Keeps one boolean under the key "geofenceEnabled" in the preferences file named by getFileName.
 * The base class AppConnectPreferences is given the provider and the instance id, and
 * getPreferences comes from it.
 */
package com.valranix.appconnect.sdk.location;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;

/**
 * Whether geofencing was enabled, per instance.
 */
public final class LocationStatePreferences extends AppConnectPreferences {

    public LocationStatePreferences(@NonNull final AppConnectSharedPreferencesProvider provider,
                                    @NonNull final String instanceId) {
        super(provider, instanceId);
    }

    @Override
    protected String getFileName() {
        return "LocationStatePreferences";
    }

    public boolean isGeofenceEnabled() {
        // Reads false when nothing has been stored yet, so geofencing counts as off on a fresh
        // install.
        return getPreferences().getBoolean("geofenceEnabled", false);
    }

    public void setGeofenceEnabled(final boolean enabled) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPreferences().edit().putBoolean("geofenceEnabled", enabled).apply();
    }
}
