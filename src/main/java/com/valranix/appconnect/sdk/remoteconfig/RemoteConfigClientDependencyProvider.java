/*
 * Abstracts the collaborators that remote config code needs: logger, device property, job
 * scheduler, local file handler, network service, SDK key and session controller. This lets
 * RemoteConfigClientImpl work with any implementation, such as the default one.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobScheduler;
import com.valranix.appconnect.sdk.util.Logger;

public interface RemoteConfigClientDependencyProvider {

    DeviceProperty getDeviceProperty();

    AppConnectJobScheduler getJobScheduler();

    Logger getLogger();

    /**
     * RemoteConfigClientImpl parses the handler's read result once, when it is constructed.
     */
    RemoteConfigFileHandler getRemoteConfigFileHandler();

    AppConnectRemoteConfigService getRemoteConfigService();

    String getSdkKey();

    AppConnectSessionStateController getSessionStateController();

}
