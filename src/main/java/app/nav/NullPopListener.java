/*
 * PopListenerBase subclass constructed through the marker constructor with null.
 */
package app.nav;

public final class NullPopListener extends PopListenerBase {
    public NullPopListener() {
        super(null);
    }
}
