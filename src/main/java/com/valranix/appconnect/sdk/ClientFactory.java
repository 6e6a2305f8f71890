/*
 * Builds each SDK feature client, returning a no-op implementation of the client's interface when
 * remote config reports the SDK as disabled and otherwise a full client wired to shared
 * dependencies. The constructor collects those dependencies once and derives a session state
 * controller, context provider, package manager and device property from them, so every client
 * built by one factory gets the same instances. Several create methods take other clients as
 * arguments (push, in-app messaging, APM, SDK state), so the caller must build those first and
 * pass them in. The enabled check is read from remote config on every create call rather than
 * stored at construction.
 */
package com.valranix.appconnect.sdk;

import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationClient;
import com.valranix.appconnect.sdk.actionbased.AppConnectActionBasedNotificationClient;
import com.valranix.appconnect.sdk.actionbased.AppConnectNoOpActionBasedNotificationClient;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateControllerProvider;
import com.valranix.appconnect.sdk.apm.APMClient;
import com.valranix.appconnect.sdk.apm.AppConnectApmClient;
import com.valranix.appconnect.sdk.apm.AppConnectNetworkUtility;
import com.valranix.appconnect.sdk.apm.AppConnectNoOpApmClient;
import com.valranix.appconnect.sdk.apm.AppConnectPermissionHelper;
import com.valranix.appconnect.sdk.autocollect.AppConnectAutoCaptureClient;
import com.valranix.appconnect.sdk.autocollect.AppConnectNoOpAutoCaptureClient;
import com.valranix.appconnect.sdk.autocollect.AutoCaptureClient;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.AppConnectEventSubscriptionManager;
import com.valranix.appconnect.sdk.core.event.AppConnectRateLimitingHandler;
import com.valranix.appconnect.sdk.core.event.EventSubscriptionManager;
import com.valranix.appconnect.sdk.core.event.GeolocationHandler;
import com.valranix.appconnect.sdk.core.event.RateLimitingHandler;
import com.valranix.appconnect.sdk.core.event.RateLimitingPreferences;
import com.valranix.appconnect.sdk.core.event.SuperAttributeHandler;
import com.valranix.appconnect.sdk.core.sdkstate.AppConnectNoOpSdkStateClient;
import com.valranix.appconnect.sdk.core.sdkstate.AppConnectSdkStateClient;
import com.valranix.appconnect.sdk.core.sdkstate.SdkStateClient;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.goal.AppConnectGoalClient;
import com.valranix.appconnect.sdk.goal.AppConnectNoOpGoalClient;
import com.valranix.appconnect.sdk.goal.GoalClient;
import com.valranix.appconnect.sdk.iamessaging.AppConnectInAppMessagingClient;
import com.valranix.appconnect.sdk.iamessaging.AppConnectNoOpInAppMessagingClient;
import com.valranix.appconnect.sdk.iamessaging.InAppMessagingClient;
import com.valranix.appconnect.sdk.inbox.AppConnectInboxClient;
import com.valranix.appconnect.sdk.inbox.AppConnectNoOpInboxClient;
import com.valranix.appconnect.sdk.inbox.InboxClient;
import com.valranix.appconnect.sdk.location.AppConnectGeofencing;
import com.valranix.appconnect.sdk.location.AppConnectGeofencingClient;
import com.valranix.appconnect.sdk.location.AppConnectNoOpGeofencing;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;
import com.valranix.appconnect.sdk.push.AppConnectNoOpPushClient;
import com.valranix.appconnect.sdk.push.AppConnectPushClient;
import com.valranix.appconnect.sdk.push.PushClient;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.snapshot.AppConnectNoOpSnapshotClient;
import com.valranix.appconnect.sdk.snapshot.AppConnectSnapshotClient;
import com.valranix.appconnect.sdk.snapshot.AppConnectSnapshotConfig;
import com.valranix.appconnect.sdk.snapshot.SnapshotClient;
import com.valranix.appconnect.sdk.util.AppConnectSystemFeatureChecker;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManager;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManagerProvider;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.webview.AppConnectNoOpWebViewTrackerClient;
import com.valranix.appconnect.sdk.webview.AppConnectWebViewTrackerClient;
import com.valranix.appconnect.sdk.webview.WebViewTrackerClient;

/**
 * Factory for managers.
 */
final class ClientFactory {

    /**
     * {@link RemoteConfig} instance.
     */
    private final RemoteConfig remoteConfig;

    /**
     * {@link AppConnectConfig} instance with given configuration.
     */
    private final AppConnectConfig config;

