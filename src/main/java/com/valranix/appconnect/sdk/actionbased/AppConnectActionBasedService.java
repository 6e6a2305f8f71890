package com.valranix.appconnect.sdk.actionbased;

import retrofit2.http.Query;

/**
 * Connect SDK's action based push message server side interface.
 */

public interface AppConnectActionBasedService {
    /**
     * Fetches the action-based pushes for one device. The device id is sent under the name
     * "deviceId".
     */
    @retrofit2.http.GET("push-manager/push/action-based")
    retrofit2.Call<ActionBasedPushesResponse>
    getActionBasedPushMessages(@Query("deviceId") final String deviceId);
}
