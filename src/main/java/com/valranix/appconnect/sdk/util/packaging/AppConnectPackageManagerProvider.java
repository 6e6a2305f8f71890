/*
 * Lazily creates one AppConnectPackageManagerImpl from the application context on the first
 * getPackageManager call, and returns that same instance afterwards.
 */
package com.valranix.appconnect.sdk.util.packaging;

import android.content.Context;

import androidx.annotation.Nullable;

import com.valranix.appconnect.sdk.ApplicationContextProvider;

/**
 * Singleton provider class for {@link AppConnectPackageManager}.
 */
public final class AppConnectPackageManagerProvider {

    @Nullable private static AppConnectPackageManager packageManager;

    private AppConnectPackageManagerProvider() {

    }

    public static AppConnectPackageManager getPackageManager() {
        // The context is only read on the first call, so later calls never touch
        // ApplicationContextProvider.
        if (packageManager == null) {
            final Context context = ApplicationContextProvider.getInstance().getContext();
            packageManager = new AppConnectPackageManagerImpl(context);
        }
        return packageManager;
    }
}
