/*
 * Builder.build checks the SDK key and server URL, hashes the key into an instance id, and returns
 * the instance already held under that id; only when none exists does it assemble a config and run
 * the private constructor. The constructor creates shared objects once: the active remote config,
 * the rate-limiting, super-attribute and geolocation handlers, the subscription manager, the clock
 * and the executor. It hands those same objects to the event manager, the core and the client
 * factory, so all clients see one state. After construction the instance is a set of getters plus
 * pass-throughs to the push client and the core's customer manager.
 */
package com.valranix.appconnect.sdk;

import android.app.Application;
import android.util.Log;

import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationClient;
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreenTrackingConfig;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateControllerProvider;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateTracker;
import com.valranix.appconnect.sdk.apm.APMClient;
import com.valranix.appconnect.sdk.apm.AppConnectAPMConfig;
import com.valranix.appconnect.sdk.autocollect.AutoCaptureClient;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.AppConnectCoreProviderImpl;
import com.valranix.appconnect.sdk.core.event.AppConnectEventManager;
import com.valranix.appconnect.sdk.core.event.AppConnectEventManagerProvider;
import com.valranix.appconnect.sdk.core.event.AppConnectEventSubscriptionManager;
import com.valranix.appconnect.sdk.core.event.AppConnectRateLimitingHandler;
import com.valranix.appconnect.sdk.core.event.AppConnectSuperAttributeHandler;
import com.valranix.appconnect.sdk.core.event.GeolocationHandler;
import com.valranix.appconnect.sdk.core.event.RateLimitingPreferences;
import com.valranix.appconnect.sdk.core.event.SuperAttributePreferences;
import com.valranix.appconnect.sdk.core.sdkstate.SdkStateClient;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.db.AppConnectDatabase;
import com.valranix.appconnect.sdk.db.AppConnectDatabaseMigrationHelper;
import com.valranix.appconnect.sdk.goal.GoalClient;
import com.valranix.appconnect.sdk.iamessaging.AppConnectInAppMessagingConfig;
import com.valranix.appconnect.sdk.iamessaging.InAppMessagingClient;
import com.valranix.appconnect.sdk.inbox.AppConnectInboxConfig;
import com.valranix.appconnect.sdk.inbox.InboxClient;
import com.valranix.appconnect.sdk.location.AppConnectGeofencing;
import com.valranix.appconnect.sdk.network.networkconfig.AppConnectNetworkConfig;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationConfig;
import com.valranix.appconnect.sdk.push.PushClient;
import com.valranix.appconnect.sdk.remoteconfig.DefaultRemoteConfigClientDependencyProvider;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfigClient;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfigClientImpl;
import com.valranix.appconnect.sdk.snapshot.AppConnectSnapshotConfig;
import com.valranix.appconnect.sdk.snapshot.SnapshotClient;
import com.valranix.appconnect.sdk.util.AppConnectEncoderProvider;
import com.valranix.appconnect.sdk.util.AppConnectHashUtil;
import com.valranix.appconnect.sdk.util.AppConnectLogConfig;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.DelayedTaskExecutor;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.MainLooperDelayedTaskExecutor;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManagerProvider;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManagerProvider;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;
import com.valranix.appconnect.sdk.webview.WebViewTrackerClient;

/**
 * One SDK instance: built by {@link Builder}, it runs the storage migrations, opens the database,
 * loads the remote config, makes the core and every client, starts the SDK state and registers
 * itself in {@link AppConnectHolder}.
 */
public final class AppConnect {

    private final AppConnectConfig config;

    private final ConnectLog logger;

    /**
     * Opened only after the migrations in the constructor have run; its key-value part is what the
     * core receives.
     */
    private final AppConnectDBI database;

    private final RemoteConfigClient remoteConfigClient;

    /**
     * Built before any client, since the factory and several create methods take it.
     */
    private final AppConnectCore core;

    private final PushClient pushClient;

    private final SdkStateClient sdkStateClient;

    private final InAppMessagingClient inAppMessagingClient;

    private final InboxClient inboxClient;

