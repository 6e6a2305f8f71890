package com.valranix.appconnect.sdk.analytics.screentracking;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;

/**
 * Preferences of the activity tracker, per instance.
 */
public final class ActivityTrackerPreferences extends AppConnectPreferences {

    public ActivityTrackerPreferences(@NonNull final AppConnectSharedPreferencesProvider provider,
            @NonNull final String instanceId) {
        super(provider, instanceId);
    }

    @Override
    protected String getFileName() {
        return "ActivityTrackerPreferences";
    }
}
