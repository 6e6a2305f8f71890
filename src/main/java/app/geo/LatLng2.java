/*
 * Holds a latitude and longitude by passing both unchanged to b_2.
 */
package app.geo;

import qa.b_2;

public class LatLng2 extends b_2 {
    public LatLng2(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