    /**
     * Database interface.
     */
    private final AppConnectDBI dbi;

    /**
     * Current {@link com.valranix.appconnect.sdk.core.AppConnectCore} instance.
     */
    private final AppConnectCore core;

    /**
     * Current session state controller.
     */
    private final AppConnectSessionStateController sessionStateController;

    /**
     * Application context provider.
     */
    private final ApplicationContextProvider contextProvider;

    /**
     * Application package manager.
     */
    private final AppConnectPackageManager packageManager;

    /**
     * Device property.
     */
    private final DeviceProperty deviceProperty;

    /**
     * Declared as the interface but supplied as the concrete AppConnectRateLimitingHandler by the
     * constructor; only createApmClient uses it.
     */
    private final RateLimitingHandler rateLimitingHandler;

    /**
     * Used only by createApmClient, which passes it on unchanged.
     */
    private final SuperAttributeHandler superAttributeHandler;

    /**
     * Used only by createApmClient, which passes it on unchanged.
     */
    private final GeolocationHandler geolocationHandler;

    /**
     * Supplied as AppConnectEventSubscriptionManager and used only by createApmClient.
     */
    private final EventSubscriptionManager eventSubscriptionManager;

    /**
     * Current time provider for SDK.
     */
    private final CurrentTimeProvider timeProvider;

    /**
     * Device build info provider for SDK.
     */
    private final BuildInfoProviderImpl buildInfoProvider;

    /**
     * Log resolver.
     */
    private final Logger logger;

    /**
     * Takes its log from the connectLog argument instead of the logger field, and hands the push
     * client the core's device manager.
     */
    final PushClient createPushClient(final ConnectLog connectLog) {
        return isSdkDisabled()
                ? new AppConnectNoOpPushClient()
                : new AppConnectPushClient(
                contextProvider, core, core.getDeviceManager(), connectLog);
    }

    /**
     * The core argument shadows the field, so the instance passed in is the one the inbox client
     * gets; the push and in-app messaging clients must already exist when this is called.
     */
    final InboxClient createInboxClient(
            final AppConnectCore core,
            final PushClient pushClient,
            final InAppMessagingClient inAppMessagingClient) {
        return isSdkDisabled()
                ? new AppConnectNoOpInboxClient()
                : new AppConnectInboxClient(
                core, pushClient, inAppMessagingClient, dbi, timeProvider, logger);
    }

    /**
     * Unlike createInboxClient, this uses the core field, while still needing the push and in-app
     * messaging clients built beforehand.
     */
    final GoalClient createGoalClient(final PushClient pushClient, final InAppMessagingClient inAppMessagingClient) {
        return isSdkDisabled()
                ? new AppConnectNoOpGoalClient()
                : new AppConnectGoalClient(
                core, pushClient, inAppMessagingClient, dbi, timeProvider, logger);
    }

    /**
     * The core argument shadows the field; the APM client must be created first, so
     * createApmClient has to run before this method.
     */
    final AutoCaptureClient createAutoCaptureClient(
            final AppConnectCore core,
            final APMClient apmClient,
            final AppConnectIdContainer appConnectIdContainer) {
        return isSdkDisabled()
                ? new AppConnectNoOpAutoCaptureClient()
                : new AppConnectAutoCaptureClient(
                core, apmClient, remoteConfig, appConnectIdContainer, logger);
    }

    /**
     * The web view tracker gets the SDK key and server URL straight from the configuration.
     */
    final WebViewTrackerClient createWebViewTrackerClient(final AppConnectCore core) {
        return isSdkDisabled()
                ? new AppConnectNoOpWebViewTrackerClient()
                : new AppConnectWebViewTrackerClient(
                core, config.getSdkKey(), config.getServerUrl(), logger);
    }

    /**
     * Needs an SdkStateClient, so createSdkStateClient must run first; a new
     * AppConnectSystemFeatureChecker is built on each call from the shared context and build info
     * providers.
     */
    final InAppMessagingClient createInAppMessagingClient(
            final AppConnectCore core, final SdkStateClient sdkStateClient) {

        return isSdkDisabled() ? new AppConnectNoOpInAppMessagingClient() : new AppConnectInAppMessagingClient(
                core, sdkStateClient,
                new AppConnectSystemFeatureChecker(contextProvider, buildInfoProvider),
                timeProvider, logger);
    }

    /**
     * Shares the session state controller built in the constructor with the SDK state client, so
     * both see the same session state.
     */
    final ActionBasedNotificationClient createActionBasedNotificationClient() {
        return isSdkDisabled()
                ? new AppConnectNoOpActionBasedNotificationClient()
                : new AppConnectActionBasedNotificationClient(
                dbi, sessionStateController, core, timeProvider, logger);
    }

