/*
 * Holds snapshot settings: an allowed package-name list fixed at construction, a latency starting
 * at 1500 and an enabled flag starting false. Plain and chaining setters both change this same
 * instance.
 */
package com.valranix.appconnect.sdk.snapshot;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public class AppConnectSnapshotConfig {

    private final List<String> allowedPackageNames;

    private int latency;

    private boolean enabled;

    /**
     * Package-private empty config with no allowed packages, latency 1500 and snapshots disabled.
     */
    AppConnectSnapshotConfig() {
        this(new String[]{});
    }

    public AppConnectSnapshotConfig(@NonNull final String... allowedPackageNames) {

        // Arrays.asList wraps the varargs array, so the list is fixed-size and add or remove on it
        // throws UnsupportedOperationException.
        this.allowedPackageNames = Arrays.asList(allowedPackageNames);
        this.latency = 1500;
    }

    @NonNull
    public List<String> getAllowedPackageNames() {
        return allowedPackageNames;
    }

    /**
     * @return the snapshot latency, 1500 by default
     */
    public int getLatency() {
        return latency;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public AppConnectSnapshotConfig withEnabled(final boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Sets the snapshot latency
     */
    public AppConnectSnapshotConfig withLatency(final int latency) {
        this.latency = latency;
        return this;
    }
}
