package com.valranix.appconnect.sdk.util.device;

/**
 * Device information source given to the device manager.
 */
public final class DeviceInfoProvider {
}
