package com.valranix.appconnect.sdk.apm;

import android.content.pm.PackageManager;

import com.valranix.appconnect.sdk.ApplicationContextProvider;

/**
 * Whether the app holds a permission.
 */
public final class AppConnectPermissionHelper {

    private final ApplicationContextProvider contextProvider;

    public AppConnectPermissionHelper(final ApplicationContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public boolean hasPermission(final String permission) {
        return contextProvider.getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
