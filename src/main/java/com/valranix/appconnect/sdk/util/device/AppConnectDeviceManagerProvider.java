package com.valranix.appconnect.sdk.util.device;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.AppConnectSystemServiceRepository;
import com.valranix.appconnect.sdk.util.BuildInfoProvider;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Creates instances of {@link DeviceManager} to facilitate management of the
 * internal device metrics.
 *
 * @see DeviceManager
 */
public final class AppConnectDeviceManagerProvider {

    /**
     * No instances; managers are created only through the static factory below.
     */
    private AppConnectDeviceManagerProvider() {

    }

    /**
     * Creates a {@link DeviceManager} whose repositories are taken from the
     * {@link ApplicationContextProvider}, and starts resolving the device id if it is missing.
     *
     * @see DeviceManager
     *
     * @return DeviceManager instance
     */
    public static synchronized AppConnectDeviceManager getDeviceManager(String name, Logger logger, String framework, BuildInfoProvider buildInfoProvider) {
        ApplicationContextProvider applicationContextProvider = ApplicationContextProvider.getInstance();

        // The name becomes the tracker id of DevicePreferences, so managers created with different
        // names read and write separate stored values.
        DeviceManager deviceManager = new DeviceManager(applicationContextProvider.getResourceRepository(),
                new AppConnectSystemServiceRepository(applicationContextProvider),
                applicationContextProvider,
                new DevicePreferences(applicationContextProvider, name),
                new ExecutorProvider(), new DeviceInfoProvider(), buildInfoProvider, framework, logger);

        // Called after construction because the device object is built from the stored id. Only a
        // null or empty id starts a background thread, and each new manager does its own check.
        deviceManager.requestDeviceIdIfMissing();

        return deviceManager;
    }

}
