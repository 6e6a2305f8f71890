/*
 * Renames the files of the single-instance database to this instance's database file names. It
 * does this only when the legacy main file exists and the instance has none yet, so a second run
 * does nothing. Paths are paired by index between the two arrays from
 * AppConnectDatabaseMigrationHelper.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.util.Logger;

import java.io.File;

/**
 * Moves the database of the single-instance SDK ("AppConnect" in databases/) to this instance's
 * file name, when the instance has no database yet.
 */
final class MultipleInstanceMigrator {

    /**
     * Base name passed to getDatabaseFilePaths to find the legacy files.
     */
    static final String LEGACY_DATABASE_NAME = "AppConnect";

    private final File rootDataDirectory;

    private final String instanceId;

    private final Logger logger;

    MultipleInstanceMigrator(final File rootDataDirectory, final String instanceId, final Logger logger) {
        this.rootDataDirectory = rootDataDirectory;
        this.instanceId = instanceId;
        this.logger = logger;
    }

    void migrate() {
        // Without a data directory there is nothing to look at, so no file is touched.
        if (rootDataDirectory == null) {
            return;
        }
        final String root = rootDataDirectory.getAbsolutePath();
        final String[] legacyPaths = AppConnectDatabaseMigrationHelper.getDatabaseFilePaths(root, LEGACY_DATABASE_NAME);
        final String[] instancePaths = AppConnectDatabaseMigrationHelper.getDatabaseFilePaths(root,
                AppConnectDatabase.getDatabaseFileName(instanceId, false));
        // Index 0 is the file whose presence decides; either test failing ends the run before any
        // rename.
        if (!new File(legacyPaths[0]).exists() || new File(instancePaths[0]).exists()) {
            return;
        }
        // Legacy files that do not exist are skipped. The first rename that fails logs that file's
        // name and stops, so the later files are not tried and the success debug line is not
        // written.
        for (int i = 0; i < legacyPaths.length; i++) {
            final File legacy = new File(legacyPaths[i]);
            if (legacy.exists() && !legacy.renameTo(new File(instancePaths[i]))) {
                logger.error("Could not move legacy database file " + legacy.getName());
                return;
            }
        }
        logger.debug("Legacy database moved to instance " + instanceId);
    }
}
