package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.util.Callback;

/**
 * Key-value storage in the KeyValue table.
 */
public interface KeyValueDBI {

    /**
     * The keys the SDK stores.
     */
    enum Key {
        CustomerId
    }

    void getString(Key key, Callback<String> callback);

    void setString(Key key, String value, Callback<Boolean> callback);

    void remove(Key key, Callback<Boolean> callback);
}
