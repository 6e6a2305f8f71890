/*
 * Acts as the SDK's central core: it takes collaborators from a provider, funnels every tracked
 * event through one builder path, and fans dispatch requests out to both the event manager and the
 * APM dispatch manager. Most public collect methods build an EventBuilder and end in
 * collectEvent(EventBuilder). That method drops the event while collection is disabled, waits for
 * a device id, expires a stale session, attaches customer, device and session data, and then
 * queues the result. The constructor subscribes this instance to blocked-state, session,
 * application-state, customer-update and event-collecting changes, which in turn emit internal
 * events or trigger dispatches. Dispatch, heuristic and snapshot calls are skipped while event
 * collection is disabled, except softImmediateDispatch.
 */
package com.valranix.appconnect.sdk.core;

import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.ADD_TO_CART;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.ADD_TO_WISH_LIST;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.CLEAR_CART;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.CLIENT_SESSION_STOP;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.PURCHASE;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.REMOVE_FROM_CART;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.REMOVE_FROM_WISH_LIST;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.SEARCH;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.START_CHECKOUT;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.VIEW_CATEGORY;
import static com.valranix.appconnect.sdk.annotations.AppConnectEventNames.VIEW_PRODUCT;
import static com.valranix.appconnect.sdk.core.event.EventBuilder.newBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectNoOpScreenTrackerClient;
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreenTrackerProvider;
import com.valranix.appconnect.sdk.analytics.screentracking.ScreenTrackerClient;
import com.valranix.appconnect.sdk.analytics.screentracking.ScreenTrackingAttributeNames;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.analytics.session.SessionStateSubscriber;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateSubscriber;
import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.core.customer.AppConnectCustomerManager;
import com.valranix.appconnect.sdk.core.customer.CustomerManager;
import com.valranix.appconnect.sdk.core.customer.CustomerManagerEventCollectorImpl;
import com.valranix.appconnect.sdk.core.event.AppConnectEventManager;
import com.valranix.appconnect.sdk.core.event.AttributeBuilder;
import com.valranix.appconnect.sdk.core.event.CartAttributes;
import com.valranix.appconnect.sdk.core.event.ClearCartAttributes;
import com.valranix.appconnect.sdk.core.event.DeeplinkLaunchedAttributes;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.core.event.EventBuilder;
import com.valranix.appconnect.sdk.core.event.PurchaseAttributes;
import com.valranix.appconnect.sdk.core.event.SearchAttributes;
import com.valranix.appconnect.sdk.core.event.StartCheckoutAttributes;
import com.valranix.appconnect.sdk.core.event.ViewCategoryAttributes;
import com.valranix.appconnect.sdk.core.event.ViewProductAttributes;
import com.valranix.appconnect.sdk.core.event.WishListAttributes;
import com.valranix.appconnect.sdk.core.event.validationrules.EventNameCustomEventRule;
import com.valranix.appconnect.sdk.core.event.validationrules.ValidatorResult;
import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.network.models.ClientSession;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.snapshot.SnapshotData;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.DelayedTaskExecutor;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManager;
import com.valranix.appconnect.sdk.util.subscription.SelectiveObservableField;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;
import com.valranix.appconnect.sdk.util.subscription.SubscriptionManager;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Defines concrete implementation for AppConnectCore external API.
 */
