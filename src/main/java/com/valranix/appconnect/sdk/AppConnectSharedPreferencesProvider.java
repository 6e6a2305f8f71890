package com.valranix.appconnect.sdk;

import android.content.SharedPreferences;

/**
 * Opens the SDK's preference files.
 */
public interface AppConnectSharedPreferencesProvider {

    SharedPreferences getSharedPreferences(String name);
}
