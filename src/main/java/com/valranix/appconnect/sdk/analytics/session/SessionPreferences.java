package com.valranix.appconnect.sdk.analytics.session;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;

/**
 * Preferences of the client session, per instance.
 */
public final class SessionPreferences extends AppConnectPreferences {

    public SessionPreferences(@NonNull final AppConnectSharedPreferencesProvider provider,
            @NonNull final String instanceId) {
        super(provider, instanceId);
    }

    @Override
    protected String getFileName() {
        return "SessionPreferences";
    }
}
