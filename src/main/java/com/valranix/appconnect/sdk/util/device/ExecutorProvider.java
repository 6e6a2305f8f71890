package com.valranix.appconnect.sdk.util.device;

/**
 * Dependency handed to {@link DeviceManager} for its background work.
 */
final class ExecutorProvider {

}
