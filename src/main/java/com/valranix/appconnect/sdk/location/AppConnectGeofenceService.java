/*
 * Retrofit declarations for two geofence endpoints: one lists the geofences near a coordinate,
 * capped by size, and one fetches the push events for a single geofence, given the device, the
 * transition action and a language code.
 */
package com.valranix.appconnect.sdk.location;

import com.valranix.appconnect.sdk.network.push.NearbyGeofencesResponseModel;
import com.valranix.appconnect.sdk.network.push.PushEventsByGeofenceResponseModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppConnectGeofenceService {

    @GET("push-manager/geofence")
    Call<NearbyGeofencesResponseModel> getNearbyGeofences(@Query("latitude") double latitude,
                                                          @Query("longitude") double longitude,
                                                          @Query("size") int size);

    /**
     * The geofence id is placed into the path; the other three arguments are sent as query
     * parameters.
     */
    @GET("push-manager/geofence/{geofenceId}/push")
    Call<PushEventsByGeofenceResponseModel> getPushEventForGeofence(@Path("geofenceId") String geofenceId,
                                                                    @Query("deviceId") String deviceId,
                                                                    @Query("action") String action,
                                                                    @Query("languageCode") String languageCode);
}
