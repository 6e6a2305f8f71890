package com.valranix.appconnect.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;

/**
 * Provides a valid {@link PendingIntent} for geofence broadcasts.
 *
 */
final class PendingIntentFactory {
    
    /**
     * An integer value representing the request code of the {@link PendingIntent}
     * created in {@link #createPendingIntent(String)} method.
     */
    private static final int REQUEST_CODE = 481403;
    
    /**
     * Creates a {@link PendingIntent} for {@link AppConnectGeofenceBroadcastReceiver}.
     *
     * @param instanceId The identifier of the AppConnect instance that owns the geofence
     *                   related operations.
     * @return Pending intent that broadcasts an intent to {@link AppConnectGeofenceBroadcastReceiver}.
     */
    static PendingIntent createPendingIntent(final String instanceId) {
    
        final Context context = ApplicationContextProvider
            .getInstance()
            .getContext();
    
        // Extras are ignored when Android matches PendingIntents, so the action is set to the
        // instance id. This gives each instance its own PendingIntent.
        final Intent intent = new Intent(context, AppConnectGeofenceBroadcastReceiver.class);
        intent.putExtra("a442eeaee40a9063498b61d91cb95f024214f549",
            instanceId);
        intent.setAction(instanceId);
    
        // Because REQUEST_CODE is fixed, repeated calls for one instance resolve to the same
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras. From API 31 a mutability
        // flag is required, and a mutable intent lets the platform add geofence transition data.
        return PendingIntent.getBroadcast(context,
            REQUEST_CODE,
            intent,
            new BuildInfoProviderImpl().isAtLeastApi31()
                ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT
        );
    }
    
}
