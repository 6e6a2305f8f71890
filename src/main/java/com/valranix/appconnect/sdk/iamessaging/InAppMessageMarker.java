/*
 * Contract that gives in-app messaging code its dependencies plus the id and label of the last
 * visible view, so that code depends on this one interface instead of on each component. Apart
 * from createPresenter, every member is named as a getter.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.analytics.screentracking.ScreenTrackerClient;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.customer.AppConnectCustomerManager;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import java.io.File;

/**
 * What the in-app messaging parts are given: config, core, customer, device, screen, session,
 * service, storage directory and logger.
 */
interface InAppMessageMarker {


    AppConnectConfig getConfig();

    AppConnectCore getCore();

    InAppMessagePresenter createPresenter();

    File getCustomContentDirectory();

    AppConnectCustomerManager getCustomerManager();

    AppConnectDeviceManager getDeviceManager();

    String getLastVisibleViewId();

    String getLastVisibleViewLabel();

    Logger getLogger();

    ScreenTrackerClient getScreenTracker();

    AppConnectInAppMessageService getInAppMessagingService();

    AppConnectSessionStateController getSessionStateController();
}
