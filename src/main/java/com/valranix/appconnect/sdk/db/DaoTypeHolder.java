package com.valranix.appconnect.sdk.db;

/**
 * Names a DAO class; its queries run on the single-thread executor of that class.
 */
public final class DaoTypeHolder<T> implements DatabaseExecutorProvider {

    private final Class<T> daoClass;

    public DaoTypeHolder(final Class<T> daoClass) {
        this.daoClass = daoClass;
    }

    public Class<T> getDaoClass() {
        return daoClass;
    }

    @Override
    public DatabaseThreadPoolExecutor getExecutor() {
        return AppConnectDatabase.getThreadPoolExecutorFor(daoClass);
    }
}
