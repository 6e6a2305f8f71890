package com.valranix.appconnect.sdk.network;

import retrofit2.Call;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AppConnectCommonService {

    /**
     * To retrieve the image data.
     *
     * @param url The url of the image to download.
     * @return Response Body.
     */
    @GET
    Call<ResponseBody> retrieveImageData(
            @Url String url
    );
}
