/*
 * Reports whether a WebView is available by combining the device's API level, taken from the build
 * info provider, with the package manager of the application context.
 */
package com.valranix.appconnect.sdk.util;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.ApplicationContextProvider;

/**
 * Asks the package manager for system features.
 */
public class BaseSystemFeatureChecker implements SystemFeatureChecker {

    private final ApplicationContextProvider applicationContextProvider;

    private final BuildInfoProvider buildInfoProvider;

    public BaseSystemFeatureChecker(@NonNull final ApplicationContextProvider applicationContextProvider,
                                    @NonNull final BuildInfoProvider buildInfoProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.buildInfoProvider = buildInfoProvider;
    }

    /**
     * The feature flag exists from API 20; older devices always have a WebView.
     */
    @Override
    public boolean hasWebView() {
        // Below API 20 the answer is true without any package manager lookup.
        if (!buildInfoProvider.isAtLeastApi20()) {
            return true;
        }
        final PackageManager packageManager = applicationContextProvider.getContext().getPackageManager();
        // A missing package manager counts as no WebView instead of throwing. Otherwise the answer
        // is the package manager's flag for android.software.webview.
        return packageManager != null && packageManager.hasSystemFeature("android.software.webview");
    }
}
