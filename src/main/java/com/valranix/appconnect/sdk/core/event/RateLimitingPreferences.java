/*
 * Persists the rate-limiting state in SharedPreferences through the base class. The accessors are
 * package-private, so only code in this package, such as AppConnectRateLimitingHandler, reads or
 * writes them.
 */
package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;

/**
 * The rate-limiting window (start and event count) and the end of a block, per instance.
 */
public final class RateLimitingPreferences extends AppConnectPreferences {

    public RateLimitingPreferences(@NonNull final AppConnectSharedPreferencesProvider provider,
                                   @NonNull final String instanceId) {
        super(provider, instanceId);
    }

    @Override
    protected String getFileName() {
        return "RateLimitingPreferences";
    }

    /**
     * A missing value reads as 0, so a new install starts with no window and no block.
     */
    long getWindowStart() {
        return getPreferences().getLong("windowStart", 0L);
    }

    int getWindowCount() {
        return getPreferences().getInt("windowCount", 0);
    }

    void setWindow(final long start, final int count) {
        // Start and count are written in one edit so they stay together; apply updates memory at
        // once and writes to disk in the background.
        getPreferences().edit().putLong("windowStart", start).putInt("windowCount", count).apply();
    }

    long getBlockedUntil() {
        return getPreferences().getLong("blockedUntil", 0L);
    }

    void setBlockedUntil(final long blockedUntil) {
        getPreferences().edit().putLong("blockedUntil", blockedUntil).apply();
    }
}
