package com.valranix.appconnect.sdk;

/**
 * The ids of an SDK instance, given to the auto-capture client.
 */
public final class AppConnectIdContainer {

    private final String instanceId;

    private final String sdkKey;

    public AppConnectIdContainer(final String instanceId, final String sdkKey) {
        this.instanceId = instanceId;
        this.sdkKey = sdkKey;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getSdkKey() {
        return sdkKey;
    }
}
