package com.valranix.appconnect.sdk.remoteconfig.response;

/**
 * A whole-number remote config value.
 */
public final class RemoteConfigIntegerItem extends RemoteConfigItem<Integer> {
}
