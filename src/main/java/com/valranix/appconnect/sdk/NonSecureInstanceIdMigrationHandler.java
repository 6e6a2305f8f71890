/*
 * Moves an app's locally stored data from names that start with the old instance id prefix to
 * names that use the new one. migrate first checks that both the root data directory and the files
 * directory exist and are readable. It then runs three independent passes: regular files in the
 * shared_prefs and databases subdirectories of the root whose names start with the old prefix are
 * renamed in place by migrateFile. Regular files in the remote config directory under the files
 * directory are moved into a matching directory built from the new prefix. Each failed rename is
 * logged and the remaining files are still processed.
 */
package com.valranix.appconnect.sdk;

import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The handler holds only its constructor arguments, so each call to migrate lists the directories
 * afresh.
 */
final class NonSecureInstanceIdMigrationHandler {

    private final ConnectTaggedLog log;

    /**
     * Names of files to be migrated must start with this prefix, and it also leads the old remote
     * config directory name.
     */
    private final String oldInstanceIdPrefix;

    /**
     * Takes the old prefix's place in renamed file names and leads the target remote config
     * directory name.
     */
    private final String newInstanceIdPrefix;

    /**
     * Parent of the shared_prefs and databases directories scanned by migrate.
     */
    private final File rootDataDirectory;

    private final File filesDirectory;

    NonSecureInstanceIdMigrationHandler(final String oldInstanceIdPrefix,
                                        final String newInstanceIdPrefix,
                                        final File rootDataDirectory,
                                        final File filesDirectory,
                                        final ConnectLog rawLogger) {
        this.oldInstanceIdPrefix = oldInstanceIdPrefix;
        this.newInstanceIdPrefix = newInstanceIdPrefix;
        this.rootDataDirectory = rootDataDirectory;
        this.filesDirectory = filesDirectory;

        this.log = new ConnectTaggedLog(rawLogger,
                "NonSecureInstanceIdMigrationHandler");
    }

