/*
 * Lists everything SdkStateClientImpl takes in its constructor, which calls each method exactly
 * once. In AppConnectSdkStateClient the create methods build new objects, while the get methods
 * return ones that already exist.
 */
package com.valranix.appconnect.sdk.core.sdkstate;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateTracker;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;
import com.valranix.appconnect.sdk.util.Converter;

/**
 * Provides the collaborators of {@link SdkStateClientImpl}.
 */
interface SdkStateDependencies {

    AppConnectSessionStateController getSessionStateController();

    /**
     * The client calls this once and keeps the returned collector for all of its first-open and
     * settings events.
     */
    SdkStateEventCollectorImpl createEventCollector();

    SdkStatePreferences createPreferences();

    DeviceProperty getDeviceProperty();

    ApplicationContextProvider getApplicationContextProvider();

    ApplicationStateTracker getApplicationStateTracker();

    AppConnectJsonConverter getJsonConverter();

    /**
     * This converter's output is compared with the stored notification settings value. Changing
     * the hashing therefore makes the next check see a change and collect a settings event.
     */
    Converter<String, String> createHashConverter();
}
