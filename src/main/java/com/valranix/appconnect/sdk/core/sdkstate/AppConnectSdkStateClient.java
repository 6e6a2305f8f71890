package com.valranix.appconnect.sdk.core.sdkstate;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateTracker;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;
import com.valranix.appconnect.sdk.util.Converter;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

/**
 * An implementation of {@link SdkStateClientImpl} which holds App Connect SDK state and
 * collects sdk state events.
 */
public class AppConnectSdkStateClient extends SdkStateClientImpl {

    /**
     * Constructor for AppConnectSdkStateClient.
     *
     * @param coreSdkClient              an instance of {@link AppConnectCore} interface which is responsible of
     *                                   promoting sdk-state event data to the delivery service.
     * @param preferences                an instance of {@link AppConnectSharedPreferencesProvider} interface which
     *                                   provides application specific preference API access.
     * @param sessionStateController     an instance of {@link AppConnectSessionStateController} which is
     *                                   responsible of managing current SDK SessionState.
     * @param deviceProperty             an instance of {@link DeviceProperty} which is responsible for
     *                                   retrieving device information.
     * @param appConnectConfig           an instance of {@link AppConnectConfig} which holds the application
     *                                   specific configuration.
     * @param timeProvider               an instance of {@link CurrentTimeProvider} which is responsible for
     *                                   retrieving device time.
     * @param logger                     an instance of {@link Logger} which is used to log events.
     */
    public AppConnectSdkStateClient(final AppConnectCore coreSdkClient,
                                    final AppConnectSharedPreferencesProvider preferences,
                                    final AppConnectSessionStateController sessionStateController,
                                    final DeviceProperty deviceProperty,
                                    final AppConnectConfig appConnectConfig,
                                    final CurrentTimeProvider timeProvider,
                                    final Logger logger) {

        // Each getter and factory below reads the constructor arguments captured here; the base
        // constructor calls every one of them once, in its own constructor.
        super(new SdkStateDependencies() {

            @Override
            public AppConnectSessionStateController getSessionStateController() {
                return sessionStateController;
            }

            @Override
            public SdkStateEventCollectorImpl createEventCollector() {
                // Builds a new collector on each call, so every client gets its own collector
                // wired to the given core.
                return new SdkStateEventCollectorImpl(coreSdkClient);
            }

            @Override
            public SdkStatePreferences createPreferences() {
                // Built with the config's instance id, the same id that selects the application
                // state tracker below.
                return new SdkStatePreferences(preferences, appConnectConfig.getInstanceId());
            }

            @Override
            public DeviceProperty getDeviceProperty() {
                return deviceProperty;
            }

            @Override
            public ApplicationContextProvider getApplicationContextProvider() {
                return ApplicationContextProvider.getInstance();
            }

            @Override
            public ApplicationStateTracker getApplicationStateTracker() {
                // Obtained per instance id through getInstance; the logger is passed along on that
                // lookup.
                return ApplicationStateTracker.getInstance(appConnectConfig.getInstanceId(), logger);
            }

            @Override
            public AppConnectJsonConverter getJsonConverter() {
                return AppConnectJsonConverter.getInstance();
            }

            @Override
            public Converter<String, String> createHashConverter() {
                // The base class compares this converter's output with the stored value, so equal
                // settings JSON must always give an equal string.
                return new Md5HashConverter();
            }
        });

    }

}