final class AppConnectCoreImpl implements AppConnectCore,
                                          SessionStateSubscriber,
                                          ApplicationStateSubscriber {

    /**
     * Source of every collaborator. Location, super attributes, device, package and session
     * objects are fetched from it on each call rather than cached, so this class keeps no location
     * or attribute state itself.
     */
    private final AppConnectCoreComponents provider;

    /**
     * Dispatched alongside the event manager in dispatchEvents, heuristicCheckForDispatch,
     * softImmediateDispatch and on backgrounding, so both queues are flushed together.
     */
    private final ApmDispatchManager apmDispatchManager;

    /**
     * Owned by this instance; it is filled by subscribeToSnapshotData and notified only through
     * notifySnapshotDataSubscribers, which drops snapshots while collection is disabled.
     */
    private final SubscriptionManager<SnapshotData> snapshotSubscriptions = new SubscriptionManager<>();

    /**
     * Chosen once in the constructor from isSdkEnabled(), so a later change in remote config does
     * not swap a no-op client for a real one or the reverse.
     */
    private final ScreenTrackerClient screenTrackerClient;

    private final Logger logger;

    /**
     * Queried on every commerce and custom-event call instead of caching the flags in fields here.
     */
    private final RemoteConfig remoteConfig;

    private final AppConnectEventManager eventManager;

    /**
     * Supplies the customer id stamped on each built event; it is created with a collector that
     * routes its own events back into this core.
     */
    private final CustomerManager customerManager;

    /**
     * Assigns the final fields and registers this instance with several observers; order matters
     * because some callbacks can collect events that read these fields.
     */
    AppConnectCoreImpl(final AppConnectCoreProviderImpl provider) {
        this.provider = provider;

        // Always observe blocked/unblocked state changes.
        subscribeToBlockedStateChanges();

        eventManager = this.provider.getEventManager();
        apmDispatchManager = this.provider.getApmDispatchManager();
        remoteConfig = this.provider.getRemoteConfig();
        logger = this.provider.getLogger();

        // The SDK-enabled check happens only here, so the screen tracking choice is fixed for the
        // lifetime of this instance.
        if (remoteConfig.isSdkEnabled()) {

            // Passing this lets the tracker call back into this core, for example to collect
            // screen events.
            screenTrackerClient = AppConnectScreenTrackerProvider
                    .createScreenTrackerClient(this,
                                               this.provider.getContext(),
                                               this.provider.getScreenTrackingSettings(),
                                               logger);
        } else {

            // SDK is disabled, there is no need to initialise screen tracking logic.
            screenTrackerClient = new AppConnectNoOpScreenTrackerClient();
        }

        // Observe session state changes.
        this.provider.getSessionStateController()
                     .subscribeSessionStateChanges(this);

        // Observe application state changes.
        this.provider.getApplicationStateObserver()
                     .subscribeToApplicationState(this, true);

        // The collector wraps this core, so customer changes are collected through the same gated
        // event path as everything else.
        customerManager = new CustomerManager(this.provider.getCustomerStorage(),
                                              new CustomerManagerEventCollectorImpl(this),
                                              logger);

        // Customer updates are delivered to a subscriber that holds this core; it is registered
        // only after customerManager is assigned.
        customerManager.subscribeToCustomerUpdateEvents(new CustomerUpdateSubscriber(this));

        // Runs last because its immediate call may collect UPDATE_LANGUAGE, which reaches
        // collectEvent(EventBuilder) and reads customerManager.getCustomerId(); it must not run
        // before that field is set.
        subscribeToLanguageUpdates();
    }

    /**
     * Re-checks the device language each time event collection becomes or stays enabled. For
     * example, when the flag flips from true to false, onNext(false) reads getLanguage(), stores
     * it with setLanguage(language, false), and collects UPDATE_LANGUAGE only if setLanguage
     * returns true.
     */
    private void subscribeToLanguageUpdates() {

        final SelectiveObservableField<Boolean, String> eventCollectingDisabledField = getAppConnectConfig().getEventCollectingDisabled();

        final Subscriber<Boolean> languageUpdateSubscriber = new Subscriber<Boolean>() {

            @Override
            public void onNext(final Boolean eventCollectingDisabled) {

                // While collection is disabled nothing is read or stored; the check waits for the
                // next change to false.
                if (!eventCollectingDisabled) {

                    final String language = provider.getDeviceManager()
                                                    .getLanguage();

                    // Passes false as the second argument, the same value updateLanguage passes
                    // when collection is enabled, since this branch only runs in that state.
                    final boolean languageChanged = provider.getDeviceManager()
                                                            .setLanguage(language,
                                                                         false);

                    if (languageChanged) {

                        collectInternalEvent(AppConnectEventNames.UPDATE_LANGUAGE.eventName());
                    }
                }
            }
        };

        // Subscribe for changes on event collecting.

        eventCollectingDisabledField.subscribeToAllChanges(languageUpdateSubscriber);

        // Call subscriber immediately with current state of event collecting.

        final Boolean eventCollectingState = eventCollectingDisabledField.getValue();

        // The field may hold no value yet; skipping null avoids unboxing it in onNext, and the
        // subscription above still delivers later values.
        if (eventCollectingState != null) {

            languageUpdateSubscriber.onNext(eventCollectingState);
        }
    }

    /**
     * For every blocked-state change, collects UPDATE_BLOCKED or UPDATE_UNBLOCKED and then
     * flushes. dispatchEvents still returns early while event collection is disabled, so a
     * disabled flag stops both the event and the flush.
     */
    private void subscribeToBlockedStateChanges() {

        provider.getBlockedStateManager()
                .subscribeToStateChanges(new Subscriber<Boolean>() {

                    @Override
                    public void onNext(final Boolean isBlocked) {

                        final String eventName;

                        // Unboxes the published value; true selects the blocked event name and
                        // false the unblocked one.
                        if (isBlocked) {

                            eventName = AppConnectEventNames.UPDATE_BLOCKED.eventName();
                        } else {

                            eventName = AppConnectEventNames.UPDATE_UNBLOCKED.eventName();
                        }

                        collectInternalEvent(eventName);

                        // Dispatch events regardless of the blocked state.

                        dispatchEvents();
                    }
                });
    }

    /**
     * Location clear and set methods are thin delegations to the provider's location manager and
     * return nothing about success.
     */
    @Override
    public void clearCity() {
        provider.getLocationManager()
                .clearCity();
    }

    @Override
    public void clearContinent() {
        provider.getLocationManager()
                .clearContinent();
    }

    @Override
    public void clearCoordinates() {
        provider.getLocationManager()
                .clearCoordinates();
    }

    @Override
    public void clearCountry() {
        provider.getLocationManager()
                .clearCountry();
    }

    @Override
    public void clearRegion() {
        provider.getLocationManager()
                .clearRegion();
    }

    @Override
    public void clearSuperAttribute(final String name) {
        provider.getSuperAttributes()
                .clear(name);
    }

    /**
     * Each commerce collector uses a fixed event name plus typed attributes and then passes the
     * remote-config commerce gate in collectCommerceEvent.
     */
    @Override
    public void collectAddToCartEvent(@NonNull final CartAttributes attributes) {
        collectCommerceEvent(newBuilder(ADD_TO_CART.eventName()).addAttributes(attributes));
    }

    @Override
    public void collectAddToWishListEvent(@NonNull final WishListAttributes attributes) {
        collectCommerceEvent(newBuilder(ADD_TO_WISH_LIST.eventName()).addAttributes(attributes));
    }

    @Override
    public void collectClearCartEvent(@NonNull final ClearCartAttributes attributes) {
        collectCommerceEvent(newBuilder(CLEAR_CART.eventName()).addAttributes(attributes));
    }

    /**
     * Uses the internal path, so it skips the custom-event flag, name validation and the commerce
     * gate, yet still honours the disabled flag and the device id wait.
     */
    @Override
    public void collectDeeplinkLaunchedEvent(@NonNull final DeeplinkLaunchedAttributes deeplinkLaunchedAttributes) {
        collectInternalEvent(AppConnectEventNames.DEEPLINK_LAUNCHED.eventName(), deeplinkLaunchedAttributes);
    }

    /**
     * Public custom-event entry with two gates before the shared builder path: the remote-config
     * custom-events flag, then the name rule. A failure is only logged and the event is dropped,
     * never queued for later.
     */
    @Override
    public void collectEvent(@NonNull final String eventName,
                             @Nullable final AttributeBuilder attributeBuilder) {

        if (!remoteConfig.isCustomEventsEnabled()) {

            logger.debug("Custom event collection is disabled by remote config. " + eventName + " will be dropped.");

            return;
        }

        // A new rule object is created per call, and its result carries the reason written to the
        // error log.
        final EventNameCustomEventRule eventRule = new EventNameCustomEventRule();

        final ValidatorResult eventValidity = eventRule.isValid(eventName);

        if (eventValidity.isInvalid()) {

            logger.error(eventName + " will be dropped. " + eventValidity.getReason());

            return;
        }

        // Delegates to the builder overload, which still applies the disabled flag, device id wait
        // and session expiry.
        collectEvent(newBuilder(eventName).addAttributes(attributeBuilder));
    }

    @Override
    public void collectEvent(@NonNull final String eventName) {
        // A null attribute builder means the event is sent with no caller attributes.
        collectEvent(eventName,
                     null);
    }

    /**
     * Internal events bypass the custom-events flag and name validation; caller attributes and the
     * internal map are merged onto one builder before the shared path runs.
     */
    @Override
    public void collectInternalEvent(@NonNull final String eventName,
                                     @Nullable final AttributeBuilder attributeBuilder,
                                     @Nullable final Map<String, Object> internalAttributes) {

        collectEvent(newBuilder(eventName).addAttributes(attributeBuilder)
                                          .addProvidedAttributes(internalAttributes));
    }

    @Override
    public void collectInternalEvent(@NonNull final String eventName) {
        collectInternalEvent(eventName,
                             null);
    }

    @Override
    public void collectInternalEvent(@NonNull final String eventName,
                                     @Nullable final AttributeBuilder attributeBuilder) {
        // Same as the three-argument form without provided attributes, so internal names are never
        // checked against the custom-event rule.
        collectEvent(newBuilder(eventName).addAttributes(attributeBuilder));
    }

    @Override
    public void collectPurchaseEvent(@NonNull final PurchaseAttributes attributes) {
        collectCommerceEvent(newBuilder(PURCHASE.eventName()).addAttributes(attributes));
    }

    @Override
    public void collectRemoveFromCartEvent(@NonNull final CartAttributes attributes) {
        collectCommerceEvent(newBuilder(REMOVE_FROM_CART.eventName()).addAttributes(attributes));
    }

    @Override
    public void collectRemoveFromWishListEvent(@NonNull final WishListAttributes attributes) {
        collectCommerceEvent(newBuilder(REMOVE_FROM_WISH_LIST.eventName()).addAttributes(attributes));
    }

    @Override
    public void collectSearchEvent(@NonNull final SearchAttributes attributes) {
        collectCommerceEvent(newBuilder(SEARCH.eventName()).addAttributes(attributes));
    }

    @Override
    public void collectStartCheckoutEvent(@NonNull final StartCheckoutAttributes attributes) {
        collectCommerceEvent(newBuilder(START_CHECKOUT.eventName()).addAttributes(attributes));
    }

    @Override
    public void collectViewCategoryEvent(@NonNull final ViewCategoryAttributes attributes) {
        collectCommerceEvent(newBuilder(VIEW_CATEGORY.eventName()).addAttributes(attributes));
    }

    @Override
    public void collectViewProductEvent(@NonNull final ViewProductAttributes attributes) {
        collectCommerceEvent(newBuilder(VIEW_PRODUCT.eventName()).addAttributes(attributes));
    }

    /**
     * Requires both the SDK and commerce flags; if either is false the event is dropped without
     * any log line.
     */
    public void collectCommerceEvent(@NonNull final EventBuilder eventBuilder) {

        if (remoteConfig.isSdkEnabled() && remoteConfig.isCommerceEnabled()) {

            collectEvent(eventBuilder);
        }
    }

    /**
     * Builds the {@link Event} from the given builder and passes it to {@link AppConnectEventManager}. If the device id
     * is not yet available, collection is retried once it becomes available.
     *
     * @param eventBuilder contains prebuilt event to track.
     */
    @Override
    public void collectEvent(@NonNull final EventBuilder eventBuilder) {

        // The first gate drops the event outright instead of queueing it; the only trace is a
        // debug log with the event name.
        if (getAppConnectConfig().isEventCollectingDisabled()) {

            logger.debug(LogMessageBuilder.startWith("Event collection is disabled (or paused), dropping event with name ")
                                          .append(eventBuilder.getEventName())
                                          .toString());

            return;
        }

        // Device data is rebuilt on every call, so the event carries the device and package state
        // current at this moment.
        final DeviceProperty deviceProperty = DeviceProperty.buildFromDeviceHelper(provider.getDeviceManager(),
                                                                                   provider.getPackageManager());

        final String deviceId = deviceProperty.getDeviceId();

        // An empty or null id registers a callback that re-runs this whole method with the same
        // builder. Each such call registers its own callback, so three events collected before the
        // id arrives re-enter three times. On re-entry every check runs again, so an event can
        // still be dropped if collection was disabled meanwhile.
        if (TextUtils.isEmpty(deviceId)) {

            provider.getLogger()
                    .debug("Device id is not yet available, waiting for callback");

            provider.getDeviceManager()
                    .addDeviceIdAvailabilityCallback(new Callback<Void>() {

                        @Override
                        public void onComplete(final Void output) {

                            provider.getLogger()
                                    .debug("Device id is available");

                            collectEvent(eventBuilder);
                        }
                    });

            return;
        }

        // Expire the active session if necessary before collecting the event.
        provider.getSessionStateController()
                .expireSessionInBackgroundIfNecessary();

        @NonNull
        final Event event = eventBuilder.build(customerManager.getCustomerId(),
                                               deviceProperty,
                                               provider.getSessionStateController()
                                                       .getStartedClientSession());

        collectEvent(event);
    }

    /**
     * Directly collects the {@link Event} by passing it to {@link AppConnectEventManager}.
     *
     * @param event which has built already.
     */
    @Override
    public void collectEvent(@NonNull final Event event) {
        // Takes an already built event straight to the event manager; callers using it skip the
        // disabled flag, the device id wait and session expiry.
        eventManager.addEvent(event);
    }

    /**
     * Flushes only the APM queue, and only while collection is enabled.
     */
    @Override
    public void dispatchAPMEvents() {

        if (getAppConnectConfig().isEventCollectingDisabled()) {

            return;
        }

        apmDispatchManager.dispatch();
    }

    /**
     * Flushes the event manager first and then the APM manager; both are skipped while collection
     * is disabled.
     */
    @Override
    public void dispatchEvents() {

        if (getAppConnectConfig().isEventCollectingDisabled()) {

            return;
        }

        eventManager.dispatch();
        apmDispatchManager.dispatch();
    }

    @NonNull
    @Override
    public AppConnectConfig getAppConnectConfig() {
        return provider.getAppConnectConfig();
    }

    @NonNull
    @Override
    public AppConnectCustomerManager getCustomerManager() {
        return customerManager;
    }

    /**
     * Getters return collaborators either from the provider or from this instance's own fields;
     * none creates a new object.
     */
    @Override
    public DelayedTaskExecutor getDelayedTaskExecutor() {
        return provider.getDelayedTaskExecutor();
    }

    @NonNull
    @Override
    public AppConnectDeviceManager getDeviceManager() {
        return provider.getDeviceManager();
    }

    @NonNull
    @Override
    public AppConnectEventManager getEventManager() {
        return eventManager;
    }

    @NonNull
    @Override
    public AppConnectPackageManager getPackageManager() {
        return provider.getPackageManager();
    }

    @NonNull
    @Override
    public ScreenTrackerClient getScreenTrackerClient() {
        return screenTrackerClient;
    }

    @Override
    public AppConnectSessionStateController getSessionStateController() {
        return provider.getSessionStateController();
    }

    /**
     * Lets each manager decide on its own whether a dispatch is due, skipped entirely while
     * collection is disabled.
     */
    @Override
    public void heuristicCheckForDispatch() {

        if (getAppConnectConfig().isEventCollectingDisabled()) {

            return;
        }

        eventManager.heuristicCheckForDispatch();
        apmDispatchManager.heuristicCheckForDispatch();
    }

    /**
     * A snapshot arriving while collection is disabled is dropped, not held for later subscribers.
     */
    @Override
    public void notifySnapshotDataSubscribers(final SnapshotData snapshotData) {

        if (getAppConnectConfig().isEventCollectingDisabled()) {

            logger.debug("Event collection is disabled, dropping snapshot.");

            return;
        }

        snapshotSubscriptions.notifySubscribers(snapshotData);
    }

    /**
     * Other state values are ignored here; only backgrounding triggers a soft immediate dispatch
     * of both queues.
     */
    @Override
    public void onApplicationStateChanged(final int applicationState) {

        if (getAppConnectConfig().isEventCollectingDisabled()) {

            return;
        }

        // State 2 means the application went to background.
        if (applicationState == 2) {

            logger.debug("Application went to Background, scheduling soft immediate event dispatching");

            eventManager.softImmediateDispatch();
            apmDispatchManager.softImmediateDispatch();
        }
    }

    /**
     * Builds CLIENT_SESSION_STOP for the expired session and adds the last visible view id only
     * when screen tracking is enabled and the id is non-empty. It bypasses the builder path, so no
     * device id wait or session expiry runs here. The event is stamped with the session's stop
     * time rather than the current time.
     */
    @Override
    public void onSessionExpired(final ClientSession expiredSession) {

        final EventBuilder eventBuilder = newBuilder(CLIENT_SESSION_STOP.eventName());

        final String lastVisibleViewId = screenTrackerClient.getLastVisibleViewIdBeforeBackground();

        final AppConnectConfig appConnectConfig = getAppConnectConfig();

        if (appConnectConfig.getScreenTrackingConfig()
                            .isEnabled() && !TextUtils.isEmpty(lastVisibleViewId)) {

            eventBuilder.addAttributes(ScreenTrackingAttributeNames.VIEW_ID.getAttributeName(),
                                       lastVisibleViewId);
        }

        // The builder has already been prepared, but nothing is queued or dispatched while
        // collection is disabled.
        if (getAppConnectConfig().isEventCollectingDisabled()) {

            return;
        }

        final String customerId = customerManager.getCustomerId();

        final DeviceProperty deviceProperty = DeviceProperty.buildFromDeviceHelper(provider.getDeviceManager(),
                                                                                   provider.getPackageManager());

        // Passing expiredSession and its stop date ties the stop event to that session even though
        // a new session may already be started.
        final Event event = eventBuilder.build(customerId,
                                               deviceProperty,
                                               expiredSession,
                                               expiredSession.getStopDateTime());

        // Queued with the two-argument addEvent and then flushed at once, unlike ordinary events
        // that wait for a dispatch trigger.
        eventManager.addEvent(event,
                              true);
        dispatchEvents();
    }

    /**
     * Goes through the builder path, so the start event picks up whichever session the controller
     * reports as started and obeys the disabled flag and device id wait.
     */
    @Override
    public void onSessionStart(final ClientSession startedSession) {
        collectInternalEvent(AppConnectEventNames.CLIENT_SESSION_START.eventName());
    }

    @Override
    public void onSessionStartFailed() {
        // No further action is required.
    }

    @Override
    public void setCity(final String city) {
        provider.getLocationManager()
                .setCity(city);
    }

    @Override
    public void setContinent(final String continent) {
        provider.getLocationManager()
                .setContinent(continent);
    }

    /**
     * Longitude comes first and latitude second, and both are passed on in that order; since both
     * are doubles, swapped arguments compile silently.
     */
    @Override
    public void setCoordinates(final double longitude,
                               final double latitude) {
        provider.getLocationManager()
                .setCoordinates(longitude,
                                latitude);
    }

    @Override
    public void setCountry(final String country) {
        provider.getLocationManager()
                .setCountry(country);
    }

    /**
     * Writes the config field that subscribeToLanguageUpdates observes, so passing false also
     * triggers a device language re-check and a possible UPDATE_LANGUAGE event.
     */
    @Override
    public void setEventCollectionDisabled(final boolean disabled) {

        getAppConnectConfig().setEventCollectingDisabled(disabled);
    }

    @Override
    public void setRegion(final String region) {
        provider.getLocationManager()
                .setRegion(region);
    }

    /**
     * Super attribute overloads differ only in value type and all delegate to the provider's super
     * attribute store; clearSuperAttribute removes an attribute by name.
     */
    @Override
    public void setSuperAttribute(final String name,
                                  final String value) {
        provider.getSuperAttributes()
                .set(name,
                     value);
    }

    @Override
    public void setSuperAttribute(final String name,
                                  final int value) {
        provider.getSuperAttributes()
                .set(name,
                     value);
    }

    @Override
    public void setSuperAttribute(final String name,
                                  final long value) {
        provider.getSuperAttributes()
                .set(name,
                     value);
    }

    @Override
    public void setSuperAttribute(final String name,
                                  final float value) {
        provider.getSuperAttributes()
                .set(name,
                     value);
    }

    @Override
    public void setSuperAttribute(final String name,
                                  final double value) {
        provider.getSuperAttributes()
                .set(name,
                     value);
    }

    @Override
    public void setSuperAttribute(final String name,
                                  final boolean value) {
        provider.getSuperAttributes()
                .set(name,
                     value);
    }

    @Override
    public void setSuperAttribute(final String name,
                                  final Date value) {
        provider.getSuperAttributes()
                .set(name,
                     value);
    }

    /**
     * Unlike the other dispatch methods, this does not check whether event collection is disabled.
     */
    @Override
    public void softImmediateDispatch() {

        eventManager.softImmediateDispatch();
        apmDispatchManager.softImmediateDispatch();
    }

    /**
     * Subscribers receive APM dispatch requests published by the APM dispatch manager.
     */
    @Override
    public void subscribeToAPMDispatchRequests(@NonNull final Subscriber<ApmDispatchManager.Request> subscriber) {
        apmDispatchManager.subscribeToRequests(subscriber);
    }

    /**
     * The event type list restricts which collected events reach this subscriber; storage and
     * matching live in the provider's event subscription manager.
     */
    @Override
    public void subscribeToEvents(@NonNull final Subscriber<Event> subscriber,
                                  @NonNull final List<String> eventTypes) {
        provider.getEventSubscriptionManager()
                .subscribeToEvents(subscriber,
                                   eventTypes);
    }

    /**
     * Subscribers are notified only through notifySnapshotDataSubscribers, which skips
     * notification while collection is disabled.
     */
    @Override
    public void subscribeToSnapshotData(@NonNull final Subscriber<SnapshotData> subscriber) {
        snapshotSubscriptions.subscribe(subscriber);
    }

    @Override
    public void unsubscribeFromEvents(@NonNull final Subscriber<Event> subscriber) {
        provider.getEventSubscriptionManager()
                .unsubscribeFromEvents(subscriber);
    }

    /**
     * The disabled flag is passed to setLanguage as its second argument, and UPDATE_LANGUAGE is
     * collected only when setLanguage returns true. The locale is dereferenced, so it must not be
     * null.
     */
    @Override
    public void updateLanguage(final Locale locale) {

        final boolean eventCollectingDisabled = getAppConnectConfig().isEventCollectingDisabled();

        final boolean languageUpdated = provider.getDeviceManager()
                                                .setLanguage(locale.getLanguage(),
                                                             eventCollectingDisabled);

        if (languageUpdated) {

            // When collection is disabled this event is still dropped by the builder path's first
            // check.
            collectInternalEvent(AppConnectEventNames.UPDATE_LANGUAGE.eventName());
        }
    }
}
