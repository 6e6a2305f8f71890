package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.util.Callback;

import java.util.List;

/**
 * Asynchronous storage of one record type; results arrive on the main thread.
 */
public interface AppConnectDataDBI<T> {

    void insert(T record, Callback<Boolean> callback);

    void deleteRecords(List<T> records, Callback<Boolean> callback);

    void getRecordCount(Callback<Long> callback);

    void getTopRecords(Callback<List<T>> callback, int limit);
}
