/*
 * Retrofit interface that uploads one snapshot as a single multipart part.
 */
package com.valranix.appconnect.sdk.snapshot;

import okhttp3.MultipartBody;

import com.valranix.appconnect.sdk.network.snapshot.CollectSnapshotsResponseModel;
import retrofit2.Call;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Remote APIs for snapshot operations
 */
public interface AppConnectSnapshotService {

    /**
     * The filename argument fills the {filename} segment, so "home.png" posts to
     * screen-tracking/capture/ANDROID/home.png; characters such as / are percent-encoded by
     * default.
     */
    @Multipart
    @POST("screen-tracking/capture/ANDROID/{filename}")
    Call<CollectSnapshotsResponseModel> collectSnapshots(@Path("filename") String filename,
                                                         @Part MultipartBody.Part body);
}
