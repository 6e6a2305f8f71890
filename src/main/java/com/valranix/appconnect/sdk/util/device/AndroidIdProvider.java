/*
 * Reads the device's ANDROID_ID secure setting through the application context's content resolver,
 * and fetches the context again on every call.
 */
package com.valranix.appconnect.sdk.util.device;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.valranix.appconnect.sdk.ApplicationContextProvider;

/**
 * The device's ANDROID_ID.
 */
public final class AndroidIdProvider {

    private final ApplicationContextProvider contextProvider;

    public AndroidIdProvider(final ApplicationContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Silences the lint warning on reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        return Settings.Secure.getString(contextProvider.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
