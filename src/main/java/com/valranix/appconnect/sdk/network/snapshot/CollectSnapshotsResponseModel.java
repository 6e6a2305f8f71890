package com.valranix.appconnect.sdk.network.snapshot;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.NullSafe;

/**
 * The server's answer to a snapshot upload.
 */
@NullSafe
public final class CollectSnapshotsResponseModel extends BaseResponseModel {
}
