/*
 * Defines the two preference migrations. The customer-id one takes the database, so the caller
 * must open it first; the multiple-instance one needs only the preferences provider and the
 * instance name.
 */
package com.valranix.appconnect.sdk;

import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Moves preferences of older SDK versions to the current layout.
 */
interface AppConnectSharedPreferencesMigrationHelper {

    void applyMigrationForCustomerId(AppConnectSharedPreferencesProvider sharedPreferencesProvider,
                                     AppConnectDBI dbi, String instanceName, Logger logger);

    void applyMigrationForMultipleInstance(AppConnectSharedPreferencesProvider sharedPreferencesProvider,
                                           String instanceName);
}
