package com.valranix.appconnect.sdk.location;

import android.location.Location;

/**
 * Implementers of this interface are notified when a location change
 * occurs.
 *
 */
interface LocationChangeListener {
    
    /**
     * Called when a location change is received.
     * @param newLocation The location object that contains the new location information.
     */
    void onLocationChanged(final Location newLocation);
}
