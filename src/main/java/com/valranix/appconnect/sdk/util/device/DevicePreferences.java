/*
 * Stores the device id, push token, language and two event-collected flags in the preferences
 * supplied by the parent AppConnectPreferences, under the DeviceInformationContainer keys. Getters
 * return null for a missing string and false for a missing flag. DeviceManager treats those as a
 * changed value and a pending event respectively. Every write uses apply except the device id,
 * which uses commit.
 */
package com.valranix.appconnect.sdk.util.device;

import android.annotation.SuppressLint;

import com.valranix.appconnect.sdk.AppConnectSharedPreferencesProvider;
import com.valranix.appconnect.sdk.util.AppConnectPreferences;

/**
 * {@link AppConnectPreferences} implementation containing
 * {@link DeviceInformationContainer} implementation.
 */
public class DevicePreferences extends AppConnectPreferences implements DeviceInformationContainer {

    /**
     * trackerId goes to the parent unchanged; AppConnectDeviceManagerProvider passes its name
     * argument here.
     */
    public DevicePreferences(AppConnectSharedPreferencesProvider provider, String trackerId) {
        super(provider, trackerId);
    }

    @Override
    public String getDeviceId() {
        return getPreferences().getString(DeviceInformationContainer.DEVICE_ID_KEY, null);
    }

    @Override
    protected String getFileName() {
        return "3a0ccd32abf1f7e86be62e822854322c4fbade89";
    }

    @Override
    public String getLanguage() {
        return getPreferences().getString(LOCALE_KEY, null);
    }

    @Override
    public String getPushToken() {
        return getPreferences().getString(PUSH_TOKEN_KEY, null);
    }

    @Override
    public boolean isLanguageUpdateCollected() {
        return getPreferences().getBoolean(LANGUAGE_UPDATE_COLLECTED_KEY, false);
    }

    @Override
    public boolean isPushTokenEventCollected() {
        return getPreferences().getBoolean(PUSH_TOKEN_EVENT_COLLECTED_KEY, false);
    }

    @Override
    public void removePushToken() {
        // The push token collected flag is left as is, so it keeps whatever
        // setPushTokenEventCollected last wrote.
        getPreferences()
                .edit()
                .remove(PUSH_TOKEN_KEY)
                .apply();
    }

    /**
     * commit blocks the calling thread until the write finishes and returns a success flag that is
     * not used here. When DeviceIdInitializer calls this, that thread is its background one.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    public void setDeviceId(String deviceId) {
        // The device id is written synchronously with commit instead of apply.
        getPreferences()
                .edit()
                .putString(DeviceInformationContainer.DEVICE_ID_KEY, deviceId)
                .commit();
    }

    @Override
    public void setLanguage(String language) {
        // apply updates the in-memory values at once and writes to disk asynchronously, so a
        // following getLanguage already sees the new value.
        getPreferences()
                .edit()
                .putString(LOCALE_KEY, language)
                .apply();
    }

    @Override
    public void setLanguageUpdateCollected(boolean languageUpdateCollected) {
        getPreferences()
                .edit()
                .putBoolean(LANGUAGE_UPDATE_COLLECTED_KEY, languageUpdateCollected)
                .apply();
    }

    @Override
    public void setPushToken(String pushToken) {
        getPreferences()
                .edit()
                .putString(PUSH_TOKEN_KEY, pushToken)
                .apply();
    }

    @Override
    public void setPushTokenEventCollected(boolean pushTokenEventCollected) {
        getPreferences()
                .edit()
                .putBoolean(PUSH_TOKEN_EVENT_COLLECTED_KEY, pushTokenEventCollected)
                .apply();
    }

}
