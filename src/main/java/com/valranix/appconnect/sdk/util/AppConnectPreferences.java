/*
 * Base for preference stores: each subclass names a file, and the constructor opens the
 * SharedPreferences named by the app package name joined with that file name.
 */
package com.valranix.appconnect.sdk.util;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;

public abstract class AppConnectPreferences {

    /**
     * {@link SharedPreferences} instance that holds the preferences information
     */
    private final SharedPreferences preferences;

    protected AppConnectPreferences(@NonNull final AppConnectSharedPreferencesProvider provider,
                                    @NonNull final String appPackageName) {
        // getFileName runs from this constructor before subclass fields are set, so it must not
        // read them; package com.example with name "_cfg" opens "com.example_cfg".
        preferences = provider.getSharedPreferences(appPackageName + getFileName());
    }

    /**
     * @return filename for shared preferences
     */
    protected abstract String getFileName();

    @NonNull
    public SharedPreferences getPreferences() {
        return preferences;
    }
}
