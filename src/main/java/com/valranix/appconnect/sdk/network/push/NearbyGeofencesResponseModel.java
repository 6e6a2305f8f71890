/*
 * Carries the geofence list of a server response, read by Moshi from the geofences key. The list
 * is null when that key is absent, and anything shared with other responses comes from
 * BaseResponseModel.
 */
package com.valranix.appconnect.sdk.network.push;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.models.AppConnectGeofence;

import java.util.List;

/**
 * The geofences near a location.
 */
@NullSafe
public final class NearbyGeofencesResponseModel extends BaseResponseModel {

    @Json(name = "geofences")
    private List<AppConnectGeofence> nearbyGeofences;

    public List<AppConnectGeofence> getNearbyGeofences() {
        return nearbyGeofences;
    }
}
