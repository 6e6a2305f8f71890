package com.valranix.appconnect.sdk.remoteconfig;

/**
 * Where the last fetched remote config is kept.
 */
public interface RemoteConfigFileHandler {

    String read();
}
