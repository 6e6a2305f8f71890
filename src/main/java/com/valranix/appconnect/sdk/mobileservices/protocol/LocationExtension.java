/*
 * Abstracts a provider's location API. Geofences and location updates are registered against a
 * PendingIntent, and the two ...BroadcastReceived methods turn a received Intent back into a
 * geofence transition or a Location. Asynchronous outcomes are reported through a Callback<Void>
 * and a separate Callback<Exception>.
 */
package com.valranix.appconnect.sdk.mobileservices.protocol;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import com.valranix.appconnect.sdk.network.models.AppConnectGeofence;
import com.valranix.appconnect.sdk.location.AppConnectGeofenceTransition;
import com.valranix.appconnect.sdk.location.AppConnectLocationRequest;
import com.valranix.appconnect.sdk.util.Callback;
import java.util.List;

/**
 * Location services of a mobile service provider.
 */
public interface LocationExtension {

    /**
     * Success and failure are reported on two separate callbacks, the second one carrying the
     * Exception.
     */
    void addGeofences(List<AppConnectGeofence> list, PendingIntent pendingIntent, Callback<Void> callback, Callback<Exception> exceptionCallback);

    int getLocationUpdatePriority();

    AppConnectGeofenceTransition onGeofenceTransitionBroadcastReceived(Intent intent);

    Location onLocationChangeBroadcastReceived(Intent intent);

    void removeGeofences(PendingIntent pendingIntent, Callback<Void> callback, Callback<Exception> exceptionCallback);

    void removeLocationUpdates(PendingIntent pendingIntent);

    /**
     * Interval, fastest interval, priority and smallest displacement are all passed in as one
     * AppConnectLocationRequest.
     */
    void requestLocationUpdates(AppConnectLocationRequest locationRequest, PendingIntent pendingIntent);
}
