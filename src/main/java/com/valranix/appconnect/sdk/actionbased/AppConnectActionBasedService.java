package com.valranix.appconnect.sdk.actionbased;

import o3.t_2;

/**
 * Connect SDK's action based push message server side interface.
 */

public interface AppConnectActionBasedService {
    /**
     * Fetches the action-based pushes for one device. The device id is sent under the name
     * "deviceId".
     */
    @o3.f_2("push-manager/push/action-based")
    com.valranix.retrofit2.Call<ActionBasedPushesResponse>
    getActionBasedPushMessages(@t_2("deviceId") final String deviceId);
}
