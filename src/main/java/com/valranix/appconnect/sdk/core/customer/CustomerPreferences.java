/*
 * Passes the preferences provider and instance id to the base class unchanged, and supplies only
 * the file name that the base class asks for.
 */
package com.valranix.appconnect.sdk.core.customer;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;

/**
 * Preferences of the customer (legacy customer id), per instance.
 */
public final class CustomerPreferences extends AppConnectPreferences {

    public CustomerPreferences(@NonNull final AppConnectSharedPreferencesProvider provider,
            @NonNull final String instanceId) {
        super(provider, instanceId);
    }

    /**
     * A constant, so every instance returns the same name whatever its instance id.
     */
    @Override
    protected String getFileName() {
        return "CustomerPreferences";
    }
}
