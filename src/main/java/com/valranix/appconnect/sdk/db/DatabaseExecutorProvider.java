package com.valranix.appconnect.sdk.db;

/**
 * Gives the executor that runs a DAO's queries.
 */
public interface DatabaseExecutorProvider {

    DatabaseThreadPoolExecutor getExecutor();
}
