package com.valranix.appconnect.sdk.location;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.location.Location;
import android.os.Build;

import androidx.work.ExistingWorkPolicy;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobSchedulerProvider;
import com.valranix.appconnect.sdk.scheduler.Job;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * A class responsible for enabling and disabling geofencing and for scheduling
 * the registration of nearby geofences on location changes.
 *
 */
class GeofencingController implements AppConnectGeofencing, LocationChangeListener {
    
    /**
     * A {@link LocationStatePreferences} instance that will be used
     * in the {@link #isEnabled()}, {@link #enableGeoFencing()}
     * and {@link #disableGeoFencing()} methods.
     */
    private final LocationStatePreferences locationPreferences;
    
    /**
     * An instance of {@link AppConnectConfig} model.
     */
    private final AppConnectConfig config;
    
    /**
     * An instance of {@link Logger} implementation that will be used
     * for internal logging.
     */
    private final Logger logger;
    
    /**
     * An {@link AppConnectLocationManager} instance that will be used in
     * the {@link #enableGeoFencing()} and {@link #disableGeoFencing()} methods.
     */
    private final AppConnectLocationManager client;
    
    /**
     * Constructs a new instance with supplied arguments and
     * checks whether the geofencing location updates is already enabled.
     *
     * @param applicationContextProvider {@link ApplicationContextProvider} instance.
     * @param config                     An instance of {@link AppConnectConfig} model.
     * @param logger                     {@link Logger} implementation to be used internally.
     */
    @SuppressLint("MissingPermission") GeofencingController(
        final ApplicationContextProvider applicationContextProvider,
        final AppConnectConfig config,
        final Logger logger) {
    
        // The enabled flag is stored per instance id.
        this.locationPreferences = new LocationStatePreferences(applicationContextProvider,
            config.getInstanceId());
    
        this.config = config;
        this.logger = logger;
    
        this.client = AppConnectLocationManager.getInstance();
        
        // A stored enabled flag re-subscribes on every construction, so the state survives across
        // instances.
        if (locationPreferences.isGeofenceEnabled()) {
        
            try {
            
                logger.verbose("A Geofencing client has been initiated.");
                enableGeoFencing();
            
            } catch (final SecurityException e) {
            
                // A SecurityException while subscribing clears the stored flag, so later
                // constructions do not try again.
                locationPreferences.setGeofenceEnabled(false);
            
                logger.verbose("Caught an exception while enabling "
                    + "GeofencingClient. error=" + e.getMessage());
            }
        
        } else {
        
            logger.debug("Geofencing not enabled.");
        }
    }
    
    @Override public void disableGeoFencing() {
    
        // Removal uses a PendingIntent built by the same factory with the same instance id, so it
        // matches the one the geofences were registered with.
        client.unsubscribe(this, logger);
    
        client.removeGeofences(PendingIntentFactory.createPendingIntent(config.getInstanceId()),
            new Callback<Void>() {
            
                @Override public void onComplete(final Void result) {
                
                    logger.verbose("Geofencing client removed all registered geofences "
                        + "successfully.");
                }
            },
            new Callback<Exception>() {
            
                @Override public void onComplete(final Exception result) {
                
                    logger.error("Geofencing client could not remove "
                        + "registered geofences.");
                }
            }
        );
    
        logger.verbose("Geofencing client has been disabled.");
    
        // The flag is cleared whether or not removal succeeds, because both callbacks only log.
        locationPreferences.setGeofenceEnabled(false);
    }
    
    @TargetApi(Build.VERSION_CODES.Q)
    @Override public void enableGeoFencing() {
    
        client.subscribe(this, logger);
    
        // The flag is set only after subscribe returns. If subscribe throws, the stored flag is
        // left unchanged.
        locationPreferences.setGeofenceEnabled(true);
        logger.verbose("Geofencing client has been enabled successfully.");
    }
    
    @Override public boolean isEnabled() {
        return locationPreferences.isGeofenceEnabled();
    }
    
    @Override public void onLocationChanged(final Location location) {
    
        logger.verbose(LogMessageBuilder
            .newBuilder("GeofencingClient triggered with location change. New location: ")
            .append(location.toString()).toString());
        logger.verbose("GeofencingClient scheduling a job to fetch nearby "
            + "geo-fences.");
    
        // The fixed unique work name with REPLACE means a newer location cancels any pending
        // registration job. Only the latest coordinates are then fetched.
        final Job job = new Job.Builder().setService(GeofenceRegistrationJobService.class)
            .setExtras(GeofenceRegistrationJobService.buildLocationInputData(
                location.getLatitude(),
                location.getLongitude()))
            .setUniqueWorkName("GeofenceRegistrationJobService")
            .setExistingWorkPolicy(ExistingWorkPolicy.REPLACE)
            .setConstraints(2)
            .build();
    
        AppConnectJobSchedulerProvider.getJobScheduler(config.getInstanceId())
            .schedule(job, null);
    }
}
