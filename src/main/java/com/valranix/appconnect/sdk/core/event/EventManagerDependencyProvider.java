/*
 * Supplies the event manager's collaborators. EventManager asks for each one on every call instead
 * of keeping it; the logger is the exception, read once in its constructor.
 */
package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.core.event.validationrules.EventValidator;
import com.valranix.appconnect.sdk.db.AppConnectDataDBI;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.List;

/**
 * What the event manager works with.
 */
public interface EventManagerDependencyProvider {

    AppConnectDataDBI<Event> getEventDB();

    AppConnectDataDispatcher getEventDispatcher();

    AppConnectConfig getConfig();

    RemoteConfig getRemoteConfig();

    Logger getLogger();

    RateLimitingHandler getRateLimitingHandler();

    SuperAttributeHandler getSuperAttributeHandler();

    GeolocationHandler getGeolocationHandler();

    /**
     * EventManager runs the validators in the order of this list.
     */
    List<EventValidator> getEventValidators();

    EventSubscriptionManager getEventSubscriptionManager();
}
