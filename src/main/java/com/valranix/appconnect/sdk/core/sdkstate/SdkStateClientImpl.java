package com.valranix.appconnect.sdk.core.sdkstate;

import com.valranix.appconnect.sdk.AppConnectNotificationManager;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.analytics.session.SessionStateSubscriber;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateSubscriber;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateTracker;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.ClientSession;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;
import com.valranix.appconnect.sdk.util.Converter;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * Collects a first-open event on a session start when no last version is stored. Collects a
 * settings-update event whenever the hash of the notification settings differs from the stored
 * one.
 */
class SdkStateClientImpl implements SdkStateClient, SessionStateSubscriber, ApplicationStateSubscriber {

    private final AppConnectSessionStateController sessionStateController;

    private final SdkStateEventCollectorImpl eventCollector;

    private final SdkStatePreferences preferences;

    private final DeviceProperty deviceProperty;

    private final ApplicationContextProvider contextProvider;

    private final ApplicationStateTracker stateTracker;

    private final AppConnectJsonConverter jsonConverter;

    private final Converter<String, String> hashConverter;

    /**
     * Flag which holds if the first open event is triggered within the current session.
     */
    private boolean firstOpenEventTriggered = false;

    /**
     * Each dependency is read once, so every client holds a single collector, preference store and
     * hash converter.
     */
    SdkStateClientImpl(final SdkStateDependencies dependencies) {
        this.sessionStateController = dependencies.getSessionStateController();
        this.eventCollector = dependencies.createEventCollector();
        this.preferences = dependencies.createPreferences();
        this.deviceProperty = dependencies.getDeviceProperty();
        this.contextProvider = dependencies.getApplicationContextProvider();
        this.stateTracker = dependencies.getApplicationStateTracker();
        this.jsonConverter = dependencies.getJsonConverter();
        this.hashConverter = dependencies.createHashConverter();
    }

    /**
     * Initialize SdkStateClientImpl.
     *
     * Subscribes to session state and application state changes.
     */
    @Override
    public void init() {
        sessionStateController.subscribeSessionStateChanges(this, false);
        stateTracker.subscribeToApplicationState(this);
    }

    /**
     * Builds a snapshot of the enabled flag and the channel settings, then hashes it. An event is
     * collected only when the hash differs from the stored one, so unchanged settings produce no
     * event.
     */
    private void updateNotificationSettings() {
        final AppConnectNotificationManager notificationManager = this.contextProvider.getNotificationManager();
        final boolean enabled = notificationManager.areNotificationsEnabled();
        final List<NotificationChannelSettings> channelSettingsList = notificationManager.getChannelSettings();
        final Factory factory = new Factory(channelSettingsList, enabled);

        String hash;
        final String factoryJson = this.jsonConverter.toJson(factory);
        if (TextUtils.isEmpty(factoryJson)) {
            // Fall back to a fixed value when the settings cannot be serialized.
            hash = "default";
        } else {
            hash = this.hashConverter.convert(factoryJson);

            // Fall back to the raw JSON when hashing yields nothing.
            if (TextUtils.isEmpty(hash)) {
                hash = factoryJson;
            }
        }

        final String notificationSettings = this.preferences.getNotificationSettings();
        // When no hash has been stored yet, any computed hash differs and one event is collected.
        // The new hash is stored before collecting, so if the collector throws, the next check
        // does not collect the same change again.
        if (!hash.equals(notificationSettings)) {
            this.preferences.setNotificationSettings(hash);

            // Settings changed. Collect
            this.eventCollector.collectUpdateSettings(factory);
        }
    }

    /**
     * @return true if the first open event was triggered and the session has not expired since;
     *  false otherwise.
     */
    @Override
    public boolean isFirstOpenEventTriggered() {
        return firstOpenEventTriggered;
    }

    @Override
    public void onApplicationStateChanged(int applicationState) {
        // Notification settings are only checked for application state 0.
        if (applicationState == 0) {
            updateNotificationSettings();
        }
    }

    @Override
    public void onSessionExpired(ClientSession clientSession) {
        // After a reset, only a later session start with no stored last version sets the flag
        // again.
        this.firstOpenEventTriggered = false;
    }

    /**
     * The last version is written on every session start. After the first start, the first-open
     * branch does not run again unless that preference is cleared. Notification settings are
     * checked here as well as on application state changes.
     */
    @Override
    public void onSessionStart(ClientSession clientSession) {
        // Check if last version is available, if not available collect a first open event since
        // this is the first activity lifecycle of the application.
        if (TextUtils.isEmpty(this.preferences.getLastVersion())) {
            this.firstOpenEventTriggered = true;
            this.eventCollector.collectFirstOpenEvent();
        }

        // Set or update last version after first open event collection so that we can deduce
        // that all next sessions are not going to collect the first open event.
        this.preferences.setLastVersion(this.deviceProperty.getSdkVersion());

        // Check for notification settings updates.
        updateNotificationSettings();
    }

    @Override
    public void onSessionStartFailed() {
        // No action needed.
    }

    @Override
    public void updateLanguageConfiguration(AppConnectCore appConnectCore, Locale locale) {
        // Delegates to the core passed in, not to one held by this client.
        appConnectCore.updateLanguage(locale);
    }
}