    final void migrate() {
        // Without a readable root none of the three passes could list files, so migration is
        // abandoned before any rename.
        if (rootDataDirectory == null || !rootDataDirectory.exists() || !rootDataDirectory.canRead()) {
            log.error("Cannot apply migration, root data directory is not accessible");
            return;
        }

        // Also checked up front, so either both directories are usable or nothing is migrated at
        // all.
        if (filesDirectory == null || !filesDirectory.exists() || !filesDirectory.canRead()) {
            log.error("Cannot apply migration, files directory is not accessible");
            return;
        }

        log.debug("Migration will be applied if necessary.");

        {
            log.debug("Migration will be applied for shared preferences if necessary");

            final File sharedPreferencesDirectory = new File(rootDataDirectory, "shared_prefs");

            // Only regular files of the directory are taken into account
            final File[] sharedPreferencesFiles = sharedPreferencesDirectory.listFiles();
            final List<File> sharedPreferencesFileList;
            // listFiles returns null when the directory is missing or unreadable; that case and an
            // empty directory both give an empty list, so the pass only logs that nothing is
            // needed.
            if (sharedPreferencesFiles == null || sharedPreferencesFiles.length == 0) {
                sharedPreferencesFileList = Collections.emptyList();
            } else {
                sharedPreferencesFileList = new ArrayList<>(sharedPreferencesFiles.length);
                for (final File file : sharedPreferencesFiles) {
                    // Subdirectories are skipped; only regular files are renamed.
                    if (file.isFile()) {
                        sharedPreferencesFileList.add(file);
                    }
                }
            }

            final List<File> oldSharedPreferencesFileList =
                    new ArrayList<>(sharedPreferencesFileList.size());

            for (final File file : sharedPreferencesFileList) {
                // Matching is by leading prefix only, so a name that carries the old prefix
                // somewhere other than at its start is not picked up.
                if (file.getName().startsWith(oldInstanceIdPrefix)) {
                    oldSharedPreferencesFileList.add(file);
                }
            }

            if (oldSharedPreferencesFileList.isEmpty()) {
                log.debug("Migration for shared preferences not necessary, skipping");
            } else {
                // Migration must be applied
                log.debug(LogMessageBuilder.create("Migration will be applied for ")
                        .append(oldSharedPreferencesFileList.size())
                        .append(" shared preferences files.")
                        .toString());

                // Each file is migrated on its own; a failure is logged inside migrateFile and
                // does not stop the loop.
                for (final File oldFile : oldSharedPreferencesFileList) {
                    migrateFile(oldFile);
                }

                log.debug("Migration completed for shared preferences files");
            }
        }

        {
            log.debug("Migration will be applied for database files if necessary");

            final File dbDirectory = new File(rootDataDirectory, "databases");
            final File[] dbFiles = dbDirectory.listFiles();
            final List<File> dbFileList;
            // Same null-or-empty handling as for shared preferences: a missing databases directory
            // means there is nothing to migrate.
            if (dbFiles == null || dbFiles.length == 0) {
                dbFileList = Collections.emptyList();
            } else {
                dbFileList = new ArrayList<>(dbFiles.length);
                for (final File file : dbFiles) {
                    if (file.isFile()) {
                        dbFileList.add(file);
                    }
                }
            }

            final List<File> oldDbFileList = new ArrayList<>(dbFileList.size());

            for (final File dbFile : dbFileList) {
                if (dbFile.getName().startsWith(oldInstanceIdPrefix)) {
                    oldDbFileList.add(dbFile);
                }
            }

            if (oldDbFileList.isEmpty()) {
                log.debug("Migration for database not necessary, skipping");
            } else {
                // If there are older database instances it means migration should be applied.
                log.debug(LogMessageBuilder.create("Migration will be applied for ")
                        .append(oldDbFileList.size())
                        .append(" database files.")
                        .toString());

                for (final File dbFile : oldDbFileList) {
                    migrateFile(dbFile);
                }

                log.debug("Migration completed for database files");
            }
        }

        {
            log.debug("Migration will be applied for remote config files if necessary");

            // Remote config migration
            final File oldRemoteConfigDirectory =
                    new File(filesDirectory, oldInstanceIdPrefix + "connect/" +
                            "a9b90a89a55dd40421790c6cab7978713ee80114");

            final File newRemoteConfigDirectory =
                    new File(filesDirectory, newInstanceIdPrefix + "connect/" +
                            "a9b90a89a55dd40421790c6cab7978713ee80114");

            // The new directory is created whenever it is missing, even if the old one holds no
            // files.
            if (!newRemoteConfigDirectory.exists()) {
                if (!newRemoteConfigDirectory.mkdirs()) {
                    // A failed creation is only logged; the moves below are still attempted, and
                    // each one that fails is logged separately.
                    log.error("Could not create directories for the new remote config",
                            newRemoteConfigDirectory.getPath());
                }
            }

            // A missing old directory yields null here and therefore an empty list, which turns
            // the loop below into a no-op.
            final File[] oldRemoteConfigFiles = oldRemoteConfigDirectory.listFiles();
            final List<File> oldRemoteConfigFileList;
            if (oldRemoteConfigFiles == null || oldRemoteConfigFiles.length == 0) {
                oldRemoteConfigFileList = Collections.emptyList();
            } else {
                oldRemoteConfigFileList = new ArrayList<>(oldRemoteConfigFiles.length);
                for (final File file : oldRemoteConfigFiles) {
                    if (file.isFile()) {
                        oldRemoteConfigFileList.add(file);
                    }
                }
            }

            for (final File oldRemoteConfigFile : oldRemoteConfigFileList) {
                // The file keeps its name and only changes directory; the old directory itself is
                // not removed.
                final File newRemoteConfigFile =
                        new File(newRemoteConfigDirectory, oldRemoteConfigFile.getName());

                try {
                    // renameTo reports failure by returning false rather than by throwing, so a
                    // false result and a SecurityException are both handled.
                    if (!oldRemoteConfigFile.renameTo(newRemoteConfigFile)) {
                        log.error("Could not migrate " + oldRemoteConfigFile.getPath());
                    } else {
                        log.debug("Migrated the following file to use secure instance id",
                                newRemoteConfigFile.getPath());
                    }
                } catch (SecurityException exception) {
                    log.error(LogMessageBuilder.create("Could not migrate ")
                            .append(oldRemoteConfigFile.getPath())
                            .toString(), exception);
                }
            }

            log.debug("Migration completed for remote config files");
        }

        log.debug("Migration completed");
    }

    /**
     * Renames the file inside its own parent directory, with the new prefix substituted for the
     * old one in its name.
     */
    private void migrateFile(final File file) {
        try {
            final String fileName = file.getName();
            // String.replace substitutes every occurrence; with prefixes "ab_" and "cd_",
            // "ab_store.db" becomes "cd_store.db".
            final String newFileName = fileName.replace(oldInstanceIdPrefix, newInstanceIdPrefix);
            final File newFile = new File(file.getParentFile(), newFileName);

            if (!file.renameTo(newFile)) {
                log.error("Could not migrate " + fileName);
            } else {
                log.debug("Migrated the following file to use secure instance id",
                        fileName);
            }
        } catch (SecurityException exception) {
            log.error("Could not migrate " + file, exception);
        }
    }
}
