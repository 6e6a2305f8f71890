package com.valranix.appconnect.sdk.inbox;

/**
 * Inbox settings: how many messages the inbox keeps.
 */
public final class AppConnectInboxConfig {

    private static final int DEFAULT_STORAGE_LIMIT = 100;

    private int storageLimit = DEFAULT_STORAGE_LIMIT;

    public static int getDefaultStorageLimit() {
        return DEFAULT_STORAGE_LIMIT;
    }

    /**
     * Values below 1 keep the default.
     */
    public AppConnectInboxConfig withStorageLimit(final int storageLimit) {
        if (storageLimit > 0) {
            this.storageLimit = storageLimit;
        }
        return this;
    }

    public int getStorageLimit() {
        return storageLimit;
    }
}
