/*
 * Holds one SDK instance's settings, fixed when the object is made, except for the
 * event-collecting flag. That flag lives in a named observable field, which
 * getEventCollectingDisabled hands out and setEventCollectingDisabled changes. The instance id is
 * recomputed from the key here, and the same static function is what Builder.build uses to look up
 * an existing instance, so both always agree.
 */
package com.valranix.appconnect.sdk;

import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreenTrackingConfig;
import com.valranix.appconnect.sdk.apm.AppConnectAPMConfig;
import com.valranix.appconnect.sdk.iamessaging.AppConnectInAppMessagingConfig;
import com.valranix.appconnect.sdk.inbox.AppConnectInboxConfig;
import com.valranix.appconnect.sdk.network.networkconfig.AppConnectNetworkConfig;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationConfig;
import com.valranix.appconnect.sdk.snapshot.AppConnectSnapshotConfig;
import com.valranix.appconnect.sdk.util.AppConnectHashUtil;
import com.valranix.appconnect.sdk.util.AppConnectLogConfig;
import com.valranix.appconnect.sdk.util.subscription.SelectiveObservableField;

import java.nio.charset.StandardCharsets;

/**
 * The settings of one SDK instance, made by {@link AppConnect.Builder}. The instance id is a
 * function of the SDK key alone, so a push carrying the key finds its instance.
 */
public final class AppConnectConfig {

    /**
     * Used by the builder as the event storage limit for every config it makes.
     */
    private static final int DEFAULT_EVENT_STORAGE_LIMIT = 1000;

    private final String sdkKey;

    /**
     * Derived from sdkKey in the constructor, never passed in.
     */
    private final String instanceId;

    private final String serverUrl;

    private final String framework;

    /**
     * Wrapped so the same field object can be shared through getEventCollectingDisabled.
     */
    private final SelectiveObservableField<Boolean, String> eventCollectingDisabled;

    /**
     * A null value means encryption is off; see isDatabaseEncryptionEnabled.
     */
    private final byte[] databaseEncryptionKey;

    private final int eventStorageLimit;

    private final AppConnectNotificationConfig notificationConfig;

    private final AppConnectInAppMessagingConfig inAppMessagingConfig;

    private final AppConnectNetworkConfig networkConfig;

    private final AppConnectScreenTrackingConfig screenTrackingConfig;

    private final AppConnectSnapshotConfig snapshotConfig;

    private final AppConnectInboxConfig inboxConfig;

    private final AppConnectAPMConfig apmConfig;

    private final AppConnectLogConfig logConfig;

    /**
     * Package-private, so outside code gets configs only through the builder.
     */
    AppConnectConfig(final String sdkKey,
                     final String serverUrl,
                     final String framework,
                     final boolean eventCollectingDisabled,
                     final byte[] databaseEncryptionKey,
                     final int eventStorageLimit,
                     final AppConnectNotificationConfig notificationConfig,
                     final AppConnectInAppMessagingConfig inAppMessagingConfig,
                     final AppConnectNetworkConfig networkConfig,
                     final AppConnectScreenTrackingConfig screenTrackingConfig,
                     final AppConnectSnapshotConfig snapshotConfig,
                     final AppConnectInboxConfig inboxConfig,
                     final AppConnectAPMConfig apmConfig,
                     final AppConnectLogConfig logConfig) {
        this.sdkKey = sdkKey;
        // Same function as Builder.build's lookup, so one key always maps to one instance id.
        this.instanceId = getInstanceIdFromSdkKey(sdkKey);
        this.serverUrl = serverUrl;
        this.framework = framework;
        // The field is named "eventCollectingDisabled" and starts with the builder's value.
        this.eventCollectingDisabled = new SelectiveObservableField<>("eventCollectingDisabled", eventCollectingDisabled);
        this.databaseEncryptionKey = databaseEncryptionKey;
        this.eventStorageLimit = eventStorageLimit;
        this.notificationConfig = notificationConfig;
        this.inAppMessagingConfig = inAppMessagingConfig;
        this.networkConfig = networkConfig;
        this.screenTrackingConfig = screenTrackingConfig;
        this.snapshotConfig = snapshotConfig;
        this.inboxConfig = inboxConfig;
        this.apmConfig = apmConfig;
        this.logConfig = logConfig;
    }

    /**
     * The SHA-256 of the SDK key, hex.
     */
    public static String getInstanceIdFromSdkKey(final String sdkKey) {
        // A null key gives a null id rather than an exception. Hashing the UTF-8 bytes makes equal
        // keys give equal ids on every device.
        return sdkKey == null ? null
                : AppConnectHashUtil.getInstance().sha256(sdkKey.getBytes(StandardCharsets.UTF_8));
    }

    public static int getDefaultEventStorageLimit() {
        return DEFAULT_EVENT_STORAGE_LIMIT;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getFramework() {
        return framework;
    }

    public boolean isEventCollectingDisabled() {
        // Boolean.TRUE.equals treats a null value held by the field as not disabled.
        return Boolean.TRUE.equals(eventCollectingDisabled.getValue());
    }

    public SelectiveObservableField<Boolean, String> getEventCollectingDisabled() {
        return eventCollectingDisabled;
    }

    public void setEventCollectingDisabled(final boolean disabled) {
        // Changes the value inside the shared field, so code holding that field from
        // getEventCollectingDisabled reads the new value.
        eventCollectingDisabled.setValue(disabled);
    }

    public boolean isDatabaseEncryptionEnabled() {
        // True exactly when a key was given; Builder always passes null.
        return databaseEncryptionKey != null;
    }

    public byte[] getDatabaseEncryptionKey() {
        // Returns the stored array itself.
        return databaseEncryptionKey;
    }

    public int getEventStorageLimit() {
        return eventStorageLimit;
    }

    public AppConnectNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public AppConnectInAppMessagingConfig getInAppMessagingConfig() {
        return inAppMessagingConfig;
    }

    public AppConnectNetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public AppConnectScreenTrackingConfig getScreenTrackingConfig() {
        return screenTrackingConfig;
    }

    public AppConnectSnapshotConfig getAppConnectSnapshotConfig() {
        return snapshotConfig;
    }

    public AppConnectInboxConfig getAppConnectInboxConfig() {
        return inboxConfig;
    }

    public AppConnectAPMConfig getAPMConfig() {
        return apmConfig;
    }

    public AppConnectLogConfig getLogConfig() {
        return logConfig;
    }
}
