/*
 * Converts the app's database between its plain and SQLCipher-encrypted files after the encryption
 * setting has changed. handleEncryptionStatusChange treats the files named for the opposite
 * setting as the source and those named for the current setting as the destination. It exports the
 * source's schema and data into the destination through ATTACH and sqlcipher_export, then deletes
 * the source files. The instance id, encryption flag and key come from the config, and the work
 * runs synchronously on the caller's thread.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.Encoder;
import com.valranix.appconnect.sdk.util.Logger;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Source database files are located in
 * {@link ApplicationContextProvider#getRootDataDirectory()}
 * Source and destination database names are constructed with `instanceId`
 * and the database encryption flag.
 */
final class EncryptionStatusChangeHandler {

    private final ApplicationContextProvider contextProvider;

    private final AppConnectConfig config;

    private final Encoder encoder;

    private final ConnectTaggedLog log;

    EncryptionStatusChangeHandler(final ApplicationContextProvider contextProvider,
                                  final AppConnectConfig config,
                                  final Encoder encoder,
                                  final Logger logger) {

        this.contextProvider = contextProvider;
        this.config = config;
        this.encoder = encoder;
        this.log = new ConnectTaggedLog(logger, "EncryptionStatusChangeHandler");


    }

    /**
     * Returns early with only a log entry when the data directory is missing, SQLCipher is
     * unavailable or no source file exists; an exception from opening or exporting propagates out
     * before the deletion step, leaving the source files in place.
     */
    final void handleEncryptionStatusChange() {
        final File dataDirectory = contextProvider.getRootDataDirectory();

        // Checked first because every path below is built from this directory.
        if (dataDirectory == null || !dataDirectory.exists()) {
            log.error("Cannot access root data directory, skipping");
            return;
        }

        // Checked before any file is touched, so without SQLCipher both file sets are left as they
        // are.
        if (!AppConnectDatabase.isSqlCipherAvailable()) {
            log.error("Cannot handle encryption status change, required dependencies are not available");
            return;
        }

        // The negated flag names the source: with encryption now enabled, the source is the file
        // named for unencrypted storage and the destination the one named for encrypted storage,
        // and the reverse when it is disabled.
        final String sourceDatabaseName =
                AppConnectDatabase.getDatabaseFileName(config.getInstanceId(),
                        !config.isDatabaseEncryptionEnabled());

        final String[] sourceDatabaseAbsolutePaths =
                AppConnectDatabaseMigrationHelper.getDatabaseFilePaths(dataDirectory.getPath(),
                        sourceDatabaseName);

        final ArrayList<File> sourceFiles =
                new ArrayList<>(3);

        // Only the first three database related files are taken into account
        for (int i = 0; i < 3; i++) {
            final File file = new File(sourceDatabaseAbsolutePaths[i]);

            if (file.exists()) {
                sourceFiles.add(file);
            }
        }

        AppConnectDatabaseMigrationHelper.getDatabaseFilePaths(dataDirectory.getPath(),
                sourceDatabaseName);

        // No source file means nothing to convert, so the destination files are left untouched.
        if (sourceFiles.isEmpty()) {
            log.debug("No migration required, skipping");
            return;
        }

        // A set without the main database file cannot be migrated; its files are deleted without
        // copying, so their data is dropped.
        if (!new File(sourceDatabaseAbsolutePaths[0]).exists()) {
            log.error("Cannot migrate, not all files are present required for the migration",
                    sourceFiles.toString());
            log.debug("Deleting old database files");
            for (File fileToDelete : sourceFiles) {
                if (!fileToDelete.delete()) {
                    log.error("Could not delete old database file",
                            fileToDelete.getPath());
                }
            }
            return;
        }
        // SQLCipher's native libraries must be loaded before any SQLiteDatabase call below; doing
        // it after the early returns avoids loading them when there is nothing to migrate.
        SQLiteDatabase.loadLibs(contextProvider.getContext());
        final String destinationDatabaseName =
                AppConnectDatabase.getDatabaseFileName(config.getInstanceId(),
                        config.isDatabaseEncryptionEnabled());

        final String[] absolutePathsOfDestinationFiles
                = AppConnectDatabaseMigrationHelper.getDatabaseFilePaths(dataDirectory.getPath(),
                destinationDatabaseName);

        // Collects the destination files that already exist, checking the same three path indexes
        // as for the source.
        final ArrayList<File> databasePresence =
                new ArrayList<>(
                        3);
        for (int i = 0; i < 3; i++) {
            final File databaseFile = new File(absolutePathsOfDestinationFiles[i]);

            if (databaseFile.exists()) {
                databasePresence.add(databaseFile);
            }
        }

        // Migration is skipped when destination files already exist, old files are deleted either way
        boolean destinationFilesPresent = false;
        // The flag is set by the first existing destination file found above, and only that file's
        // path is logged.
        for (File file : databasePresence) {
            if (file.exists()) {
                log.error("Cannot apply migration since new database file(s) are already present",
                        file.getPath());
                destinationFilesPresent = true;
                break;
            }
        }

        if (!destinationFilesPresent) {
            final boolean isEncryptionEnabled = config.isDatabaseEncryptionEnabled();

            log.debug("Starting migration, database encryption enabled:",
                    isEncryptionEnabled);

            if (isEncryptionEnabled) {
                log.debug("Starting migration to encrypted database");
                // Index 0 is the database file that gets opened. sourceFiles.get(0) is source path
                // 0, because the main source file exists at this point.
                final String destinationDatabaseAbsolutePath =
                        AppConnectDatabaseMigrationHelper.getDatabaseFilePaths(dataDirectory.getPath(),
                                destinationDatabaseName)[0];
                // Opening with the configured key creates the destination file, encrypted with
                // that key, since no destination file existed.
                final SQLiteDatabase destinationDatabase =
                        SQLiteDatabase.openOrCreateDatabase(destinationDatabaseAbsolutePath,
                                config.getDatabaseEncryptionKey(),
                                null);
                try {
                    // KEY '' attaches the source as an unencrypted database, and the bound path
                    // fills the ? placeholder.
                    final SQLiteStatement attachStatement =
                            destinationDatabase.compileStatement("ATTACH DATABASE ? AS oldDatabase KEY ''");
                    try {
                        attachStatement.bindString(
                                1,
                                sourceFiles.get(0).getAbsolutePath());
                        attachStatement.execute();
                    } finally {
                        attachStatement.close();
                    }
                    // Copies the attached source's schema and data into the encrypted main
                    // database; detaching before close releases the source file.
                    destinationDatabase.rawExecSQL(
                            "SELECT sqlcipher_export('main', 'oldDatabase')");
                    destinationDatabase.rawExecSQL("DETACH DATABASE oldDatabase");
                } finally {
                    destinationDatabase.close();
                }

                log.debug("Migration to encrypted database completed");
            } else {
                log.debug("Starting migration to plain database");
                final String destinationDatabaseAbsolutePath = AppConnectDatabaseMigrationHelper
                        .getDatabaseFilePaths(dataDirectory.getPath(), destinationDatabaseName)[0];
                // In this direction the source is the encrypted file, so it is opened with the
                // configured key; a key that does not match makes the open or the export throw.
                final SQLiteDatabase oldDatabase =
                        SQLiteDatabase.openOrCreateDatabase(sourceFiles.get(0).getAbsolutePath(),
                                config.getDatabaseEncryptionKey(), null);

                try {
                    // KEY '' makes the attached destination unencrypted, and ATTACH creates the
                    // file at that path when it does not exist.
                    final SQLiteStatement attachStatement =
                            oldDatabase.compileStatement("ATTACH DATABASE ? AS newDatabase KEY ''");

                    try {
                        attachStatement.bindString(1, destinationDatabaseAbsolutePath);
                        attachStatement.execute();
                    } finally {
                        attachStatement.close();
                    }
                    // With a single argument, sqlcipher_export copies main, the decrypted source,
                    // into the attached plain database.
                    oldDatabase.rawExecSQL("SELECT sqlcipher_export('newDatabase')");
                    oldDatabase.rawExecSQL("DETACH DATABASE newDatabase");
                } finally {
                    oldDatabase.close();
                }
                log.debug("Migration to plain database completed");
            }
        }

        // A failed delete is only logged, so the loop still tries the remaining files and the
        // method returns normally.
        log.debug("Deleting old database files");
        for (File fileToDelete : sourceFiles) {
            if (!fileToDelete.delete()) {
                log.error("Could not delete old database file",
                        fileToDelete.getPath());
            }
        }
    }

}
