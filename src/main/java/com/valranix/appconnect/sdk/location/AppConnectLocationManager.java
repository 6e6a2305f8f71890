/*
 * Process-wide singleton that owns location updates and geofence registration for the SDK. At
 * creation it picks a platform LocationExtension, and it forwards geofence add and remove calls
 * and incoming broadcasts to that extension. Subscribers are kept in a list: the first
 * subscription starts a LocationUpdateRunnable thread, and removing the last subscriber stops
 * updates. A small state machine guarded by the shared lock, and also written by the runnable and
 * its exception handler, keeps updates from being requested twice.
 */
package com.valranix.appconnect.sdk.location;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.R;
import com.valranix.appconnect.sdk.mobileservices.protocol.LocationExtension;
import com.valranix.appconnect.sdk.mobileservices.protocol.MobileServiceProtocol;
import com.valranix.appconnect.sdk.network.models.AppConnectGeofence;
import com.valranix.appconnect.sdk.util.AppConnectResourceRepository;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

final class AppConnectLocationManager {

    /**
     * Guards state across the subscribing thread, the update thread and the exception handler; it
     * is also held while updates are requested or removed.
     */
    static final Object lock = new Object();

    static final int STATE_NO_UPDATE = 1;

    static final int STATE_REQUEST_LOCATION_UPDATE = 2;

    static final int STATE_HAS_A_VALID_LOCATION_UPDATE = 3;

    private PendingIntent locationIntent;

    /**
     * Starts at 0, which matches none of the constants; subscribe treats 0 the same as
     * STATE_NO_UPDATE.
     */
    int state;

    private final ArrayList<LocationChangeListener> subscribers = new ArrayList<>();

    final LocationExtension locationExtension =
            createLocationExtension(ApplicationContextProvider.getInstance(),
                    new ConnectLog("AppConnectLocationApiServices"));

    /**
     * Must stay declared after locationExtension, because field initializers run in textual order
     * and createLocationRequest reads the extension's priority.
     */
    final AppConnectLocationRequest locationRequest = createLocationRequest();

    private static AppConnectLocationManager instance;

    private AppConnectLocationManager() {

    }

    static synchronized AppConnectLocationManager getInstance() {
        if (instance == null) {
            instance = new AppConnectLocationManager();
        }
        return instance;
    }

    /**
     * Interval, fastest interval and minimum displacement come from integer resources, while the
     * priority depends on the chosen platform extension.
     */
    private AppConnectLocationRequest createLocationRequest() {
        final int interval =
                AppConnectResourceRepository.getInstance()
                        .getInteger(R.integer.appConnect_location_request_interval);

        final int fastestInterval =
                AppConnectResourceRepository.getInstance()
                        .getInteger(R.integer.appConnect_location_request_fastest_interval);

        final int minDisplacementMeter =
                AppConnectResourceRepository.getInstance()
                        .getInteger(R.integer.appConnect_location_request_min_displacement_meter);

        final int locationUpdatePriority = locationExtension.getLocationUpdatePriority();

        return new AppConnectLocationRequest(interval, fastestInterval, locationUpdatePriority, minDisplacementMeter);
    }

    final void addGeofences(final List<AppConnectGeofence> geofences,
                            final PendingIntent pendingIntent,
                            final Callback<Void> successCallback,
                            final Callback<Exception> failureCallback
    ) {
        locationExtension.addGeofences(geofences, pendingIntent, successCallback, failureCallback);
    }

    final void removeGeofences(final PendingIntent geofencePendingIntent,
                               final Callback<Void> successCallback,
                               final Callback<Exception> failureCallback) {
        locationExtension.removeGeofences(geofencePendingIntent, successCallback, failureCallback);
    }

    /**
     * Returns the extension of the first ServiceLoader provider, in loader order, that reports its
     * mobile services available on this device. If no provider does, or none is registered, an
     * UnavailableLocationExtension is used.
     */
    private static LocationExtension createLocationExtension(final ApplicationContextProvider provider, final ConnectLog log){
        final Context context = provider.getContext();
        final Iterator<MobileServiceProtocol> providers = ServiceLoader.load(MobileServiceProtocol.class).iterator();
        if(providers.hasNext()){
            while(providers.hasNext()){
                MobileServiceProtocol serviceProtocol = providers.next();
                if(serviceProtocol.isMobileServicesAvailable(context)){
                    return serviceProtocol.getLocationExtension(context, log);
                }
            }
        }

        return new UnavailableLocationExtension(log);
    }

    /**
     * Creates the broadcast PendingIntent once and caches it, so requesting and removing updates
     * use the same intent.
     */
    static PendingIntent ensureLocationIntent(AppConnectLocationManager manager) {
        if (manager.locationIntent == null) {
            manager.locationIntent = AppConnectLocationChangeBroadcastReceiver.newIntent();
        }

        return manager.locationIntent;
    }

    @TargetApi(29)
    final void subscribe(final LocationChangeListener locationChangeListener, final Logger logger) {
        // A listener already in the list, compared by equals, is rejected with an error log rather
        // than added twice.
        if (!subscribers.contains(locationChangeListener)) {
            subscribers.add(locationChangeListener);

            synchronized (lock) {
                // A new request starts only from the initial state or STATE_NO_UPDATE; while a
                // request is pending or active, a new subscriber just joins the list. The state is
                // set before the lock is released, so the runnable, which must take the lock
                // before checking, always sees STATE_REQUEST_LOCATION_UPDATE.
                if (state != STATE_HAS_A_VALID_LOCATION_UPDATE
                        && state != STATE_REQUEST_LOCATION_UPDATE) {
                    Thread thread = new Thread(new LocationUpdateRunnable(this, logger));
                    thread.setUncaughtExceptionHandler(
                            new LocationUpdateExceptionHandler(this, logger));
                    thread.start();
                    state = STATE_REQUEST_LOCATION_UPDATE;
                }
            }

            logger.debug("Subscribed to location changes.");
        } else {
            logger.error("You already have a subscription with this subscriber !");
        }
    }

    final void unsubscribe(final LocationChangeListener subscriber, final Logger logger) {
        subscribers.remove(subscriber);

        // Updates are removed only when the last subscriber leaves. Setting STATE_NO_UPDATE also
        // makes a runnable that is still waiting return without requesting.
        if (subscribers.isEmpty()) {
            logger.debug("No Subscriber found, stopping location updates...");

            // Try to remove updates even state is not valid.
            synchronized (lock) {
                locationExtension.removeLocationUpdates(ensureLocationIntent(this));
                state = STATE_NO_UPDATE;
            }
        }

        logger.debug("Unsubscribed from location changes.");
    }

    public final void onLocationBroadcast(final Intent intent){
        final Location location =
                locationExtension.onLocationChangeBroadcastReceived(intent);

        // A broadcast that yields no location is ignored; otherwise every current subscriber
        // receives it, in subscription order.
        if (location != null) {
            for (LocationChangeListener subscriber : subscribers) {
                subscriber.onLocationChanged(location);
            }
        }
    }

    /**
     * The geofence receiver treats a null result here as no transition and drops the broadcast.
     */
    public final AppConnectGeofenceTransition onGeofenceTransition(final Intent intent){
        return locationExtension.onGeofenceTransitionBroadcastReceived(intent);
    }
}
