/*
 * Each call builds a new Firebase Component that provides a fresh anonymous ServiceMarker
 * instance.
 */
package app.service;

import com.google.firebase.components.Component;

public abstract class ServiceLocator {
    public static Component getService() {
        return Component.of(new ServiceMarker() {
        }, ServiceMarker.class);
    }
}
