/*
 * Moves stored state from older SharedPreferences layouts into the current ones, each migration
 * guarded by a boolean flag that reads as true when absent and is set to false once done, so a
 * finished migration is skipped on later calls. The customer id migration reads a legacy id for
 * the given instance and writes it into the key-value database on a new thread; the write's
 * callback then clears the flag and wipes the legacy file. The multi-instance migration copies
 * nine preference groups from their unnamed ("") files into files named for the instance, then
 * sets a flag file shared by all instances.
 */
package com.valranix.appconnect.sdk;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.valranix.appconnect.sdk.analytics.screentracking.ActivityTrackerPreferences;
import com.valranix.appconnect.sdk.analytics.screentracking.ScreenTrackingPreferences;
import com.valranix.appconnect.sdk.analytics.session.SessionPreferences;
import com.valranix.appconnect.sdk.core.customer.CustomerPreferences;
import com.valranix.appconnect.sdk.core.event.RateLimitingPreferences;
import com.valranix.appconnect.sdk.core.sdkstate.SdkStatePreferences;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.db.KeyValueDBI;
import com.valranix.appconnect.sdk.iamessaging.InAppMessageRegistry;
import com.valranix.appconnect.sdk.location.LocationStatePreferences;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.device.DevicePreferences;

import java.util.Map;

/**
 * Migrates the shared preferences across configurations, like multi instance.
 */
final class SharedPreferencesMigrator implements AppConnectSharedPreferencesMigrationHelper {

    /**
     * Suffixes joined to the instance name form file names, and keys address entries in them;
     * these fixed strings must stay unchanged or stored data and flags will no longer be found.
     */
    private static final String CUSTOMER_ID_MIGRATION_SHARED_PREFERENCE_POSTFIX = "7d5f2a54cb47d8271d47232226ba122ef6dea68d";
    private static final String NEED_MIGRATING_CUSTOMER_ID_KEY = "2aa3131c7bf6e7b5d937f4c9bc2de6066665e9c0";
    private static final String CUSTOMER_ID_LEGACY_SHARED_PREFERENCE_POSTFIX = "5d56987ce45da086d03e1c67da21ab7afa4776ca";
    private static final String CUSTOMER_ID_LEGACY_KEY = "eabbb209e71ef6e4eb07836ee7e9fd614be62313";
    /**
     * This file name is used without the instance name, so one flag covers every instance: once
     * any instance finishes the multi-instance migration, later instances skip it.
     */
    private static final String MULTI_INSTANCE_MIGRATION_SHARED_PREFERENCES_POSTFIX = "e2435edfba8c6f3c8d84cc6b9d1050e37a44ee4d";
    private static final String NEED_MIGRATING_MIGRATED_KEY = "7171b16d2e347ecc2a369000a6d74e05578d498d";

    @Override
    public void applyMigrationForCustomerId(final AppConnectSharedPreferencesProvider sharedPreferencesProvider,
            final AppConnectDBI dbi, final String instanceName, final Logger logger) {
        final SharedPreferences isCustomerIdNeedMigrateSharedPreferences =
                sharedPreferencesProvider.getSharedPreferences(instanceName + CUSTOMER_ID_MIGRATION_SHARED_PREFERENCE_POSTFIX);

        // A missing flag reads as true, so a fresh install first takes the migration path.
        final boolean needMigrating = isCustomerIdNeedMigrateSharedPreferences.getBoolean(NEED_MIGRATING_CUSTOMER_ID_KEY, true);

        if (!needMigrating) {
            logger.debug("Customer id migration not required, skipping");
            return;
        }

        final SharedPreferences legacySharedPreferences =
                sharedPreferencesProvider.getSharedPreferences(instanceName + CUSTOMER_ID_LEGACY_SHARED_PREFERENCE_POSTFIX);

        // A missing or empty legacy id ends the method without writing the flag, so this check
        // repeats on every call until a legacy id appears or the flag is set.
        final String customerId = legacySharedPreferences.getString(CUSTOMER_ID_LEGACY_KEY, "");

        if (TextUtils.isEmpty(customerId)) {
            logger.debug("Customer id migration not required, skipping");
            return;
        }

        // Runs the database write on a new thread and returns at once; the flag and legacy data
        // are only updated later from the write's callback.
        new Thread(() -> migrateCustomerId(dbi, customerId, logger, isCustomerIdNeedMigrateSharedPreferences, legacySharedPreferences)).start();
    }

    /**
     * Runs whether or not the write succeeded: the flag is set to false and the legacy file
     * cleared in both cases, so a failed migration is not retried.
     */
    private static void onCustomerIdMigrated(final Logger logger, final SharedPreferences isCustomerIdNeedMigrateSharedPreferences,
            final SharedPreferences legacySharedPreferences, final Boolean success) {
        if (success) {
            logger.debug("Customer id migration completed successfully");
        } else {
            logger.error("Customer id migration did not succeed");
        }

        isCustomerIdNeedMigrateSharedPreferences.edit()
                .putBoolean(NEED_MIGRATING_CUSTOMER_ID_KEY, false)
                .apply();

        legacySharedPreferences.edit()
                .clear()
                .apply();
    }