    private final GoalClient goalClient;

    private final APMClient apmClient;

    private final AutoCaptureClient autoCaptureClient;

    private final WebViewTrackerClient webViewTrackerClient;

    private final ActionBasedNotificationClient actionBasedNotificationClient;

    private final AppConnectGeofencing geofencing;

    private final SnapshotClient snapshotClient;

    /**
     * The steps must keep their order: migrations before the database opens, the database before
     * the customer-id migration, the remote config before everything that takes it, and the core
     * and the earlier clients before the later clients that depend on them.
     */
    private AppConnect(final Application application, final AppConnectConfig config) {
        this.config = config;
        // The log config's tag is the first eight characters of the instance id, set in
        // Builder.build.
        this.logger = new ConnectLog(config.getLogConfig());
        final String instanceId = config.getInstanceId();
        // Works because Builder.build calls ApplicationContextProvider.init before this
        // constructor runs.
        final ApplicationContextProvider contextProvider = ApplicationContextProvider.getInstance();
        final CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();
        // One executor is shared by the remote config client and the session controller.
        final DelayedTaskExecutor delayedTaskExecutor = new MainLooperDelayedTaskExecutor();

        // Storage of older SDK versions is moved before anything reads it.
        new NonSecureInstanceIdMigrationHandler(AppConnectHashUtil.getInstance().md5(config.getSdkKey()),
                instanceId, contextProvider.getRootDataDirectory(), contextProvider.getContext().getFilesDir(),
                logger).migrate();
        // The multiple-instance preference migration runs before the database steps and before the
        // database opens; the customer-id step of the same migrator waits until later.
        final SharedPreferencesMigrator preferencesMigrator = new SharedPreferencesMigrator();
        preferencesMigrator.applyMigrationForMultipleInstance(contextProvider, instanceId);
        final AppConnectDatabaseMigrationHelper databaseMigrationHelper = new AppConnectDatabaseMigrationHelper(
                contextProvider, config, AppConnectEncoderProvider.getHexEncoder(), logger);
        // Multiple-instance database migration first, then the encryption migration, both before
        // AppConnectDatabase.newInstance opens the file.
        databaseMigrationHelper.applyMultipleInstanceMigrations();
        databaseMigrationHelper.applyDatabaseEncryptionMigrations();

        this.database = AppConnectDatabase.newInstance(contextProvider, config, logger);
        // Needs the opened database, so it cannot move above the database creation.
        preferencesMigrator.applyMigrationForCustomerId(contextProvider, database, instanceId, logger);

        final BuildInfoProviderImpl buildInfoProvider = new BuildInfoProviderImpl();
        // Shared by the remote config client and the core.
        final AppConnectDeviceManager deviceManager = AppConnectDeviceManagerProvider.getDeviceManager(
                instanceId, logger, config.getFramework(), buildInfoProvider);

        this.remoteConfigClient = new RemoteConfigClientImpl(new DefaultRemoteConfigClientDependencyProvider(
                config, deviceManager, delayedTaskExecutor, timeProvider, logger));
        // Read once here; this same RemoteConfig object is passed to the rate-limiting handler,
        // the event manager, the core and the client factory.
        final RemoteConfig remoteConfig = remoteConfigClient.getActiveConfig();

        // A single handler whose stored state is keyed by instance id; the event manager, core and
        // factory all get this one object.
        final AppConnectRateLimitingHandler rateLimitingHandler = new AppConnectRateLimitingHandler(remoteConfig,
                new RateLimitingPreferences(contextProvider, instanceId), timeProvider);
        final AppConnectSuperAttributeHandler superAttributeHandler = new AppConnectSuperAttributeHandler(
                new SuperAttributePreferences(contextProvider, instanceId), logger);
        final GeolocationHandler geolocationHandler = new GeolocationHandler();
        // The same subscription manager goes to the event manager, the core and the factory, so
        // they all share one set of subscriptions.
        final AppConnectEventSubscriptionManager eventSubscriptionManager = new AppConnectEventSubscriptionManager();
        final AppConnectEventManager eventManager = AppConnectEventManagerProvider.newInstance(config, remoteConfig,
                database, eventSubscriptionManager, rateLimitingHandler, superAttributeHandler, geolocationHandler,
                timeProvider, logger);
        final AppConnectSessionStateController sessionStateController = AppConnectSessionStateControllerProvider
                .getSessionController(config, delayedTaskExecutor, timeProvider, logger);

        // The provider takes every shared collaborator and buildCore returns the finished core.
        this.core = new AppConnectCoreProviderImpl(config, remoteConfig, eventManager, contextProvider.getContext(),
                sessionStateController, ApplicationStateTracker.getInstance(instanceId, logger),
                database.getKeyValueDBI(), rateLimitingHandler, deviceManager,
                AppConnectPackageManagerProvider.getPackageManager(), geolocationHandler, superAttributeHandler,
                delayedTaskExecutor, eventSubscriptionManager, logger).buildCore();

        // Given the same shared objects as the core, so every client works on the same state.
        final ClientFactory clientFactory = new ClientFactory(config, remoteConfig, database, core,
                rateLimitingHandler, superAttributeHandler, geolocationHandler, eventSubscriptionManager,
                timeProvider, logger);
        // Create order follows the dependencies: the state client before in-app messaging, push
        // and in-app messaging before inbox and goal, and APM before auto-capture.
        this.pushClient = clientFactory.createPushClient(logger);
        this.sdkStateClient = clientFactory.createSdkStateClient();
        this.inAppMessagingClient = clientFactory.createInAppMessagingClient(core, sdkStateClient);
        this.inboxClient = clientFactory.createInboxClient(core, pushClient, inAppMessagingClient);
        this.goalClient = clientFactory.createGoalClient(pushClient, inAppMessagingClient);
        this.apmClient = clientFactory.createApmClient();
        // Auto-capture gets this instance's id and SDK key bundled in an AppConnectIdContainer.
        this.autoCaptureClient = clientFactory.createAutoCaptureClient(core, apmClient,
                new AppConnectIdContainer(instanceId, config.getSdkKey()));
        this.webViewTrackerClient = clientFactory.createWebViewTrackerClient(core);
        this.actionBasedNotificationClient = clientFactory.createActionBasedNotificationClient();
        this.geofencing = clientFactory.createGeofencing();
        this.snapshotClient = clientFactory.createSnapshotClient();

        // Registered before init runs, so from this point a lookup by this instance id, including
        // one made during init, returns this instance.
        AppConnectHolder.put(instanceId, this);
        sdkStateClient.init();
        logger.debug("AppConnect instance is ready: " + instanceId);
    }

