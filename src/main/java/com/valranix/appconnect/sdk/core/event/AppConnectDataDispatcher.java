package com.valranix.appconnect.sdk.core.event;


/**
 * Schedules the dispatch of stored data.
 */
public interface AppConnectDataDispatcher {

    void heuristicCheckForDispatch();

    void softImmediateDispatch();

    void tryDispatchImmediately();
}
