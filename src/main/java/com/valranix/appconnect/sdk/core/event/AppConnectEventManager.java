package com.valranix.appconnect.sdk.core.event;

/**
 * Stores collected events and triggers their dispatch.
 */
public interface AppConnectEventManager {

    void addEvent(Event event);

    /**
     * @param dispatchImmediately dispatch right after the event is stored
     */
    void addEvent(Event event, boolean dispatchImmediately);

    void dispatch();

    void heuristicCheckForDispatch();

    void softImmediateDispatch();
}
