package helpers;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.norsavio.mobilx.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

/**
 * The device location for the station screens: whether the user allowed location use (the app's
 * Google consent and the runtime permission), whether GPS or network location is on, and the
 * last position found. Positions come from the platform LocationManager: the last known one at
 * once, then one fresh update.
 */
public final class LocationHandler {
    private final Context context;
    private final LocationManager manager;
    private Location lastLocation;
    // The consent popup for a null showPopup argument is shown once per handler
    private boolean consentPopupShown;
    // The receiver still waiting for a location provider to be turned on, if any
    private BroadcastReceiver providerReceiver;

    public LocationHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGpsEnabled() {
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isNetworkEnabled() {
        return manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isLocationEnabled() {
        return isGpsEnabled() || isNetworkEnabled();
    }

    public Double getLatitude() {
        return lastLocation == null ? null : lastLocation.getLatitude();
    }

    public Double getLongitude() {
        return lastLocation == null ? null : lastLocation.getLongitude();
    }

    public boolean getHasLocation() {
        return lastLocation != null;
    }

    /**
     * True when the user has given the app's consent to location use (the Google text of the
     * permissions screen). Otherwise a popup offers openPermissions (the permissions screen):
     * always for showPopup true, never for false, and once per handler for null.
     */
    public boolean ensurePermission(Boolean showPopup, Function0<Unit> openPermissions) {
        Intrinsics.checkNotNullParameter(openPermissions, "openPermissions");
        if (((App) context.getApplicationContext()).isGoogleAllowed()) {
            return true;
        }
        boolean show = showPopup == null ? !consentPopupShown : showPopup;
        if (show) {
            consentPopupShown = true;
            new AlertDialog.Builder(context)
                    .setMessage(R.string.Common_Alert_Permission_Location)
                    .setPositiveButton(R.string.Common_Button_Continue, (dialog, which) -> openPermissions.invoke())
                    .show();
        }
        return false;
    }

    public boolean checkPermission(Boolean showPopup, Function0<Unit> openPermissions) {
        return ensurePermission(showPopup, openPermissions);
    }

    public boolean checkAvailability(Boolean showPopup, Function0<Unit> openPermissions) {
        return ensurePermission(showPopup, openPermissions);
    }

    /**
     * Finds the position and runs action once it is known: at once with the last known position,
     * else after the first fresh update. Without the runtime permission nothing happens.
     */
    public void retrieve(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        boolean[] done = {false};
        observe(location -> {
            if (location != null && !done[0]) {
                done[0] = true;
                action.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    /** Reports the position as LatLng, or null when no provider is on or permission is missing. */
    public void requestLocation(Function1<? super LatLng, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!isPermissionGranted() || !isLocationEnabled()) {
            listener.invoke(null);
            return;
        }
        observe(location -> {
            listener.invoke(location == null ? null : new LatLng(location.getLatitude(), location.getLongitude()));
            return Unit.INSTANCE;
        });
    }

    /** Passes the last known position (if any) at once, then one fresh position when it arrives. */
    @SuppressWarnings("MissingPermission")
    public void observe(Function1<? super Location, Unit> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (manager == null || !isPermissionGranted()) {
            return;
        }
        String provider = isGpsEnabled() ? LocationManager.GPS_PROVIDER
                : isNetworkEnabled() ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            return;
        }
        Location known = manager.getLastKnownLocation(provider);
        if (known != null) {
            lastLocation = known;
            observer.invoke(known);
        }
        manager.requestLocationUpdates(provider, 0L, 0f, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                lastLocation = location;
                observer.invoke(location);
            }
        }, Looper.getMainLooper());
    }

    public void openLocationSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void requestEnableLocation(Activity activity) {
        openLocationSettings(activity);
    }

    /**
     * Runs retry now when a location provider is on; otherwise opens the location settings and
     * runs retry once a provider is turned on.
     */
    public void enableLocation(Function0<Unit> retry) {
        Intrinsics.checkNotNullParameter(retry, "retry");
        if (isLocationEnabled()) {
            retry.invoke();
            return;
        }
        Context app = context.getApplicationContext();
        if (providerReceiver != null) {
            app.unregisterReceiver(providerReceiver);
        }
        providerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (isLocationEnabled()) {
                    app.unregisterReceiver(this);
                    if (providerReceiver == this) {
                        providerReceiver = null;
                    }
                    retry.invoke();
                }
            }
        };
        app.registerReceiver(providerReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Tells the user the position could not be used; onConfirm runs when they press OK. */
    public void showLocationPopup(Context context, Function0<Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        new AlertDialog.Builder(context)
                .setTitle(R.string.Common_Alert_Notice)
                .setMessage(R.string.Common_Location_Error)
                .setPositiveButton(R.string.Common_Button_Ok, (dialog, which) -> onConfirm.invoke())
                .show();
    }

    public void showLocationSettingsDialog(Activity activity, Function0<Unit> onConfirm) {
        showLocationPopup(activity, onConfirm);
    }

    /** Explains why the location permission is needed; onConfirm runs when the user goes on. */
    public void showPermissionRationale(String message, Function0<Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.Common_Button_Continue, (dialog, which) -> onConfirm.invoke())
                .show();
    }

    public void showInfo(String message, Function0<Unit> onClose) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.Common_Button_Ok, (dialog, which) -> onClose.invoke())
                .show();
    }
}