    /**
     * Stores the caller's dependencies and derives the rest; the order of assignments matters
     * where one derived value needs another.
     */
    ClientFactory(
            final AppConnectConfig config,
            final RemoteConfig remoteConfig,
            final AppConnectDBI appConnectDBI,
            final AppConnectCore core,
            final AppConnectRateLimitingHandler rateLimitingHandler,
            final SuperAttributeHandler superAttributeHandler,
            final GeolocationHandler geolocationHandler,
            final AppConnectEventSubscriptionManager eventSubscriptionManager,
            final CurrentTimeProvider timeProvider,
            final ConnectLog connectLog) {
        this.remoteConfig = remoteConfig;
        this.config = config;
        this.dbi = appConnectDBI;
        this.core = core;

        // The controller comes from a provider, built from the config, the core's delayed task
        // executor, the time provider and the log.
        this.sessionStateController = AppConnectSessionStateControllerProvider.getSessionController(
                config,
                core.getDelayedTaskExecutor(),
                timeProvider,
                connectLog);

        this.contextProvider = ApplicationContextProvider.getInstance();
        this.packageManager = AppConnectPackageManagerProvider.getPackageManager();
        // Must follow the package manager assignment above, because the device property is built
        // from it together with the core's device manager.
        this.deviceProperty = DeviceProperty.buildFromDeviceHelper(core.getDeviceManager(), packageManager);
        this.rateLimitingHandler = rateLimitingHandler;
        this.superAttributeHandler = superAttributeHandler;
        this.geolocationHandler = geolocationHandler;
        this.eventSubscriptionManager = eventSubscriptionManager;
        this.timeProvider = timeProvider;
        // One build info provider per factory, shared by the APM client, its network utility, the
        // in-app messaging feature checker and the SDK state path.
        this.buildInfoProvider = new BuildInfoProviderImpl();
        this.logger = connectLog;
    }

    /**
     * Negates remote config's enabled flag; every create method but createSnapshotClient consults
     * it at call time.
     */
    private boolean isSdkDisabled() {
        return !remoteConfig.isSdkEnabled();
    }

    /**
     * The rate limiting preferences and network utility are built before the enabled check, so
     * they are created even when the no-op APM client is returned.
     */
    final APMClient createApmClient() {
        final RateLimitingPreferences rateLimitingPreferences = new RateLimitingPreferences(
                ApplicationContextProvider.getInstance(), config.getInstanceId());
        final AppConnectNetworkUtility networkUtility = new AppConnectNetworkUtility(
                contextProvider, new AppConnectPermissionHelper(contextProvider), buildInfoProvider, logger);
        return isSdkDisabled()
                ? new AppConnectNoOpApmClient()
                : new AppConnectApmClient(
                dbi,
                core,
                remoteConfig,
                networkUtility,
                rateLimitingHandler,
                superAttributeHandler,
                geolocationHandler,
                eventSubscriptionManager,
                timeProvider,
                rateLimitingPreferences,
                buildInfoProvider,
                logger);
    }

    /**
     * Geofencing needs only the configuration and the logger.
     */
    final AppConnectGeofencing createGeofencing() {
        return isSdkDisabled()
                ? new AppConnectNoOpGeofencing()
                : new AppConnectGeofencingClient(config, logger);
    }

    /**
     * Receives the shared session state controller, device property and config, which is why
     * in-app messaging must be built after this client.
     */
    final SdkStateClient createSdkStateClient() {
        return isSdkDisabled()
                ? new AppConnectNoOpSdkStateClient()
                : new AppConnectSdkStateClient(
                core,
                contextProvider,
                sessionStateController,
                deviceProperty, config,
                timeProvider, logger);
    }

    /**
     * A real snapshot client needs all three: snapshot config enabled, the app's package listed as
     * allowed, and the SDK enabled; for example, enabled with allowed list containing the app's
     * own package name but SDK disabled yields the no-op client.
     */
    final SnapshotClient createSnapshotClient() {

        // This local shadows the config field for the rest of the method.
        final AppConnectSnapshotConfig config = this.config.getAppConnectSnapshotConfig();

        // The && chain short-circuits, so the package name is only queried when snapshots are
        // enabled, and the SDK flag is checked last.
        return config.isEnabled()
                && config.getAllowedPackageNames().contains(packageManager.getAppPackageName()) && !isSdkDisabled()
                ? new AppConnectSnapshotClient(core, logger)
                : new AppConnectNoOpSnapshotClient();
    }
}
