/*
 * Retrofit definition of the two HTTP calls used by in-app messaging: a paged listing of messages
 * for a device and session, and a streamed download of one message's content from an absolute URL.
 */
package com.valranix.appconnect.sdk.iamessaging;

import okhttp3.ResponseBody;

import com.valranix.appconnect.sdk.network.iamessaging.InAppMessagingResponseModel;

public interface AppConnectInAppMessageService {
    @retrofit2.http.GET("inapp-message/in-app")
    retrofit2.Call<InAppMessagingResponseModel> getInAppMessages(@retrofit2.http.Query("deviceId") String deviceId, @retrofit2.http.Query("sessionId") String sessionId, @retrofit2.http.Query("size") int size , @retrofit2.http.Query("page") int page);

    // message content download function
    @retrofit2.http.GET
    @retrofit2.http.Streaming
    retrofit2.Call<ResponseBody> getInAppMessageContent(@retrofit2.http.Url String contentUrl);
}
