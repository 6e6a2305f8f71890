/*
 * Takes a snapshot of either an activity or any other object, tagged with a uuid string.
 */
package com.valranix.appconnect.sdk.snapshot;

import android.app.Activity;

/**
 * Screen snapshots.
 */
public interface SnapshotClient {

    void collectSnapshot(Activity activity, String uuid);

    void collectSnapshot(Object object, String uuid);
}