    /**
     * Turns push on; the callback gets 0 when a token was obtained, 1 when none came and -1 when
     * there is no push provider.
     */
    public void enablePush(final Callback<Integer> callback) {
        // The callback goes to the push client unchanged; the result codes are the ones listed
        // above.
        pushClient.enable(callback);
    }

    public void setPushToken(final String token) {
        pushClient.setPushToken(token);
    }

    /**
     * Sets the customer; it is stored, and a USER_UPDATE event is collected when it differs from the stored one.
     */
    public void setCustomer(final String customerId) {
        // Delegates to the core's customer manager, which does the storing and the comparison.
        core.getCustomerManager().setCustomer(customerId);
    }

    public AppConnectConfig getConfig() {
        return config;
    }

    /**
     * Exposes the ConnectLog made from the config's log config through the Logger type.
     */
    public Logger getLogger() {
        return logger;
    }

    public AppConnectCore getCoreClient() {
        return core;
    }

    public PushClient getPushClient() {
        return pushClient;
    }

    public RemoteConfigClient getRemoteConfigClient() {
        return remoteConfigClient;
    }

    public AppConnectDBI getAppConnectDatabase() {
        return database;
    }

    public SdkStateClient getSdkStateClient() {
        return sdkStateClient;
    }

    public InAppMessagingClient getInAppMessaging() {
        return inAppMessagingClient;
    }

    public InboxClient getInboxClient() {
        return inboxClient;
    }

