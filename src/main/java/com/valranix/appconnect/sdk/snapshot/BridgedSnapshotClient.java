/*
 * Snapshot client that forwards both collectSnapshot overloads to the delegate its bridge chose at
 * construction: a reflectively built remote implementation if that succeeded, else a no-op client.
 */
package com.valranix.appconnect.sdk.snapshot;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.util.Logger;

class BridgedSnapshotClient implements SnapshotClient {

    private final InterModuleClientBridge<SnapshotClient> bridge;

    @Override
    public void collectSnapshot(@Nullable final Activity activity,
                                @NonNull final String uuid) {

        // remoteClient is only assigned in the bridge's constructor, so every call after
        // construction reaches the same delegate.
        bridge.getDelegate().collectSnapshot(activity, uuid);

    }

    @Override
    public void collectSnapshot(@Nullable final Object activity,
                                @NonNull final String uuid) {

        bridge.getDelegate().collectSnapshot(activity, uuid);
    }

    BridgedSnapshotClient(@NonNull final AppConnectCore core,
                          @NonNull final Logger logger) {

        // The Class array and the arguments after it must keep the same order, Logger then core,
        // because together they select and call the remote class's two-argument constructor.
        bridge = new InterModuleClientBridge<>(new NoOpSnapshotClientBase(),
                logger, new Class[]{Logger.class, AppConnectCore.class},
                logger, core);
    }

}
