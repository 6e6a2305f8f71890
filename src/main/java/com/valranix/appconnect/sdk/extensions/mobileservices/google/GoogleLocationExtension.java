/*
 * Implements AppConnect's location extension on Google Play services. It registers and removes
 * geofences through the geofencing client, requests location updates through a fused location
 * client, and decodes the broadcasts those services send back. AppConnect geofences become
 * circular Play services geofences that watch enter and exit, never expire, and are added in one
 * request with no initial trigger. When an add fails with status code 1001, the extension removes
 * every geofence tied to the PendingIntent and retries the add exactly once. The broadcast
 * handlers return null for intents they do not handle, and otherwise return a transition or a
 * location.
 */
package com.valranix.appconnect.sdk.extensions.mobileservices.google;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.location.AppConnectGeofenceTransition;
import com.valranix.appconnect.sdk.location.AppConnectLocationRequest;
import com.valranix.appconnect.sdk.mobileservices.protocol.LocationExtension;
import com.valranix.appconnect.sdk.mobileservices.protocol.MobileServiceExtension;
import com.valranix.appconnect.sdk.network.models.AppConnectGeofence;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationServices;

class GoogleLocationExtension extends MobileServiceExtension implements LocationExtension {

    private final Logger logger;
    /**
     * Created once from the constructor context and reused to both request and remove location
     * updates. Geofence calls instead fetch a geofencing client from the application context on
     * each call.
     */
    private final com.google.android.gms.location.FusedLocationProviderClient locationClient;

    /**
     * Maps the two transition codes this class accepts to log text. Any other value gets a generic
     * label, though onGeofenceTransitionBroadcastReceived filters such values out before calling
     * this.
     */
    private String describeTransition(int geofenceTransition) {
        switch (geofenceTransition) {
            case 1:
                return "Entered into geofence area";
            case 2:
                return "Exit from geofence area";
            default:
                return "Unknown geofence transition";
        }
    }

    /**
     * Builds a verbose log line. For example, code 1 with request ids a and b gives "Entered into
     * geofence area: a, b", and an empty list leaves nothing after the colon.
     */
    @SuppressWarnings("SameParameterValue")
    private String describeTransitionDetails(
            final int geofenceTransition,
            final List<Geofence> geofences) {

        String geofenceTransitionDetails = describeTransition(geofenceTransition);

        ArrayList<String> triggeringGeofencesIdsList = new ArrayList<>();
        for (Geofence geofence : geofences) {
            triggeringGeofencesIdsList.add(geofence.getRequestId());
        }
        String triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList);

