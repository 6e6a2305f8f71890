package com.valranix.appconnect.sdk.snapshot;

import a3.a0_2;

import com.valranix.appconnect.sdk.network.snapshot.CollectSnapshotsResponseModel;
import com.valranix.retrofit2.Call;

import o3.l_2;
import o3.o_2;
import o3.q_2;
import o3.s_2;

/**
 * Remote APIs for snapshot operations
 */
public interface AppConnectSnapshotService {

    /**
     * The platform segment of the path is ANDROID on every call.
     */
    @l_2
    @o_2("screen-tracking/capture/ANDROID/{filename}")
    Call<CollectSnapshotsResponseModel> collectSnapshots(@s_2("filename") String filename,
                                                         @q_2 a0_2.b_2 body);
}
