package com.valranix.appconnect.sdk.remoteconfig;

import a3.g0_2;

import o3.GET;
import o3.Path;
import o3.Streaming;

import com.valranix.retrofit2.Call;

public interface AppConnectRemoteConfigService {

    /**
     * Builds a call that fetches the SDK config for the given SDK key.
     */
    @GET("sdk-config/{sdk-key}")
    @Streaming
    Call<g0_2> getRemoteConfig(@Path("sdk-key") String sdkKey);

}