    private static void migrateCustomerId(final AppConnectDBI dbi, final String customerId,
            final Logger logger, final SharedPreferences isCustomerIdNeedMigrateSharedPreferences,
            final SharedPreferences legacySharedPreferences) {
        // The success flag delivered by setString decides only which log message is written.
        dbi.getKeyValueDBI().setString(KeyValueDBI.Key.CustomerId, customerId, success ->
                onCustomerIdMigrated(logger, isCustomerIdNeedMigrateSharedPreferences, legacySharedPreferences, success));
    }

    /**
     * Uses commit for synchronous writes, which the lint suppression allows.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    public void applyMigrationForMultipleInstance(final AppConnectSharedPreferencesProvider sharedPreferencesProvider, final String instanceName) {

        final SharedPreferences isMultiInstanceNeedMigrateSharedPreferences =
                sharedPreferencesProvider.getSharedPreferences(MULTI_INSTANCE_MIGRATION_SHARED_PREFERENCES_POSTFIX);

        final boolean needMigrating = isMultiInstanceNeedMigrateSharedPreferences.getBoolean(NEED_MIGRATING_MIGRATED_KEY, true);

        if (!needMigrating) {
            return;
        }

        // In each pair the first entry is the instance-named file and the second the unnamed ("")
        // file it is filled from.
        final SharedPreferencesPair[] preferencesArray = new SharedPreferencesPair[] {
                new SharedPreferencesPair(new ActivityTrackerPreferences(sharedPreferencesProvider, instanceName).getPreferences(),
                        new ActivityTrackerPreferences(sharedPreferencesProvider, "").getPreferences()),
                new SharedPreferencesPair(new DevicePreferences(sharedPreferencesProvider, instanceName).getPreferences(),
                        new DevicePreferences(sharedPreferencesProvider, "").getPreferences()),
                new SharedPreferencesPair(new InAppMessageRegistry(sharedPreferencesProvider, instanceName).getPreferences(),
                        new InAppMessageRegistry(sharedPreferencesProvider, "").getPreferences()),
                new SharedPreferencesPair(new LocationStatePreferences(sharedPreferencesProvider, instanceName).getPreferences(),
                        new LocationStatePreferences(sharedPreferencesProvider, "").getPreferences()),
                new SharedPreferencesPair(new RateLimitingPreferences(sharedPreferencesProvider, instanceName).getPreferences(),
                        new RateLimitingPreferences(sharedPreferencesProvider, "").getPreferences()),
                new SharedPreferencesPair(new ScreenTrackingPreferences(sharedPreferencesProvider, instanceName).getPreferences(),
                        new ScreenTrackingPreferences(sharedPreferencesProvider, "").getPreferences()),
                new SharedPreferencesPair(new SdkStatePreferences(sharedPreferencesProvider, instanceName).getPreferences(),
                        new SdkStatePreferences(sharedPreferencesProvider, "").getPreferences()),
                new SharedPreferencesPair(new SessionPreferences(sharedPreferencesProvider, instanceName).getPreferences(),
                        new SessionPreferences(sharedPreferencesProvider, "").getPreferences()),
                new SharedPreferencesPair(new CustomerPreferences(sharedPreferencesProvider, instanceName).getPreferences(),
                        new CustomerPreferences(sharedPreferencesProvider, "").getPreferences())
        };

        for (final SharedPreferencesPair preferences : preferencesArray) {

            final SharedPreferences instancePreferences = preferences.getFirstPreferences();
            final SharedPreferences legacyPreferences = preferences.getSecondPreferences();

            final SharedPreferences.Editor editor = instancePreferences.edit();

            // Copies String, Integer, Long, Float and Boolean values; entries of any other type,
            // such as string sets, are skipped.
            for (final Map.Entry<String, ?> entry : legacyPreferences.getAll().entrySet()) {

                final String key = entry.getKey();
                final Object value = entry.getValue();

                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                }
            }

            // commit writes the copied values to disk synchronously before the legacy file is
            // cleared, and also stores a false flag inside each instance file.
            editor.putBoolean(NEED_MIGRATING_MIGRATED_KEY, false).commit();

            // The legacy file is cleared only after its values are committed to the instance file.
            legacyPreferences.edit().clear().apply();
        }

        // Set last, after every group has been copied, so the migration is skipped from then on.
        isMultiInstanceNeedMigrateSharedPreferences.edit().putBoolean(NEED_MIGRATING_MIGRATED_KEY, false).commit();
    }
}
