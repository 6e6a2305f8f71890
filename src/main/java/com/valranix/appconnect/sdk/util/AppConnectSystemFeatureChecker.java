/*
 * Instantiable, final form of BaseSystemFeatureChecker that adds no behavior and hands both
 * providers straight to the base class.
 */
package com.valranix.appconnect.sdk.util;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.ApplicationContextProvider;

public final class AppConnectSystemFeatureChecker extends BaseSystemFeatureChecker {

    public AppConnectSystemFeatureChecker(@NonNull final ApplicationContextProvider applicationContextProvider,
                                          @NonNull final BuildInfoProvider buildInfoProvider) {
        super(applicationContextProvider, buildInfoProvider);
    }

}
