package app.service;

import v8.d_2;

/**
 * Passes an anonymous ServiceMarker subclass, not the interface itself, together with its class.
 */
public abstract class ServiceLocator {
    public static d_2 getService() {
        return d_2.j(new ServiceMarker() {
        }, ServiceMarker.class);
    }
}
