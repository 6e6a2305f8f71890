package com.valranix.appconnect.sdk.analytics.screentracking;

/**
 * Whether screens (activities) are tracked as view events.
 */
public final class AppConnectScreenTrackingConfig {

    private boolean enabled = true;

    public AppConnectScreenTrackingConfig setEnabled(final boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