        return geofenceTransitionDetails + ": " + triggeringGeofencesIdsString;
    }

    /**
     * Wraps every converted geofence into a single request. Any IllegalArgumentException raised
     * while building it is caught in addGeofences and sent to the error callback.
     */
    private GeofencingRequest buildGeofencingRequest(ArrayList<Geofence> geofenceList) {

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        // No initial trigger
        builder.setInitialTrigger(0);

        builder.addGeofences(geofenceList);

        return builder.build();
    }

    /**
     * Returns a new mutable list in every case, empty for null or empty input, so callers never
     * receive null.
     */
    private ArrayList<Geofence> toGeofences(List<AppConnectGeofence> connectGeofences) {
        ArrayList<Geofence> gmsGeofences = new ArrayList<>();
        if (connectGeofences == null || connectGeofences.isEmpty()) {
            return gmsGeofences;
        }

        // Each AppConnect geofence id becomes the Play services request id, and those request ids
        // are what onGeofenceTransitionBroadcastReceived hands back for a transition.
        for (AppConnectGeofence connectGeofence : connectGeofences) {
            // Transitions: enter (1) | exit (2); never expires (-1)
            gmsGeofences.add(new Geofence.Builder()
                    .setRequestId(connectGeofence.getGeofenceId())
                    .setCircularRegion(
                            connectGeofence.getLatitude(),
                            connectGeofence.getLongitude(),
                            connectGeofence.getRadius())
                    .setTransitionTypes(3)
                    .setExpirationDuration(-1L)
                    .build());
        }
        return gmsGeofences;
    }

    /**
     * Gives true only for an ApiException whose status code is 1001. Any other exception type is
     * rejected through the swallowed cast failure, and a null input passes the cast and is
     * rejected by the null check.
     */
    private boolean isTooManyGeofences(Exception exception) {
        boolean result = false;
        try {
            com.google.android.gms.common.api.ApiException geofenceException =
                    (com.google.android.gms.common.api.ApiException) exception;
            if (geofenceException != null) {
                result = geofenceException.getStatusCode() == 1001;
            }
        } catch (ClassCastException ignored) {
        }
        return result;
    }

    /**
     * The add is started from inside the removal's success callback, so removal always finishes
     * first. The nested add passes false for replaceIfTooMany, which limits the work to one remove
     * plus one re-add. A failure in either step reaches errorCallback, and successCallback is then
     * not called.
     */
    private void replaceGeofences(final List<AppConnectGeofence> geofences,
                                  final PendingIntent pendingIntent,
                                  final Callback<Void> successCallback,
                                  final Callback<Exception> errorCallback) {
        logger.debug("Trying to delete old geofences and add the news");
        // Delete everything then add new ones
        removeGeofences(pendingIntent, new Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                logger.debug("Old geofences deleted successfully, trying to add news");
                // If this add fails as too-many again, the failure goes to errorCallback and no
                // further replace pass is started.
                addGeofences(geofences, pendingIntent, new Callback<Void>() {
                    @Override
                    public void onComplete(Void result) {
                        logger.debug(
                                "Following geofences has been successfully added" +
                                        String.valueOf(geofences));
                        if (successCallback != null) {
                            successCallback.onComplete(null);
                        }
                    }
                }, new Callback<Exception>() {
                    @Override
                    public void onComplete(Exception e) {
                        logger.error("Geofences could not be added due to ", e.toString());
                        if (errorCallback != null) {
                            errorCallback.onComplete(e);
                        }
                    }
                }, false);
            }
        }, new Callback<Exception>() {
            @Override
            public void onComplete(Exception e) {
                logger.error("Could not delete geofences", e);
                if (errorCallback != null) {
                    errorCallback.onComplete(e);
                }
            }
        });
    }

    /**
     * Binds the fused location client to the given context at construction; geofence calls later
     * use the context from ApplicationContextProvider instead.
     */
    GoogleLocationExtension(final Context context,
                            final Logger logger) {
        super(context);
        this.logger = logger;
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void addGeofences(final List<AppConnectGeofence> geofences,
                             final PendingIntent pendingIntent,
                             final Callback<Void> successCallback,
                             final Callback<Exception> errorCallback) {
        // The public entry point allows one replace pass on a too-many failure; the nested call
        // from replaceGeofences passes false.
        addGeofences(geofences, pendingIntent, successCallback, errorCallback, true);
    }

    @SuppressLint("MissingPermission")
    private void addGeofences(final List<AppConnectGeofence> geofences,
                              final PendingIntent pendingIntent,
                              final Callback<Void> successCallback,
                              final Callback<Exception> errorCallback,
                              final boolean replaceIfTooMany) {
        final GeofencingRequest request;
        // Conversion and request building run synchronously. A failure there is reported through
        // errorCallback, and no request reaches Play services.
        try {
            request = buildGeofencingRequest(toGeofences(geofences));
        } catch (IllegalArgumentException e) {
            if (errorCallback != null) {
                errorCallback.onComplete(e);
            }
            return;
        }
        // Both listeners fire only when the returned task finishes, so this method returns before
        // the outcome is known.
        LocationServices
                .getGeofencingClient(ApplicationContextProvider
                        .getInstance()
                        .getContext())
                .addGeofences(
                        request,
                        pendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(final Void aVoid) {
                        if (successCallback != null) {
                            successCallback.onComplete(aVoid);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On status 1001 with retries allowed, replaceGeofences takes over both
                        // callbacks. Any other failure, including a second 1001 during a replace
                        // pass, goes straight to errorCallback.
                        if (replaceIfTooMany && isTooManyGeofences(e)) {
                            replaceGeofences(geofences, pendingIntent, successCallback,
                                    errorCallback);
                        } else {
                            if (errorCallback != null) {
                                errorCallback.onComplete(e);
                            }
                        }
                    }
                });
    }

    @Override
    public int getLocationUpdatePriority() {
        // A fixed priority reported to callers. requestLocationUpdates does not use it; it applies
        // the priority carried in the AppConnectLocationRequest.
        return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
    }

    @Override
    public AppConnectGeofenceTransition onGeofenceTransitionBroadcastReceived(final Intent intent) {

        // Errors are checked first, so an event with an error returns null before any transition
        // is read.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.getErrorCode());
            logger.error("GeofenceBroadcastReceiver event has error. Skipping action" + errorMessage);
            return null;
        }

        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        // Only enter (1) and exit (2) continue. Anything else returns null, which guarantees the
        // mapping below always assigns a transition name.
        if (geofenceTransition != 1 &&
                geofenceTransition != 2) {
            logger.debug("Unknown geo-fence transition received :" + geofenceTransition);
            return null;
        }

        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
        logger.verbose(
                "LocationExtension#onGeofenceTransitionBroadcastReceived transition details"
                        + describeTransitionDetails(geofenceTransition, triggeringGeofences));

        // Copies the request ids into an array in event order. For an enter event on ids a and b,
        // the result is ON_ENTER with [a, b].
        String[] triggeringGeofencesIds =
                new String[geofencingEvent.getTriggeringGeofences().size()];
        for (int i = 0; i < triggeringGeofencesIds.length; i++) {
            triggeringGeofencesIds[i] = geofencingEvent.getTriggeringGeofences().get(
                    i).getRequestId();
        }

        String transition = null;

        if (geofenceTransition == 1) {
            transition = "ON_ENTER";
        } else if (geofenceTransition == 2) {
            transition = "ON_EXIT";
        }

        return new AppConnectGeofenceTransition(transition, triggeringGeofencesIds);
    }

    @Override
    public Location onLocationChangeBroadcastReceived(final Intent intent) {
        // An availability intent is only logged and yields null. This check runs before the result
        // check, so such an intent never reaches extraction.
        if (LocationAvailability.hasLocationAvailability(intent)) {
            LocationAvailability locationAvailability = LocationAvailability.extractLocationAvailability(intent);
            if (locationAvailability.isLocationAvailable()) {
                logger.verbose("Location become available");
            } else {
                logger.verbose("Location become unavailable");
            }
            return null;
        }

        // Intents that carry neither availability nor a location result also return null.
        if (!LocationResult.hasResult(intent)) {
            logger.verbose("Unknown location change intent received");
            return null;
        }

        LocationResult result = LocationResult.extractResult(
                intent);
        // Only the newest location of a batched result is returned; any earlier locations in the
        // same intent are dropped.
        return result.getLastLocation();
    }

    @Override
    public void removeGeofences(final PendingIntent pendingIntent,
                                final Callback<Void> successCallback,
                                final Callback<Exception> errorCallback) {
        // Removes every geofence registered with this PendingIntent, not a chosen subset.
        // replaceGeofences relies on this to clear the registration before re-adding.
        LocationServices
                .getGeofencingClient(ApplicationContextProvider
                        .getInstance()
                        .getContext())
                .removeGeofences(pendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        if (successCallback != null) {
                            successCallback.onComplete(result);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        if (errorCallback != null) {
                            errorCallback.onComplete(exception);
                        }
                    }
                });
    }

    @Override
    public void removeLocationUpdates(final PendingIntent pendingIntent) {
        // The returned task is not observed, so a failed removal is not reported to anyone.
        locationClient.removeLocationUpdates(pendingIntent);
    }

    @TargetApi(29)
    @Override
    public void requestLocationUpdates(final AppConnectLocationRequest locationRequest,
                                       final PendingIntent pendingIntent) {
        // Copies interval, fastest interval, priority and smallest displacement from the
        // AppConnect request into a Play services request, passing each value through unchanged.
        LocationRequest request =
                LocationRequest
                        .create()
                        .setInterval(locationRequest.getInterval())
                        .setFastestInterval(locationRequest.getFastestInterval())
                        .setPriority(locationRequest.getPriority())
                        .setSmallestDisplacement(locationRequest.getSmallestDisplacement());

        locationClient.requestLocationUpdates(request, pendingIntent);
    }
}
