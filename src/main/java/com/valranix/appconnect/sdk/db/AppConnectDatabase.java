/*
 * Defines the SDK's Room database and builds it. newInstance derives a file name from the instance
 * id and encryption flag, then registers schema migrations. It optionally installs a SQLCipher
 * open helper keyed by a 32-byte key. It returns the built database, or a no-op DBI when
 * encryption cannot be set up. Each instance makes one AppConnectDaoProvider, and every typed data
 * wrapper shares its limits and logger. When encryption is on, the key is checked on a background
 * thread after the database is returned.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationDBI;
import com.valranix.appconnect.sdk.actionbased.dao.ActionBasedDao;
import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.noop.NoOpAppConnectDBI;
import com.valranix.appconnect.sdk.goal.db.GoalDao;
import com.valranix.appconnect.sdk.goal.db.GoalDataDBI;
import com.valranix.appconnect.sdk.inbox.InboxDataDBI;
import com.valranix.appconnect.sdk.inbox.query.InboxDao;
import com.valranix.appconnect.sdk.internal.KeyedStringTransformer;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.database.SupportFactory;

public abstract class AppConnectDatabase extends RoomDatabase implements AppConnectDBI {

    /**
     * One callback executor for the whole process, shared by all instances and returned by
     * getHandler.
     */
    private static final DatabaseHandlerImpl handler = new DatabaseHandlerImpl();

    /**
     * Keyed by DAO class so each class gets its own executor; computeIfAbsent on a
     * ConcurrentHashMap creates at most one per key even under concurrent calls.
     */
    private static final ConcurrentHashMap<Class<?>, DatabaseThreadPoolExecutor> threadPoolExecutors = new ConcurrentHashMap<>();

    /**
     * Field initializers run in declaration order, so the provider exists before the wrappers
     * below receive it; it keeps default limits until newInstance calls setupDependencies.
     */
    private final AppConnectDaoProvider daoProvider = new AppConnectDaoProvider(this);

    private final EventDao eventDao = new EventDao(daoProvider,
            new DaoTypeHolder<>(EventRoomDao.class));

    private final ApmRecordDataImpl apmDao = new ApmRecordDataImpl(daoProvider,
            new DaoTypeHolder<>(APMRecordRoomDao.class));

    private final InboxDao inboxDao = new InboxDao(daoProvider,
            new DaoTypeHolder<>(InboxRoomDao.class));

    private final GoalDao goalDao = new GoalDao(daoProvider,
            new DaoTypeHolder<>(GoalRoomDao.class));

    private final KeyValueDao keyValueDao = new KeyValueDao(daoProvider,
            new DaoTypeHolder<>(KeyValueRoomDao.class));

    /**
     * Action-based notifications need two Room DAOs, messages and job info, so both type holders
     * are passed.
     */
    private final ActionBasedDao actionBasedDao = new ActionBasedDao(daoProvider,
            new DaoTypeHolder<>(ActionBasedMessageRoomDao.class),
            new DaoTypeHolder<>(ActionBasedJobInfoRoomDao.class));

    public static CallbackExecutor getHandler() {
        return handler;
    }

    public static DatabaseThreadPoolExecutor getThreadPoolExecutorFor(Class<?> daoClass) {
        return threadPoolExecutors.computeIfAbsent(
                daoClass,
                key -> new DatabaseExecutorImpl(
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        new ConnectLog("DatabaseThreadPoolExecutor")));
    }

    public static AppConnectDBI newInstance(final ApplicationContextProvider contextProvider,
                                            final AppConnectConfig config,
                                            final Logger logger) {

        final Logger databaseLogger = new ConnectTaggedLog(logger, "Database");

        databaseLogger.debug("Database setup started");

        final boolean encryptionEnabled = config.isDatabaseEncryptionEnabled();

        final String instanceId = config.getInstanceId();

        final String databaseFileName = getDatabaseFileName(instanceId, encryptionEnabled);

        final RoomDatabase.Builder<AppConnectDatabase> builder = Room.databaseBuilder(
                contextProvider.getContext(), AppConnectDatabase.class, databaseFileName);

        // Migrations step through schema versions 2 to 8. Any upgrade with no registered path
        // falls back to dropping and recreating the tables, which loses the stored rows.
        builder.addMigrations(DatabaseMigrations.MIGRATION_2_3,
                        DatabaseMigrations.MIGRATION_3_4,
                        DatabaseMigrations.MIGRATION_4_5,
                        DatabaseMigrations.MIGRATION_5_6,
                        DatabaseMigrations.MIGRATION_6_7,
                        DatabaseMigrations.MIGRATION_7_8)
                .fallbackToDestructiveMigration();

        if (encryptionEnabled) {

            // Without the SQLCipher library on the classpath, a no-op DBI is returned instead of
            // opening an unencrypted file.
            if (!isSqlCipherAvailable()) {
                databaseLogger.error("Database encryption setup failed, required dependencies not available");
                return new NoOpAppConnectDBI(databaseLogger);
            }

            boolean encryptionEnabledSuccess = true;

            final byte[] encryptionKey = config.getDatabaseEncryptionKey();

            // Only 32-byte keys are accepted
            if (encryptionKey == null || encryptionKey.length != 32) {
                databaseLogger.error("Database encryption key is invalid");
                encryptionEnabledSuccess = false;
            } else {
                // The key is passed as raw bytes, null adds no SQLCipher hook, and true lets the
                // factory clear the passphrase array after it is used.
                builder.openHelperFactory(new SupportFactory(encryptionKey, null, true));
            }

            // Any failure in this block ends in a no-op DBI, so a database is never built here
            // without the cipher factory when encryption was requested.
            if (!encryptionEnabledSuccess) {
                databaseLogger.error("Database encryption setup failed, NO-OP instance will be used");
                return new NoOpAppConnectDBI(databaseLogger);
            }
        }

        // build() does not open the file; Room opens it on first access, which may be the
        // background key check below.
        final AppConnectDatabase database = builder.build();

        // Replaces the provider's default storage limits and logger before the database is handed
        // to the caller.
        database.daoProvider.setupDependencies(config, databaseLogger);

        if (encryptionEnabled) {
            // The check finishes after this method returns, so callers may use the database before
            // the result arrives; a rejected key closes it.
            verifyEncryptionKeyAsync(database, (verified) ->
                    handleEncryptionKeyResult(databaseLogger, database, verified), databaseLogger);
        }

        databaseLogger.debug("Database setup successful, encryption enabled:", encryptionEnabled);

        return database;
    }

    static String getDatabaseFileName(String instanceId, boolean encryptionEnabled) {
        return KeyedStringTransformer.transform(instanceId,
                encryptionEnabled ? "D6942b415" : "AppConnect");
    }

    /**
     * Returns true only when the SQLCipher database class can be loaded; Class.forName also runs
     * its static initializer.
     */
    static boolean isSqlCipherAvailable() {
        try {
            Class.forName("net.sqlcipher.database.SQLiteDatabase");
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    private static void verifyEncryptionKeyAsync(AppConnectDatabase database, com.valranix.appconnect.sdk.util.Callback<Boolean> result, Logger logger) {
        // A new thread per call, not one of the pooled executors, runs the check, so newInstance
        // does not wait for the encrypted file to open.
        new Thread(() -> verifyEncryptionKey2(database, result, logger)).start();
    }

    private static void verifyEncryptionKey2(AppConnectDatabase database, com.valranix.appconnect.sdk.util.Callback<Boolean> result, Logger logger) {
        try {
            // Any exception from this DAO call, such as one raised when the key does not open the
            // file, is logged below and reported as false.
            database.encryptionRoomDao().verifyEncryptionKey();
            result.onComplete(true);
        } catch (Exception exception) {
            logger.error("Database encryption key is wrong", exception.toString());
            result.onComplete(false);
        }
    }

    private static void handleEncryptionKeyResult(Logger logger, AppConnectDatabase database, Boolean accepted) {
        // Only a rejected key acts here. A failure to close is logged, not rethrown, since this
        // runs on the background thread.
        if (!accepted) {
            logger.error("Database encryption key not accepted, NO-OP instance will be used");
            try {
                database.close();
            } catch (Exception exception) {
                logger.error("Could not close database", exception.toString());
            }
        }
    }

    protected AppConnectDatabase() {
    }

    /**
     * The synchronized getters lock on this instance; the goal and key-value getters are not
     * synchronized, and every getter returns a field fixed at construction.
     */
    @SuppressWarnings("unchecked")
    @Override
    public synchronized AppConnectDataDBI<APMRecord> getAPMDB() {
        return apmDao;
    }

    @Override
    public synchronized ActionBasedNotificationDBI getActionBasedNotificationDB() {
        return actionBasedDao;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized AppConnectDataDBI<Event> getEventDB() {
        return eventDao;
    }

    @SuppressWarnings("unchecked")
    @Override
    public GoalDataDBI getGoalDao() {
        return goalDao;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized InboxDataDBI getInboxDB() {
        return inboxDao;
    }

    @Override
    public KeyValueDBI getKeyValueDBI() {
        return keyValueDao;
    }
}
