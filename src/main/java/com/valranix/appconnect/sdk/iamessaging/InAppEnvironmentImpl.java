/*
 * Bundles the core SDK services that in-app messaging needs behind the InAppMessageMarker
 * interface. Some values are stored at construction, and others are read from the core on each
 * call. The presenter, the event tracker, the messaging service and the session controller are
 * built or looked up anew on every request. It also derives where this instance's downloaded
 * custom content lives in the cache directory.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.analytics.screentracking.ScreenTrackerClient;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateControllerProvider;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.customer.AppConnectCustomerManager;
import com.valranix.appconnect.sdk.core.sdkstate.SdkStateClient;
import com.valranix.appconnect.sdk.network.AppConnectServiceProvider;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.SystemFeatureChecker;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.io.File;

final class InAppEnvironmentImpl implements InAppMessageMarker {

    private final SdkStateClient sdkStateClient;
    private final AppConnectConfig config;
    private final Logger logger;
    private final CurrentTimeProvider timeProvider;
    private final SystemFeatureChecker featureChecker;
    private final AppConnectCore core;
    private final ScreenTrackerClient screenTracker;

    /*package*/InAppEnvironmentImpl(AppConnectCore core,
                                    SdkStateClient sdkStateClient,
                                    SystemFeatureChecker featureChecker,
                                    CurrentTimeProvider timeProvider,
                                    Logger logger) {

        this.core = core;
        // Captured once here, while getLastVisibleViewId and getLastVisibleViewLabel ask the core
        // for its screen tracker client again on every call.
        this.screenTracker = core.getScreenTrackerClient();
        this.sdkStateClient = sdkStateClient;
        this.config = core.getAppConnectConfig();
        this.featureChecker = featureChecker;
        this.timeProvider = timeProvider;
        this.logger = logger;
    }

    @Override
    public AppConnectConfig getConfig() {

        return config;
    }

    @Override
    public AppConnectCore getCore() {

        return core;
    }

    @Override
    public InAppMessagePresenter createPresenter() {

        // Each call builds a fresh presenter, and each presenter gets its own new tracker around
        // the same core.
        return new InAppMessagePresenter(new InAppMessageTracker(core));
    }

    public boolean isFirstOpenTriggered() {

        return sdkStateClient.isFirstOpenEventTriggered();
    }

    public SystemFeatureChecker getFeatureChecker() {

        return featureChecker;
    }

    @Override
    public File getCustomContentDirectory() {

        // The instance id is joined directly to a fixed subpath, giving a separate directory per
        // instance id under the application cache directory. InAppWebViewLoader resolves content
        // file names against this directory.
        return new File(ApplicationContextProvider.getInstance().getCacheDirectory(),  config.getInstanceId() + "connect/262cf6cb98c17a1a2f6eabe45f41e9aded6cd800");
    }

    @Override
    public AppConnectCustomerManager getCustomerManager() {

        return core.getCustomerManager();
    }

    @Override
    public AppConnectDeviceManager getDeviceManager() {

        return core.getDeviceManager();
    }

    public InAppMessageTracker createEventTracker() {

        return new InAppMessageTracker(core);
    }

    @Override
    public String getLastVisibleViewId() {

        return core.getScreenTrackerClient().getLastVisibleViewId();
    }

    @Override
    public String getLastVisibleViewLabel() {

        return core.getScreenTrackerClient().getLastVisibleViewLabel();
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public ScreenTrackerClient getScreenTracker() {

        return screenTracker;
    }

    @Override
    public AppConnectInAppMessageService getInAppMessagingService() {

        // The service is requested from the provider on every call rather than cached here.
        return AppConnectServiceProvider
                .getInstance(config, logger)
                .getInAppMessagingService();
    }

    @Override
    public AppConnectSessionStateController getSessionStateController() {

        // Also looked up on every call, using the core's delayed-task executor together with the
        // injected clock and logger.
        return AppConnectSessionStateControllerProvider.getSessionController(config, core.getDelayedTaskExecutor(), timeProvider, logger);
    }
}
