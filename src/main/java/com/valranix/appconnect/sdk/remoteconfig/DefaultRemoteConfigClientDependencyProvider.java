/*
 * Supplies the remote config client and the fetch worker with their collaborators, all built from
 * one AppConnect config. The local config file store is created once in the constructor and
 * returned on every getter call. The device property, job scheduler, remote config service and
 * session controller are fetched through their providers each time they are requested.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateControllerProvider;
import com.valranix.appconnect.sdk.network.AppConnectServiceProvider;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobScheduler;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobSchedulerProvider;
import com.valranix.appconnect.sdk.util.DelayedTaskExecutor;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManagerProvider;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.io.File;

public class DefaultRemoteConfigClientDependencyProvider implements RemoteConfigClientDependencyProvider {

    private final AppConnectConfig config;
    private final AppConnectDeviceManager deviceManager;
    private final DelayedTaskExecutor delayedTaskExecutor;
    private final CurrentTimeProvider timeProvider;
    private final Logger logger;
    private final FileRemoteConfigStore fileHandler;

    public DefaultRemoteConfigClientDependencyProvider(final AppConnectConfig appConnectConfig,
                                                       final AppConnectDeviceManager deviceManager,
                                                       final DelayedTaskExecutor delayedTaskExecutor,
                                                       final CurrentTimeProvider timeProvider,
                                                       final Logger logger) {
        this.config = appConnectConfig;
        this.deviceManager = deviceManager;
        // The file lives under the app's files directory at a relative path that begins with the
        // instance id, so each instance reads and writes its own rc.json. The constructor needs
        // ApplicationContextProvider to already hold a context.
        String fileName = appConnectConfig.getInstanceId() + "connect/a9b90a89a55dd40421790c6cab7978713ee80114/rc.json";
        File file = new File(ApplicationContextProvider.getInstance().getContext().getFilesDir(),
                fileName);
        fileHandler = new FileRemoteConfigStore(file);
        this.delayedTaskExecutor = delayedTaskExecutor;
        this.timeProvider = timeProvider;
        this.logger = logger;
    }

    @Override
    public DeviceProperty getDeviceProperty() {
        // Builds a new DeviceProperty from the device manager and the package manager on each
        // call.
        return DeviceProperty.buildFromDeviceHelper(
                deviceManager,
                AppConnectPackageManagerProvider.getPackageManager());
    }

    @Override
    public AppConnectJobScheduler getJobScheduler() {
        // The scheduler is looked up by instance id, which ties scheduled jobs to this instance.
        return AppConnectJobSchedulerProvider.getJobScheduler(config.getInstanceId());
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public RemoteConfigFileHandler getRemoteConfigFileHandler() {
        return fileHandler;
    }

    @Override
    public AppConnectRemoteConfigService getRemoteConfigService() {
        // The service comes from the shared service provider for this config and logger.
        return AppConnectServiceProvider
                .getInstance(config, logger)
                .getRemoteConfigService();
    }

    @Override
    public String getSdkKey() {
        return config.getSdkKey();
    }

    @Override
    public AppConnectSessionStateController getSessionStateController() {
        // The session controller is obtained with the executor and time provider that were given
        // to the constructor.
        return AppConnectSessionStateControllerProvider.getSessionController(
                config,
                delayedTaskExecutor,
                timeProvider,
                logger
        );
    }
}
