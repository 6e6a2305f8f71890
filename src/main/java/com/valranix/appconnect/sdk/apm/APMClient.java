package com.valranix.appconnect.sdk.apm;

/**
 * Application performance monitoring: network calls measured and stored.
 */
public interface APMClient {

    void collect(APMRecord record);
}
