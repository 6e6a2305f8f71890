package com.valranix.appconnect.sdk.location;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import com.valranix.appconnect.sdk.mobileservices.protocol.LocationExtension;
import com.valranix.appconnect.sdk.network.models.AppConnectGeofence;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.List;

/**
 * Location extension implementation that will be used
 * when no location extension is available.
 *
 */
final class UnavailableLocationExtension implements LocationExtension {
    
    /**
     * An instance of {@link Logger} implementation that will
     * be used for logging log messages.
     */
    private final Logger logger;
    
    /**
     * Constructs a new instance with supplied {@link Logger}
     * argument.
     *
     * @param logger An instance of {@link Logger} implementation.
     */
    UnavailableLocationExtension(final ConnectLog logger) {
        this.logger = logger;
    }
    
    /**
     * Prints {@code Location extension not available} log message.
     */
    private void logUnavailable() {
        logger.error("Location extension not available");
    }
    
    @Override
    public final void addGeofences(final List<AppConnectGeofence> list,
        final PendingIntent pendingIntent,
        final Callback<Void> callback,
        final Callback<Exception> exceptionCallback) {
        
        // The request is still reported as successful through callback, which may be null.
        // exceptionCallback is never invoked.
        logUnavailable();
    
        if (callback != null) {
            callback.onComplete(null);
        }
    }
    
    @Override
    public final int getLocationUpdatePriority() {
    
        logUnavailable();
        // Always returns 0 after logging.
        return 0;
    }
    
    @Override
    public final AppConnectGeofenceTransition onGeofenceTransitionBroadcastReceived(
        final Intent intent) {
    
        logUnavailable();
        // Always returns null, so callers must handle a null transition.
        return null;
    }
    
    @Override
    public final Location onLocationChangeBroadcastReceived(final Intent intent) {
    
        logUnavailable();
        // Always returns null, so callers must handle a null location.
        return null;
    }
    
    @Override
    public final void removeGeofences(final PendingIntent pendingIntent,
        final Callback<Void> callback,
        final Callback<Exception> exceptionCallback) {
    
        logUnavailable();
    
        // As with adding, removal is reported as successful and exceptionCallback is never
        // invoked.
        if (callback != null) {
            callback.onComplete(null);
        }
    }
    
    @Override
    public final void removeLocationUpdates(final PendingIntent pendingIntent) {
        // This only logs; no location updates are removed.
        logUnavailable();
    }
    
    @Override
    public final void requestLocationUpdates(final AppConnectLocationRequest locationRequest,
        final PendingIntent pendingIntent) {
    
        // This only logs; no location updates are requested.
        logUnavailable();
    }
}
