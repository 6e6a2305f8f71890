/*
 * Gathers device facts for the SDK and keeps one Device object that callers read through
 * getDevice. The constructor builds that Device from the stored preferences, the default locale
 * and the display size. requestDeviceIdIfMissing then starts a DeviceIdInitializer thread, which
 * reads the package-private fields, stores the resolved id and fires the registered callbacks.
 * setLanguage and setPushToken compare new values with the stored ones and keep persisted
 * collected flags. An update made while event collection is paused is therefore reported as
 * collectable on a later call. The simple getters delegate to BuildInfoProvider, the telephony
 * service or the resource repository.
 */
package com.valranix.appconnect.sdk.util.device;

import android.graphics.Point;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.R;
import com.valranix.appconnect.sdk.network.models.Device;
import com.valranix.appconnect.sdk.util.AppConnectSystemServiceRepository;
import com.valranix.appconnect.sdk.util.BuildInfoProvider;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.ResourceRepository;
import com.valranix.appconnect.sdk.util.SystemServiceRepository;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;
import com.valranix.appconnect.sdk.util.subscription.SubscriptionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

/**
 * Provides an easy access point to required device and system information.
 * Keeps an instance of the current device information.
 *
 * @see AppConnectDeviceManager
 */
public final class DeviceManager implements AppConnectDeviceManager {

    private final ResourceRepository resourceRepository;
    /**
     * Package-private, like contextProvider, deviceInformation and buildInfoProvider, so that
     * DeviceIdInitializer can read it from its background thread.
     */
    final Logger logger;
    private final SystemServiceRepository systemServiceRepository;
    private final SubscriptionManager<String> languageSubscriptions;
    final ApplicationContextProvider contextProvider;
    final DeviceInformationContainer deviceInformation;
    private final ExecutorProvider executorProvider;
    final DeviceInfoProvider infoProvider;
    final BuildInfoProvider buildInfoProvider;
    private final String framework;
    /**
     * A synchronized list, yet iteration still needs an explicit lock on it, as
     * notifyDeviceIdCallbacks does.
     */
    private final List<Callback<Void>> deviceIdCallbacks;
    /**
     * A single instance shared with DeviceIdInitializer, which sets its id from another thread;
     * the setters in this class change it in place rather than replacing it.
     */
    private final Device device;

