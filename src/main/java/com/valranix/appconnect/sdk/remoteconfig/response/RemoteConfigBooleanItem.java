package com.valranix.appconnect.sdk.remoteconfig.response;

/**
 * An on/off remote config value.
 */
public final class RemoteConfigBooleanItem extends RemoteConfigItem<Boolean> {
}
