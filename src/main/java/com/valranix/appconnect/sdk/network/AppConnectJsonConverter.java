/*
 * Converts between JSON and Java objects through Moshi adapters, and returns null instead of
 * throwing when conversion fails. Every method first asks JsonAdapterProvider for an adapter and
 * stops with null (or writes nothing) when none can be built. getInstance lazily builds one shared
 * converter, wiring the provider to the Moshi instance from MoshiProvider. fromMap chains both
 * directions: it encodes a string map as JSON text, then decodes that text into the target class.
 */
package com.valranix.appconnect.sdk.network;

import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

public final class AppConnectJsonConverter {

    /**
     * Yields null rather than throwing when Moshi cannot build an adapter, which is why every
     * method below checks for null before using it.
     */
    private final JsonAdapterProvider mAdapterProvider;

    private final Logger mLogger;

    /**
     * Written only inside the synchronized getInstance; volatile makes the published instance
     * visible to other threads.
     */
    private static volatile AppConnectJsonConverter sInstance;

    /**
     * A missing adapter, an I/O error or JSON that does not match classOfT all give null, and
     * unlike the other readers this one logs nothing.
     */
    @SuppressWarnings("unchecked")
    public <T> T fromJson(String json, Class<T> classOfT) {
        try {
            JsonAdapter<T> adapter = mAdapterProvider.adapterFor(classOfT);
            if (adapter == null) {
                return null;
            }

            return adapter.fromJson(json);
        } catch (IOException | JsonDataException e) {
            return null;
        }
    }

    /**
     * The adapter is chosen by the runtime class, so a subclass instance is written with the
     * subclass's fields; any exception is logged and turned into null.
     */
    @SuppressWarnings("unchecked")
    public String toJson(Object toSerialize) {
        try {
            JsonAdapter<Object> adapter =
                    (JsonAdapter<Object>) mAdapterProvider.adapterFor(toSerialize.getClass());

            if (adapter == null) {
                return null;
            }

            return adapter.toJson(toSerialize);
        } catch (Exception e) {
            mLogger.error("Could not convert object to json", e.toString());
            return null;
        }
    }

    /**
     * Use this overload for generic targets such as Types.newParameterizedType(List.class,
     * String.class); the caller must cast the Object result.
     */
    public Object fromJson(String json, Type typeOfT) {
        try {
            JsonAdapter<Object> adapter = mAdapterProvider.adapterFor(typeOfT);
            if (adapter == null) {
                return null;
            }

            return adapter.fromJson(json);
        } catch (IOException | JsonDataException e) {
            mLogger.error("Could not convert json string to type " + typeOfT, e.toString());
            return null;
        }
    }

    /**
     * Streams into a writer the caller owns; only IOException is caught, and nothing is written
     * when no adapter exists.
     */
    public <T> void toJson(final JsonWriter writer, final T toSerialize,
                           final Class<T> classOfT) {
        try {
            final JsonAdapter<T> adapter = mAdapterProvider.adapterFor(classOfT);
            if (adapter == null) {
                return;
            }
            adapter.toJson(writer, toSerialize);
        } catch (IOException e) {
            mLogger.error("Could not convert " + toSerialize.getClass() + " to json", e);
        }
    }

    /**
     * Consumes the next value from the reader, so the reader's position moves even when null is
     * returned after a data error.
     */
    public <T> T fromJson(final JsonReader reader, final Class<T> classOfT) {
        try {
            final JsonAdapter<T> adapter = mAdapterProvider.adapterFor(classOfT);
            if (adapter == null) {
                return null;
            }
            return adapter.fromJson(reader);
        } catch (IOException | JsonDataException e) {
            mLogger.error("Could not convert json to " + classOfT, e.toString());
            return null;
        }
    }

    /**
     * Round-trips through text: a map {"name" -> "a"} becomes {"name":"a"}, which is then decoded,
     * so each key must match a JSON field name of classOfT.
     */
    public <T> T fromMap(Map<String, String> map, Class<T> classOfT) {
        Type mapOfString = Types.newParameterizedType(Map.class, String.class, String.class);
        JsonAdapter<Map<String, String>> adapter = mAdapterProvider.adapterFor(mapOfString);

        if (adapter == null) {
            return null;
        }

        String json;

        try {
            json = adapter.toJson(map);
        } catch (Exception e) {
            mLogger.error("Could not convert map to json", e.toString());
            return null;
        }

        try {
            JsonAdapter<T> objectAdapter = mAdapterProvider.adapterFor(classOfT);

            if (objectAdapter == null) {
                return null;
            }

            return objectAdapter.fromJson(json);

        } catch (IOException | JsonDataException e) {
            mLogger.error("Could not convert json payload to object", e.toString());
        }

        return null;
    }

    /**
     * Package-private so a provider and logger can be supplied directly instead of the shared
     * defaults.
     */
    AppConnectJsonConverter(JsonAdapterProvider jsonAdapterProvider, ConnectLog logger) {
        mAdapterProvider = jsonAdapterProvider;
        mLogger = logger;
    }

    /**
     * The first call builds the provider and converter; later calls return the same object.
     */
    public static synchronized AppConnectJsonConverter getInstance() {
        if (sInstance == null) {
            sInstance = new AppConnectJsonConverter(
                    new JsonAdapterProvider(
                            MoshiProvider.getMoshi(),
                            new ConnectLog("JsonAdapterProvider")
                    ),
                    new ConnectLog("JsonConverter")
            );
        }
        return sInstance;
    }
}
