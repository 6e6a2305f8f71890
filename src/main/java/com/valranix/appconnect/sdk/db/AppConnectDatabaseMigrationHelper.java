/*
 * Wraps two migrators and exposes each through its own method. One works from the root data
 * directory and the instance id to handle multiple instances. The other reacts to changes in the
 * encryption setting. The helper also builds the main, -shm and -wal paths of a database file.
 * Callers decide when and in which order each migration runs; the helper imposes no order.
 */
package com.valranix.appconnect.sdk.db;

import android.annotation.SuppressLint;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.Encoder;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.Locale;

public final class AppConnectDatabaseMigrationHelper {

    /**
     * The patterns cover SQLite's main file plus its shared-memory and write-ahead-log companions,
     * so code that moves or deletes a database can handle all three together.
     */
    @SuppressLint("SdCardPath")
    private static final String databaseFilePatterns[] = {
            "%s/databases/%s",
            "%s/databases/%s-shm",
            "%s/databases/%s-wal"
    };

    private final MultipleInstanceMigrator multipleInstanceMigrator;

    private final EncryptionStatusChangeHandler encryptionMigrator;

    public AppConnectDatabaseMigrationHelper(ApplicationContextProvider contextProvider,
                                             AppConnectConfig config,
                                             Encoder encoder,
                                             Logger logger) {
        this.multipleInstanceMigrator = new MultipleInstanceMigrator(contextProvider.getRootDataDirectory(), config.getInstanceId(), logger);
        this.encryptionMigrator = new EncryptionStatusChangeHandler(contextProvider, config, encoder, logger);
    }

    /**
     * Example: root r and name n give r/databases/n, r/databases/n-shm and r/databases/n-wal, in
     * that order. Locale.US keeps the formatting independent of the device locale.
     */
    static String[] getDatabaseFilePaths(String databaseRootPath, String databaseFileName) {
        String[] fullPaths = new String[databaseFilePatterns.length];
        for (int i = 0; i < fullPaths.length; i++) {
            fullPaths[i] = String.format(
                    Locale.US,
                    databaseFilePatterns[i],
                    databaseRootPath,
                    databaseFileName);
        }
        return fullPaths;
    }

    public void applyDatabaseEncryptionMigrations() {
        encryptionMigrator.handleEncryptionStatusChange();
    }

    public void applyMultipleInstanceMigrations() {
        multipleInstanceMigrator.migrate();
    }
}
