package com.valranix.appconnect.sdk.iamessaging;

import a3.g0_2;

import com.valranix.appconnect.sdk.network.iamessaging.InAppMessagingResponseModel;

public interface AppConnectInAppMessageService {
    /**
     * Fetches one page of in-app messages for the device and session; size and page are sent as
     * query parameters.
     */
    @o3.f_2("inapp-message/in-app")
    com.valranix.retrofit2.a_2<InAppMessagingResponseModel> getInAppMessages(@o3.t_2("deviceId") String deviceId, @o3.t_2("sessionId") String sessionId, @o3.t_2("size") int size , @o3.t_2("page") int page);

    // message content download function
    @o3.f_2
    @o3.w_2
    com.valranix.retrofit2.a_2<g0_2> getInAppMessageContent(@o3.y_2 String contentUrl);
}
