/*
 * Chooses the implementation behind a client interface at runtime. The constructor keeps the given
 * fallback and tries to load and instantiate a fixed remote snapshot class by reflection;
 * getDelegate then returns the remote instance if that worked, else the fallback.
 */
package com.valranix.appconnect.sdk.snapshot;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.util.Logger;

import java.lang.reflect.Constructor;

public class InterModuleClientBridge<T> {

    private final T client;

    private T remoteClient;

    @SuppressWarnings("unchecked")
    InterModuleClientBridge(@NonNull final Object client,
                            @NonNull final Logger logger,
                            @NonNull final Class[] ctorParamTypes,
                            @NonNull final Object... ctorParams) {

        // Unchecked cast: T is erased, so a fallback of the wrong type fails only where a caller
        // uses the returned value.
        this.client = (T) client;

        try {
            final String remoteClientQualifiedName = "com.valranix.appconnect.sdk.remote.snapshot.SnapshotRemoteClientImpl";
            final Class<?> clientClass = Class.forName(remoteClientQualifiedName);
            final Constructor<?> clientCtor = clientClass.getDeclaredConstructor(ctorParamTypes);
            this.remoteClient = (T) clientCtor.newInstance(ctorParams);
        } catch (final ClassNotFoundException e) {
            // A missing class is the expected case when the remote module is absent, so it is only
            // verbose; any other failure, such as no matching constructor, is logged as an error
            // and the fallback stays in use.
            logger.verbose("Remote client not found in classpath: " +
                    "com.valranix.appconnect.sdk.remote.snapshot.SnapshotRemoteClientImpl");
        } catch (final Exception e) {
            logger.error("an error occurred while accessing to remote client", e);
        }
    }

    @NonNull
    final T getDelegate() {
        return remoteClient != null ? remoteClient : client;
    }

}
