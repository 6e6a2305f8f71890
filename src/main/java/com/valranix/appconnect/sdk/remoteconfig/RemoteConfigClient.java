package com.valranix.appconnect.sdk.remoteconfig;


/**
 * Remote configuration of the SDK fetched from the server.
 */
public interface RemoteConfigClient {

    RemoteConfig getActiveConfig();
}
