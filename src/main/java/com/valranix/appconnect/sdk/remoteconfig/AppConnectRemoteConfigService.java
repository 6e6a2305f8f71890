/*
 * A Retrofit service that fetches the remote config for an SDK key from the sdk-config path and
 * streams the raw response body.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import retrofit2.Call;

public interface AppConnectRemoteConfigService {

    @GET("sdk-config/{sdk-key}")
    @Streaming
    Call<ResponseBody> getRemoteConfig(@Path("sdk-key") String sdkKey);

}
