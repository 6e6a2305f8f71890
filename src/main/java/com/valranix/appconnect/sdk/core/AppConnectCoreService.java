package com.valranix.appconnect.sdk.core;

import com.valranix.appconnect.sdk.network.engage.CollectEventsRequestModel;
import com.valranix.appconnect.sdk.network.engage.CollectEventsResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Event collection on the SDK's server.
 */
public interface AppConnectCoreService {

    /**
     * Sends one batch of events as {"events":[...]}; the server answers {"success":true}.
     */
    @POST("event-collector/events")
    Call<CollectEventsResponseModel> collectEvents(@Body CollectEventsRequestModel request);
}
