/*
 * Snapshot client whose two collectSnapshot overloads ignore their arguments and return at once;
 * the bridge falls back to it when no remote client is built.
 */
package com.valranix.appconnect.sdk.snapshot;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class NoOpSnapshotClientBase implements SnapshotClient {

    @Override
    public void collectSnapshot(@Nullable final Activity activity,
                                @NonNull final String uuid) {

    }

    @Override
    public void collectSnapshot(@Nullable final Object object,
                                @NonNull final String uuid) {

    }
}
