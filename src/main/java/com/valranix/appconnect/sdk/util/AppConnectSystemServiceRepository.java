/*
 * Looks up the window and telephony managers from whatever context the provider returns at call
 * time, and casts the untyped system service result.
 */
package com.valranix.appconnect.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.ApplicationContextProvider;

/**
 * System services from the application context.
 */
public final class AppConnectSystemServiceRepository implements SystemServiceRepository {

    private final ApplicationContextProvider contextProvider;

    public AppConnectSystemServiceRepository(@NonNull final ApplicationContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WindowManager getWindowManager() {
        // Each call asks the context again rather than caching the service. A null result from
        // getSystemService passes through the cast unchanged, so callers may receive null.
        return (WindowManager) contextProvider.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public TelephonyManager getTelephonyManager() {
        return (TelephonyManager) contextProvider.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
