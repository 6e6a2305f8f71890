/*
 * Stores super attributes as entries in one SharedPreferences file named by getFileName, so every
 * entry in that file counts as an attribute. Each setter does a single edit with apply, and dates
 * are written as strings via DateTimeUtil.format and doubles as floats, so getAllSuperAttributes
 * hands them back as String and Float values rather than Date and Double. Reads use the same
 * preferences through getPreferences.
 */
package com.valranix.appconnect.sdk.core.event;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;
import com.valranix.appconnect.sdk.util.DateTimeUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link SuperAttributeContainer}
 * backed by {@link android.content.SharedPreferences}.
 */
public class SuperAttributePreferences
        extends AppConnectPreferences implements SuperAttributeContainer {

    public SuperAttributePreferences(@NonNull final AppConnectSharedPreferencesProvider provider,
                                     @NonNull final String appConnectInstanceId) {

        // Both arguments are passed unchanged to AppConnectPreferences.
        super(provider, appConnectInstanceId);
    }

    @Override
    public void setSuperAttribute(@NonNull final String key, final boolean value) {

        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // following contains or getAll already sees the value.
        getPreferences()
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    @Override
    public void setSuperAttribute(@NonNull final String key, final int value) {

        getPreferences()
                .edit()
                .putInt(key, value)
                .apply();
    }

    @Override
    public void setSuperAttribute(@NonNull final String key, final double value) {

        // There is no putDouble method in SharedPreferences but we need to save double values
        // encapsulated with the super attributes, so cast the double to a float
        // and store it as float.
        getPreferences()
                .edit()
                .putFloat(key, (float) value)
                .apply();
    }

    @Override
    public void setSuperAttribute(@NonNull final String key, final long value) {

        getPreferences()
                .edit()
                .putLong(key, value)
                .apply();
    }

    @Override
    public void setSuperAttribute(@NonNull final String key, final float value) {

        getPreferences()
                .edit()
                .putFloat(key, value)
                .apply();
    }

    @Override
    public void setSuperAttribute(@NonNull final String key, @NonNull final String value) {

        getPreferences()
                .edit()
                .putString(key, value)
                .apply();
    }

    @Override
    public void setSuperAttribute(@NonNull final String key, @NonNull final Date value) {

        // Stored as text, so a later read returns a String, not a Date.
        getPreferences()
                .edit()
                .putString(key, DateTimeUtil.format(value))
                .apply();
    }

    @Override
    public boolean clearSuperAttribute(@NonNull final String key) {

        final SharedPreferences preferences = getPreferences();
        // The contains check lets the method report whether anything was removed, since removing
        // an absent key gives no signal of its own.
        if (preferences.contains(key)) {

            preferences
                    .edit()
                    .remove(key)
                    .apply();

            return true;
        }

        return false;
    }

    @Override
    public boolean contains(@NonNull final String key) {
        return getPreferences().contains(key);
    }

    @Override
    public Map<String, Object> getAllSuperAttributes() {

        // The map from SharedPreferences.getAll must not be modified, so its entries are copied
        // into a new HashMap that the caller may change freely.
        final Map<String, ?> all = getPreferences().getAll();

        // Create a result map and put all entries from what the
        // SharedPreferences API returns.
        final Map<String, Object> associatedAttributes = new HashMap<>(all.size());
        associatedAttributes.putAll(all);

        return associatedAttributes;
    }

    @NonNull
    @Override
    protected String getFileName() {
        // Fixed preference file name; changing it moves storage to a different file, and
        // attributes saved earlier would no longer be found by this class.
        return "901c933032e2ce47c4f58cf82803c0d4fec00a79";
    }
}
