package com.valranix.appconnect.sdk.util.device;

import android.text.TextUtils;

import java.util.UUID;

/**
 * Resolves the device id in the background, stores it and notifies the device manager's callbacks.
 */

final class DeviceIdInitializer implements Runnable {

    final DeviceManager deviceManager;

    DeviceIdInitializer(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }


    @Override
    public final void run() {

        // Get the device's Advertising ID
        String deviceId = new AdvertisingIdProvider(deviceManager.contextProvider).getAdvertisingId();

        // Fallback order: advertising id, then Android ID below API 29 only, then a random UUID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceManager.logger.debug("Can't find advertising ID.");

            if (!deviceManager.buildInfoProvider.isAtLeastApi29()) {
                // The Android ID fallback is only used below API level 29.

                deviceManager.logger.debug("falling back to AndroidId");

                deviceId = new AndroidIdProvider(deviceManager.contextProvider).getAndroidId();
            }
        }

        if (TextUtils.isEmpty(deviceId)) {

            // Device's Advertising ID and Android ID is not available at all.
            // This passes a new random UUID to the deviceId.

            deviceManager.logger.debug("falling back to UUID");

            // The UUID is stored below, so later launches read it back instead of resolving again.
            deviceId = UUID.randomUUID().toString();
        }

        if (!TextUtils.isEmpty(deviceId)) {
            // Saving the lately found device id into preferences and notifies the callbacks
            deviceManager.deviceInformation.setDeviceId(deviceId);

            deviceManager.getDevice().setDeviceId(deviceId);

            DeviceManager.notifyDeviceIdCallbacks(deviceManager);
        }

    }
}