    /**
     * Stores the dependencies and builds the device object from the stored device information.
     */
    DeviceManager(ResourceRepository resourceRepository,
                                 AppConnectSystemServiceRepository systemServiceRepository,
                                 ApplicationContextProvider contextProvider,
                                 DevicePreferences deviceInformation,
                                 ExecutorProvider executorProvider,
                                 DeviceInfoProvider infoProvider,
                                 BuildInfoProvider buildInfoProvider,
                                 String framework,
                                 Logger logger) {
        this.resourceRepository = resourceRepository;
        this.systemServiceRepository = systemServiceRepository;
        this.contextProvider = contextProvider;
        this.deviceInformation = deviceInformation;
        this.executorProvider = executorProvider;
        this.infoProvider = infoProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.framework = framework;
        this.logger = logger;

        // Runs only after every dependency field is assigned, because buildDevice reads
        // deviceInformation, systemServiceRepository, and resourceRepository through isTablet.
        device = buildDevice();
        languageSubscriptions = new SubscriptionManager<>();

        deviceIdCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /*
    Creates the device object from the stored device information, the default locale
    and the display size.
     */
    private Device buildDevice() {
        String deviceId = deviceInformation.getDeviceId();
        String pushToken = deviceInformation.getPushToken();
        String osType = isTablet() ? "ANDROID_TABLET" : "ANDROID_PHONE";
        // The Device starts with the default locale's language, not the stored language that
        // getLanguage prefers.
        String language = Locale.getDefault().getLanguage();


        WindowManager windowManager = systemServiceRepository.getWindowManager();
        // Without a window manager or display the resolution stays null; otherwise getSize fills
        // the Point with the width in x and the height in y.
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;

        // Create resolutionObj if device display is accessible.
        Resolution resolutionObj = null;
        if (display != null) {
            Point point = new Point();
            display.getSize(point);
            resolutionObj = new Resolution(point.x, point.y);
        }
        return new Device(deviceId, pushToken, osType, language, resolutionObj);
    }

    /**
     * Starts resolving the device ID on a background thread if it is not already available.
     */
    void requestDeviceIdIfMissing() {
        // An id already stored in preferences was loaded into the Device by buildDevice, so no
        // thread starts; each call made while the id is still empty starts another thread.
        if (TextUtils.isEmpty(getDevice().getDeviceId())) {
            Executors.defaultThreadFactory().newThread(new DeviceIdInitializer(this)).start();
        }
    }

    /**
     * Notifies callbacks that a device ID is available.
     *
     * @param deviceManager DeviceManager instance.
     */
    static void notifyDeviceIdCallbacks(DeviceManager deviceManager) {
        // Holding the list's lock is required while iterating a Collections.synchronizedList.
        // Callbacks run on the caller's thread while the lock is held, and only those registered
        // before this point are called.
        synchronized (deviceManager.deviceIdCallbacks) {
            for (Callback<Void> callback : deviceManager.deviceIdCallbacks) {
                callback.onComplete(null);
            }
        }
    }

    @Override
    public void addDeviceIdAvailabilityCallback(Callback<Void> callback) {
        synchronized (deviceIdCallbacks) {
            deviceIdCallbacks.add(callback);
        }
    }

    @Override
    public synchronized Device getDevice() {
        return device;
    }

    @Override
    public String getDeviceBrand() {
        return buildInfoProvider.getBrand();
    }

    @Override
    public String getDeviceCarrier() {
        TelephonyManager telephonyManager = systemServiceRepository.getTelephonyManager();
        if (telephonyManager == null) {
            // Returns an empty string, not null, when there is no telephony service or the
            // operator name is null.
            return "";
        }
        String networkOperatorName = telephonyManager.getNetworkOperatorName();
        return networkOperatorName != null ? networkOperatorName : "";
    }

    @Override
    public String getDeviceModel() {
        return buildInfoProvider.getModel();
    }

    @Override
    public String getDeviceOSVersion() {
        return buildInfoProvider.getOsVersion();
    }

    @Override
    public String getDeviceOrientation() {
        // Any value other than 1 to 4, including 0, falls to the default and gives null, so
        // callers must accept null.
        switch (contextProvider.getRotation()) {
            case 1:
            case 3:
                return "portrait";
            case 2:
            case 4:
                return "landscape";
            default:
                return null;
        }
    }

    @Override
    public String getFramework() {
        return framework;
    }

    @Override
    public String getLanguage() {
        String result = deviceInformation.getLanguage();
        // An empty or missing stored language falls back to the default locale; for example,
        // nothing stored with a default of fr_FR gives "fr".
        return TextUtils.isEmpty(result) ? Locale.getDefault().getLanguage() : result;
    }

    @Override
    public String getNetworkCountry() {
        TelephonyManager telephonyManager = systemServiceRepository.getTelephonyManager();
        if (telephonyManager == null) {
            return "";
        }
        String networkCountry = telephonyManager.getNetworkCountryIso();
        // Locale.US keeps upper-casing independent of the device locale, so "us" becomes "US".
        return networkCountry != null ? networkCountry.toUpperCase(Locale.US) : "";
    }

    @Override
    public String getPushToken() {
        return deviceInformation.getPushToken();
    }

    @Override
    public boolean isTablet() {
        return resourceRepository.getBoolean(R.bool.appconnect_isTablet);
    }

    @Override
    public void removePushToken() {
        deviceInformation.removePushToken();
        // Only the token is cleared; the push token collected flag keeps its value.
        getDevice().setPushToken(null);
    }

    @Override
    public boolean setLanguage(String language, boolean eventCollectionPaused) {
        // language must be non-null because equals is called on it; a null stored language counts
        // as a change.
        boolean languageUpdated = !language.equals(deviceInformation.getLanguage());
        // Read before any write, so the branches after the update block see the flag as it was
        // before this call.
        boolean languageUpdateCollected = deviceInformation.isLanguageUpdateCollected();

        if (languageUpdated) {
            getDevice().setLanguageCode(language);
            deviceInformation.setLanguage(language);
            // A false flag while paused records a pending event that a later call with the same
            // language will report.
            deviceInformation.setLanguageUpdateCollected(!eventCollectionPaused);
            logger.debug("Device language update, new language: " + language);

            if (eventCollectionPaused) {
                logger.error("Event collection is disabled or paused, language update event will be collected once " +
                        "event collection is enabled or resumed");
                return false;
            }

            languageSubscriptions.notifySubscribers(language);
            return true;
        }

        // Example: with "en" stored, setLanguage("de", true) stores "de" with the flag false and
        // returns false. A later setLanguage("de", false) finds no change and the flag false, so
        // it sets the flag, notifies subscribers and returns true.
        if (languageUpdateCollected) {
            logger.verbose("Language not changed, skipping event collection");
            return false;
        } else if (eventCollectionPaused) {
            logger.error("Event collection is disabled or paused, language update event will be collected once " +
                    "event collection is enabled or resumed");
            return false;
        } else {
            deviceInformation.setLanguageUpdateCollected(true);
            languageSubscriptions.notifySubscribers(language);
            return true;
        }
    }

    @Override
    public boolean setPushToken(String pushToken, boolean eventCollectionPaused) {
        // Same flow as setLanguage, except that no subscribers are notified; pushToken must be
        // non-null.
        boolean tokenUpdated = !pushToken.equals(deviceInformation.getPushToken());
        boolean pushTokenEventCollected = deviceInformation.isPushTokenEventCollected();

        if (tokenUpdated) {
            deviceInformation.setPushToken(pushToken);
            deviceInformation.setPushTokenEventCollected(!eventCollectionPaused);
            getDevice().setPushToken(pushToken);
            logger.debug("Push token updated, new token: " + pushToken);

            if (eventCollectionPaused) {
                logger.error("Event collection is disabled or paused, push token update event will be collected once " +
                        "event collection is enabled or resumed");

                return false;
            }

            return true;
        }

        if (pushTokenEventCollected) {
            logger.verbose("Push token not changed, skipping event collection");
            return false;
        } else if (eventCollectionPaused) {
            logger.error("Event collection is disabled or paused, push token update event will be collected once " +
                    "event collection is enabled or resumed");
            return false;
        } else {
            // Marks as collected the event left pending by an earlier paused update; returning
            // true tells the caller to collect it now.
            deviceInformation.setPushTokenEventCollected(true);
            return true;
        }
    }

    @Override
    public void subscribeLanguageChanges(Subscriber<String> subscriber) {
        languageSubscriptions.subscribe(subscriber);
    }

}
