package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.util.AppConnectPreferences;
import com.valranix.appconnect.sdk.util.ConnectLog;

import java.util.Map;

/**
 * Migrates outdated In-App message registry records to the current format.
 * Outdated format:
 * - value: a string
 * Current format:
 * - key: the outdated key + | (pipe) + the outdated value
 * - value: true
 */
final class InAppRegistryMigrator {

    /**
     * Creates an instance of migrator with the given parameters
     *
     * @param preferences - access to shared preferences
     */
    InAppRegistryMigrator(AppConnectPreferences preferences) {

        this.preferences = preferences;
    }

    /**
     * Runs migration routine
     * Migration rule: the outdated key-value pair transforms to
     * key + | (pipe) + value
     */
    final void migrate() {

        final Map<String, ?> map = preferences.getPreferences().getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {

            // Only String values count as outdated. Migrated records hold Boolean true and are
            // skipped, so running migrate again leaves them unchanged.
            if (entry.getValue() instanceof String) {

                final String oldKey = entry.getKey();
                // Example: key "abc" with value "123" becomes key "abc|123" with value true.
                final String newKey = oldKey + "|" + entry.getValue();

                // Each record is replaced in its own edit, using apply.
                log.verbose(String.format(
                        "An outdated in-app registry record is found. key: %1s value %2s. Migrating to: %3s",
                        oldKey, entry.getValue(), newKey));

                //Replace the outdated record
                preferences.getPreferences().edit().remove(oldKey).putBoolean(newKey, true).apply();
            }
        }
    }

    private final ConnectLog log = new ConnectLog("InAppMessageRegistryMigration");

    private final AppConnectPreferences preferences;
}
