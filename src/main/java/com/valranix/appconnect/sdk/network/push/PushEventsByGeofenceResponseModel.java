/*
 * Response body that lists geofence notifications, decoded by Moshi: the onEnter key fills
 * enterNotifications and the onExit key fills exitNotifications. The two getters return those
 * lists as they were set.
 */
package com.valranix.appconnect.sdk.network.push;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.models.GeofenceNotification;
import com.squareup.moshi.Json;

import java.util.List;

@NullSafe
public final class PushEventsByGeofenceResponseModel extends BaseResponseModel {
    @Json(name = "onEnter")
    private List<GeofenceNotification> enterNotifications;
    @Json(name = "onExit")
    private List<GeofenceNotification> exitNotifications;

    public List<GeofenceNotification> getEnterNotifications() {
        return enterNotifications;
    }

    public List<GeofenceNotification> getExitNotifications() {
        return exitNotifications;
    }
}
