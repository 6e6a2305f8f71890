/*
 * Assembles an EventManager from the SDK's parts. It builds an event DataDispatcher, per-instance
 * rate-limiting preferences and the event validator list. It then hands all of these, together
 * with the caller's handlers, to the manager through an anonymous dependency provider that returns
 * the captured objects. The dispatcher built here and the dispatch worker each create their own
 * EventDispatchDependencyProvider from the same kind of inputs.
 */
package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.core.event.validationrules.EventValidator;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.db.AppConnectDataDBI;
import com.valranix.appconnect.sdk.network.engage.CollectEventsResponseModel;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.List;

/**
 * AppConnectEventManagerProvider that initializes and returns AppConnectEventManager object
 */
public final class AppConnectEventManagerProvider {

    /**
     * Private constructor: the class only exposes its static factory.
     */
    private AppConnectEventManagerProvider() {
    }

    /**
     * Creates new AppConnect Event Manager
     */
    public static synchronized AppConnectEventManager newInstance(AppConnectConfig config,
                                                                  RemoteConfig remoteConfig,
                                                                  AppConnectDBI appConnectDatabase,
                                                                  EventSubscriptionManager eventSubscriptionManager,
                                                                  RateLimitingHandler rateLimitingHandler,
                                                                  SuperAttributeHandler superAttributeHandler,
                                                                  GeolocationHandler geolocationHandler,
                                                                  CurrentTimeProvider currentTimeProvider,
                                                                  Logger logger) {

        // This dispatcher schedules the dispatch work that AppConnectEventDispatchJobService later
        // runs.
        final DataDispatcher<Event, CollectEventsResponseModel> dataDispatcher =
                new DataDispatcher<>(new EventDispatchDependencyProvider(
                        config, appConnectDatabase, remoteConfig, logger, currentTimeProvider));

        final ApplicationContextProvider applicationContextProvider = ApplicationContextProvider.getInstance();
        // Keyed by the config's instance id, so each AppConnect instance keeps its own
        // rate-limiting state.
        final RateLimitingPreferences rateLimitingPreferences =
                new RateLimitingPreferences(applicationContextProvider, config.getInstanceId());

        // Built once here; getEventValidators returns this same list on every call.
        final List<EventValidator> eventValidators = EventValidatorUtility
                .getEventManagerValidators(remoteConfig, rateLimitingPreferences, currentTimeProvider, logger);

        EventManagerDependencyProvider dependencyProvider = new EventManagerDependencyProvider() {
            @Override
            public AppConnectDataDBI<Event> getEventDB() {
                // Asks the database for its event store on each call instead of caching the
                // result.
                return appConnectDatabase.getEventDB();
            }

            @Override
            public AppConnectDataDispatcher getEventDispatcher() {
                return dataDispatcher;
            }

            @Override
            public AppConnectConfig getConfig() {
                return config;
            }

            @Override
            public RemoteConfig getRemoteConfig() {
                return remoteConfig;
            }

            @Override
            public Logger getLogger() {
                return logger;
            }

            @Override
            public RateLimitingHandler getRateLimitingHandler() {
                return rateLimitingHandler;
            }

            @Override
            public SuperAttributeHandler getSuperAttributeHandler() {
                return superAttributeHandler;
            }

            @Override
            public GeolocationHandler getGeolocationHandler() {
                return geolocationHandler;
            }

            @Override
            public List<EventValidator> getEventValidators() {
                return eventValidators;
            }

            @Override
            public EventSubscriptionManager getEventSubscriptionManager() {
                return eventSubscriptionManager;
            }
        };

        return new EventManager(dependencyProvider);
    }

}