    public AutoCaptureClient getAutoCaptureClient() {
        return autoCaptureClient;
    }

    public WebViewTrackerClient getWebViewTrackerClient() {
        return webViewTrackerClient;
    }

    public ActionBasedNotificationClient getActionBasedNotificationClient() {
        return actionBasedNotificationClient;
    }

    /**
     * Builds an instance for an SDK key; an instance already built for the key is given back.
     */
    public static final class Builder {

        private final Application application;

        private final String sdkKey;

        /**
         * Stays null until withUrl is called; build rejects a null value.
         */
        private String serverUrl;

        /**
         * Fixed values: this builder has no setters for them, so every built config gets them.
         */
        private final String framework = "NATIVE";

        private final boolean eventCollectingDisabled = false;

        /**
         * Always null, so isDatabaseEncryptionEnabled is false for every config made here.
         */
        private final byte[] databaseEncryptionKey = null;

        private final int eventStorageLimit = AppConnectConfig.getDefaultEventStorageLimit();

        /**
         * Only errors are logged, since the level is fixed at Log.ERROR.
         */
        private final int logLevel = Log.ERROR;

        private AppConnectInboxConfig inboxConfig = new AppConnectInboxConfig();

        private AppConnectNotificationConfig notificationConfig = new AppConnectNotificationConfig();

        private final AppConnectInAppMessagingConfig inAppMessagingConfig = new AppConnectInAppMessagingConfig();

        private final AppConnectNetworkConfig networkConfig = new AppConnectNetworkConfig();

        private final AppConnectScreenTrackingConfig screenTrackingConfig = new AppConnectScreenTrackingConfig();

        /**
         * Snapshot config built from an empty array.
         */
        private final AppConnectSnapshotConfig snapshotConfig = new AppConnectSnapshotConfig(new String[0]);

        private final AppConnectAPMConfig apmConfig = new AppConnectAPMConfig();

        /**
         * Neither argument is checked here; build rejects a null or empty key.
         */
        public Builder(final Application application, final String sdkKey) {
            this.application = application;
            this.sdkKey = sdkKey;
        }

        /**
         * The SDK's server; the services' paths are relative to it.
         */
        public Builder withUrl(final String serverUrl) {
            // Appends a slash only when one is missing: "host/v1" becomes "host/v1/", while
            // "host/v1/" stays as it is. A null argument throws NullPointerException from
            // endsWith.
            this.serverUrl = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
            return this;
        }

        public Builder withInboxConfig(final AppConnectInboxConfig inboxConfig) {
            this.inboxConfig = inboxConfig;
            return this;
        }

        public Builder withNotificationConfig(final AppConnectNotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        /**
         * Throws IllegalArgumentException before any side effect when the key is null or empty or
         * no URL was set.
         */
        public AppConnect build() {
            if (sdkKey == null || sdkKey.isEmpty()) {
                throw new IllegalArgumentException("SDK key cannot be empty");
            }
            if (serverUrl == null) {
                throw new IllegalArgumentException("Server URL must be set with withUrl");
            }
            // Must run before the holder lookup and the constructor, which reads the context
            // provider.
            ApplicationContextProvider.init(application);
            final String instanceId = AppConnectConfig.getInstanceIdFromSdkKey(sdkKey);
            // On a key that already has an instance, the existing one is returned, and the URL,
            // inbox and notification configs set on this builder are ignored.
            final AppConnect existing = AppConnectHolder.getInstance(instanceId);
            if (existing != null) {
                return existing;
            }
            // Combines the builder fields with a log config tagged by the first eight characters
            // of the instance id.
            final AppConnectConfig config = new AppConnectConfig(sdkKey, serverUrl, framework,
                    eventCollectingDisabled, databaseEncryptionKey, eventStorageLimit, notificationConfig,
                    inAppMessagingConfig, networkConfig, screenTrackingConfig, snapshotConfig, inboxConfig,
                    apmConfig, new AppConnectLogConfig(logLevel, instanceId.substring(0, 8)));
            return new AppConnect(application, config);
        }
    }
}
