package com.valranix.appconnect.sdk.util.device;

import com.valranix.appconnect.sdk.network.models.Device;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

/**
 * Interface for managing and tracking a mobile device's current
 * device and system level information metrics.
 */
public interface AppConnectDeviceManager {

    /**
     * Adds a callback to an internal list to be notified when a device ID is available.
     *
     * @param callback Callback to be added to the internal list.
     */
    void addDeviceIdAvailabilityCallback(Callback<Void> callback);

    /**
     * Returns the device information object.
     *
     * @return The {@link Device} information object.
     */
    Device getDevice();

    /**
     * Returns the brand or manufacturer of the device.
     *
     * @return The manufacturer of the mobile device
     */
    String getDeviceBrand();

    /**
     * Returns the name of the carrier reported by the network operator.
     *
     * @return The carrier name, or an empty {@link String} if it is not available.
     */
    String getDeviceCarrier();

    /**
     * Returns the end-user-visible name for the end product.
     *
     * @return The {@link String} model name of the device.
     */
    String getDeviceModel();

    /**
     * Returns the android version.
     *
     * @return <p>
     * {@link String} normalized version code of the Android
     * OS
     * </p>
     */
    String getDeviceOSVersion();

    /**
     * Returns the device orientation.
     *
     * @return the device orientation reported at moment, or {@code null} if it is unknown.
     */
    String getDeviceOrientation();

    /**
     * Returns the framework which is set by the integrator.
     *
     * @return <p>
     * {@link String} framework representation which is customizable
     * by the integrator information
     * </p>
     */
    String getFramework();

    /**
     * Returns the current language of the device in ISO
     * 639-1 language code format.
     *
     * @return <p>
     * The stored {@link String} language code, or the default locale's language if none is stored.
     * </p>
     */
    String getLanguage();

    /**
     * Returns the reported network country, which is isn't necessarily the current location country
     * of the mobile device.
     *
     * @return <p>
     * {@link String} iso country code of the network connected at
     * the moment
     * </p>
     */
    String getNetworkCountry();

    /**
     * Returns the latest push token register for the device.
     *
     * @return The stored push token.
     */
    String getPushToken();

    /**
     * Returns device-model type statement is retrieving from the resource
     * repository.
     *
     * @return <p>
     *     Boolean statement for the view has laid over a tablet, or not.
     * </p>
     */
    boolean isTablet();

    /**
     * Removes the saved push token.
     * The token is removed from the {@link DeviceInformationContainer} and from the device object.
     */
    void removePushToken();

    /**
     * Sets the language of the current device to
     * the specified {@link String}.
     *
     * @param language             The language code to set the device to.
     * @param eventCollectionPaused true if event collection is paused, false otherwise
     * @return True if a language update event should be collected, false otherwise.
     */
    boolean setLanguage(String language, boolean eventCollectionPaused);

    /**
     * Sets the push token of the current AppConnect installation
     * to the specified {@link String}.
     *
     * @param pushToken            The push token to set to.
     * @param eventCollectionPaused true if event collection is paused, false otherwise
     * @return True if a push token update event should be collected, false otherwise.
     */
    boolean setPushToken(String pushToken, boolean eventCollectionPaused);

    /**
     * Subscribes for device language changes.
     * Can be used to get notified for change in device language.
     *
     * @param subscriber The subscriber to be notified for change in language.
     */
    void subscribeLanguageChanges(Subscriber<String> subscriber);
}
