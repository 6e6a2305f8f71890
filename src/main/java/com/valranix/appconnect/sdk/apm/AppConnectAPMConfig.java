package com.valranix.appconnect.sdk.apm;

/**
 * APM settings: how many records are kept.
 */
public final class AppConnectAPMConfig {

    private static final int DEFAULT_STORAGE_LIMIT = 1000;

    private int storageLimit = DEFAULT_STORAGE_LIMIT;

    public static int getDefaultStorageLimit() {
        return DEFAULT_STORAGE_LIMIT;
    }

    public AppConnectAPMConfig withStorageLimit(final int storageLimit) {
        if (storageLimit > 0) {
            this.storageLimit = storageLimit;
        }
        return this;
    }

    public int getStorageLimit() {
        return storageLimit;
    }
}
