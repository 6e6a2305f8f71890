/*
 * Public snapshot client that adds nothing to the bridged client, so each collectSnapshot call
 * goes to the remote implementation when one could be built, otherwise to a no-op.
 */
package com.valranix.appconnect.sdk.snapshot;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Client for taking snapshots of views
 */
public class AppConnectSnapshotClient extends BridgedSnapshotClient {

    /**
     * Core and logger are passed on as the remote client's constructor arguments.
     */
    public AppConnectSnapshotClient(@NonNull final AppConnectCore core,
                                    @NonNull final Logger logger) {
        super(core, logger);
    }

}
