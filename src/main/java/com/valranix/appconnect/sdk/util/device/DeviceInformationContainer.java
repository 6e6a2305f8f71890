package com.valranix.appconnect.sdk.util.device;

/**
 * Container for accessing and storing device information.
 */
public interface DeviceInformationContainer {

    /**
     * Stored values are looked up by these exact key strings. Changing a key means earlier saved
     * values are no longer found, so, for example, the device id would be resolved again.
     */
    String DEVICE_ID_KEY = "5f7757c5d3be4da0b60aaf5d6b7d9a4bcd2088df";
    String PUSH_TOKEN_KEY = "1a9447946bf6229f8abb598260f6e489562ec141";
    /**
     * Holds the last language given to setLanguage, not the system locale. While it is absent,
     * DeviceManager.getLanguage falls back to the default locale.
     */
    String LOCALE_KEY = "e11523c5ff23fc1600aca2d8ee5adb542c5ce4b3";

    // Flag that is true once the language update event for the stored language has been collected.
    String LANGUAGE_UPDATE_COLLECTED_KEY = "71e7f237038dc235b8a6524f103ce93dfc289336";

    // Flag that is true once the push token update event for the stored token has been collected.
    String PUSH_TOKEN_EVENT_COLLECTED_KEY = "c5f0cfaa9fdabac5c6d55f9e840d034d0dd7480c";

    /**
     * Returns the device id.
     *
     * @return Device id which identifies the device.
     */
    String getDeviceId();

    /**
     * Returns the current language of the device in ISO
     * 639-1 language code format.
     *
     * @return Language code.
     */
    String getLanguage();

    /**
     * Returns the push token.
     *
     * @return Push token.
     */
    String getPushToken();

    /**
     * Indicates whether the language update event has been collected.
     *
     * @return True if the event has been collected, false otherwise.
     */
    boolean isLanguageUpdateCollected();

    /**
     * Indicates whether the push token update event has been collected.
     *
     * @return True if the event has been collected, false otherwise.
     */
    boolean isPushTokenEventCollected();

    /**
     * Removes the saved push token.
     */
    void removePushToken();

    /**
     * Sets the id of the device.
     *
     * @param deviceId The device id.
     */
    void setDeviceId(String deviceId);

    /**
     * Sets the language code.
     *
     * @param language The language code.
     */
    void setLanguage(String language);

    /**
     * Sets whether the language update event has been collected.
     * <p>
     * If false is passed, language update event will be collected if provided language is same as one that
     * is set last time.
     *
     * @param languageUpdateCollected True if language update event is collected, false otherwise.
     */
    void setLanguageUpdateCollected(boolean languageUpdateCollected);

    /**
     * Sets the push token.
     *
     * @param pushToken The push token.
     */
    void setPushToken(String pushToken);

    /**
     * Sets whether the push token update event has been collected.
     *
     * @param pushTokenEventCollected True if token update event is collected, false otherwise.
     */
    void setPushTokenEventCollected(boolean pushTokenEventCollected);
}
