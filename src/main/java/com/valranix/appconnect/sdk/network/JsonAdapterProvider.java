/*
 * Wraps Moshi adapter lookup so that a failure to build an adapter is logged and reported as null
 * instead of an exception.
 */
package com.valranix.appconnect.sdk.network;

import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

final class JsonAdapterProvider {

    private final Moshi moshi;

    private final Logger logger;

    /**
     * Used for parameterized types, such as the Map<String, String> built in
     * AppConnectJsonConverter.fromMap.
     */
    public final <T> JsonAdapter<T> adapterFor(Type typeOfT) {
        JsonAdapter<T> adapter;

        try {
            adapter = moshi.adapter(typeOfT);
        } catch (Exception e) {
            logger.error("Could not create adapter for type " + typeOfT, e.toString());
            return null;
        }

        return adapter;
    }

    /**
     * Chosen at compile time whenever a Class is passed, so the log message can say whether a
     * class or a generic type failed.
     */
    public final <T> JsonAdapter<T> adapterFor(Class<T> classOfT) {
        JsonAdapter<T> adapter;

        try {
            adapter = moshi.adapter(classOfT);
        } catch (Exception e) {
            logger.error("Could not create adapter for class " + classOfT, e.toString());
            return null;
        }

        return adapter;
    }

    JsonAdapterProvider(Moshi moshi, ConnectLog logger) {
        this.moshi = moshi;
        this.logger = logger;
    }
}
