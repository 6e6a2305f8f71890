/*
 * Coordinates in-app messaging. It fetches messages for each started session, wraps them, and
 * subscribes to the event names their triggers use. When a trigger matches, it schedules an
 * InAppMessageDelivery on the main looper after that trigger's delay. A delivery either forwards
 * content to subscribers or displays it through an activity or a banner presenter. Custom contents
 * are localized, stale stored records are cleaned up, and missing HTML files are downloaded into
 * InAppStorage. Completions are counted so the fetch can be tracked through this object's
 * onComplete. The wrappers list is shared state: updateMessages, clearMessages and
 * onSessionExpired replace it, and the event subscriber and LanguageChangeListener read it.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.app.Activity;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.analytics.screentracking.ScreenTrackerClient;
import com.valranix.appconnect.sdk.analytics.session.SessionStateSubscriber;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.network.callbacks.AppConnectStoreFileCallBack;
import com.valranix.appconnect.sdk.network.models.ClientSession;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.network.models.InAppMessageContent;
import com.valranix.appconnect.sdk.network.models.InAppMessageCustomContent;
import com.valranix.appconnect.sdk.network.models.InAppMessageTrigger;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.MainLooperDelayedTaskExecutor;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.UrlUtils;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;
import com.valranix.appconnect.sdk.util.subscription.SubscriptionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Receives a list of in-app messages and triggers
 */
class InAppMessagingManager implements InAppMessagingClient,
        SessionStateSubscriber,
        InAppMessagingBroadcastSubscriber,
        SessionIdProvider,
        Callback<Boolean> {

    /**
     * A null or empty list clears the wrappers and unsubscribes from events; otherwise it wraps
     * every message and subscribes to the event names of all their triggers.
     */
    static void updateMessages(InAppMessagingManager container, List<InAppMessage> messages) {

        if (CollectionUtil.isEmpty(messages)) {

            container.wrappers = Collections.emptyList();
            ((InAppEnvironmentImpl) container.component).getCore().unsubscribeFromEvents(container.eventSubscriber);
        } else {

            // The manager itself is passed as SessionIdProvider, so each wrapper reads the current
            // session id through getCurrentSessionId.
            container.wrappers = InAppMessageWrapper.wrapMessages(messages,
                    ApplicationContextProvider.getInstance(),
                    container,
                    ((InAppEnvironmentImpl) container.component).getCustomerManager(),
                    container.deviceManager,
                    ((InAppEnvironmentImpl) container.component).getConfig().getInstanceId(),
                    ((InAppEnvironmentImpl) container.component).getLogger());

            // Sized by message count, but it grows as needed for several triggers per message; a
            // repeated event name is added again.
            final ArrayList<String> events = new ArrayList<>(messages.size());

            for (InAppMessage message : messages) {

                // Every message must have a non-null trigger array, or this loop fails.
                for (InAppMessageTrigger trigger : message.getTriggers()) {

                    events.add(trigger.getEventName());
                }
            }

            ((InAppEnvironmentImpl) container.component).getCore().subscribeToEvents(container.eventSubscriber, events);
        }
    }

    /**
     * Subscribes to an interesting set of events, as {@link Subscriber}.
     */
    static final class InAppEventSubscriber implements Subscriber<Event> {

        InAppEventSubscriber(InAppMessagingManager container) {

            manager = container;
        }

        /**
         * A message with two triggers that match the same event gets two separate deliveries.
         */
        @Override
        public final void onNext(Event event) {
            for (InAppMessageWrapper wrapper : manager.wrappers) {

                final LinkedList<InAppMessageTrigger> triggers = wrapper.findTriggers(event);
                for (InAppMessageTrigger trigger : triggers) {

                    final InAppMessage message = wrapper.getMessage();
                    ((InAppEnvironmentImpl) manager.component).getLogger().debug(
                            LogMessageBuilder.create("In App Message with id ")
                                    .append(message.getInappMessageId())
                                    .append(" is triggered. Scheduled to be delivered in ")
                                    .append(trigger.getDelay())
                                    .append("ms.")
                                    .toString());
                    // The trigger delay is read as seconds and converted; for example, a delay of
                    // 3 becomes 3000 ms before the run.
                    new MainLooperDelayedTaskExecutor().run(
                            new InAppMessageDelivery(this, wrapper, message, event),
                            TimeUnit.SECONDS.toMillis(trigger.getDelay()));
                }
            }
        }

        final InAppMessagingManager manager;
    }

    /**
     * Same clearing as the empty branch of updateMessages, used when messaging becomes
     * unavailable.
     */
    static void clearMessages(InAppMessagingManager component) {
        component.wrappers = Collections.emptyList();
        ((InAppEnvironmentImpl) component.component).getCore().unsubscribeFromEvents(component.eventSubscriber);
    }

    /**
     * Requires a device to be present; the session id is null when no client session has started.
     */
    static void fetchMessages(InAppMessagingManager component) {
        ClientSession clientSession = ((InAppEnvironmentImpl) component.component).getSessionStateController().getStartedClientSession();
        ((InAppEnvironmentImpl) component.component).getInAppMessagingService().getInAppMessages(
                component.deviceManager.getDevice().getDeviceId(),
                clientSession == null ? null : clientSession.getSessionId(),
                2500,
                0).enqueue(new FetchMessagesCallback(component, ((InAppEnvironmentImpl) component.component).getLogger()));

    }

    /**
     * Regular contents take precedence over custom contents, and a message with neither is
     * ignored. In both paths, nothing is shown when there is no current activity.
     */
    static void displayMessage(InAppMessagingManager container,
                               final InAppMessage message, String eventName) {
        final ScreenTrackerClient screenTracker = ((InAppEnvironmentImpl) container.component).getScreenTracker();
        final Logger logger = ((InAppEnvironmentImpl) container.component).getLogger();
        // A message with regular contents opens InAppMessageActivity and never reaches the
        // custom-content checks below.
        if (!CollectionUtil.isEmpty(message.getContents())) {
            AppConnectConfig config = ((InAppEnvironmentImpl) container.component).getConfig();
            container.deviceManager.getLanguage();

            Logger intentLogger = ((InAppEnvironmentImpl) container.component).getLogger();
            Activity currentActivity = screenTracker.getCurrentActivity();
            if (currentActivity == null) {
                intentLogger.verbose("Activity is null. InApp skipped.");
            } else {
                currentActivity.startActivity(InAppMessageActivity.newIntent(currentActivity, message, eventName,
                        config.getInstanceId()));
            }

        } else if (!CollectionUtil.isEmpty(message.getCustomContents())) {
            Logger intentLogger = ((InAppEnvironmentImpl) container.component).getLogger();
            InAppMessageCustomContent localizedCustomContent = null;
            boolean showInApp = false;
            // Display goes ahead only if a localized custom content exists, its URL yields a
            // non-empty file name, and that file is already in storage.
            localizedCustomContent =
                    CustomContentSelector.selectCustomContent(message,
                            container.deviceManager.getLanguage());
            if (localizedCustomContent != null) {
                String fileName = UrlUtils.getFileNameFromUrl(localizedCustomContent.getUrl());
                if (!TextUtils.isEmpty(fileName)) {
                    if (!container.storage.hasFile(fileName)) {
                        intentLogger.error("InAppMessageCustomContent file is not found. Filename: " + fileName);
                    } else {
                        showInApp = true;
                    }
                } else {
                    intentLogger.error("InAppMessageCustomContent filename is empty");
                }
            }
            if (!showInApp) {
                ((InAppEnvironmentImpl) container.component).getLogger().error("Localized custom content not found. skipping to display inapp");
                return;
            }
            // Custom contents need WebView support; without it the message is dropped after
            // logging.
            if (!((InAppEnvironmentImpl) container.component).getFeatureChecker().hasWebView()) {
                ((InAppEnvironmentImpl) container.component).getLogger().error("WebView not supported on this device, skipping custom in-app");
                return;
            }
            // Selected again with the same language, and the result gives the location: FULLSCREEN
            // opens InAppMessageCustomActivity, while TOP or BOTTOM uses a banner presenter.
            InAppMessageCustomContent customContent = CustomContentSelector.selectCustomContent(message, container.deviceManager.getLanguage());
            final String location = customContent == null ? null : customContent.getLocation();

            if ("FULLSCREEN".equals(location)) {
                AppConnectConfig config = ((InAppEnvironmentImpl) container.component).getConfig();
                container.deviceManager.getLanguage();

                Logger activityLogger = ((InAppEnvironmentImpl) container.component).getLogger();
                Activity currentActivity = screenTracker.getCurrentActivity();
                if (currentActivity == null) {
                    activityLogger.verbose("Activity is null. InApp skipped.");
                } else {
                    currentActivity.startActivity(InAppMessageCustomActivity.newIntent(config.getInstanceId(),
                            currentActivity, message, eventName));
                }
            } else if ("TOP".equals(location) || "BOTTOM".equals(location)) {
                // A new presenter is created for each banner display.
                InAppBannerPresenter presenter = ((InAppEnvironmentImpl) container.component).createPresenter();

                AppConnectConfig config = ((InAppEnvironmentImpl) container.component).getConfig();
                final String deviceLanguage = container.deviceManager.getLanguage();
                Logger logger1 = ((InAppEnvironmentImpl) container.component).getLogger();
                Activity currentActivity = screenTracker.getCurrentActivity();
                if (currentActivity == null) {
                    logger1.verbose("Activity is null. InApp skipped.");
                } else {
                    presenter.show(currentActivity, message, eventName, config, deviceLanguage, logger1);
                }
            } else {
                // Reached for any other location string, including null.
                logger.error("Unknown location type. Inapp skipped.");
            }

        }
    }

    /**
     * Selects the localized custom content of each message.
     *
     * @param container manager
     * @param messages  messages
     * @return collection of localized InAppMessageCustomContent
     */
    static List<InAppMessageCustomContent> localizeContents(InAppMessagingManager container,
                                                            List<InAppMessage> messages) {

        // Messages without a custom content for the current language are left out, so the result
        // can be shorter than the input and never holds nulls.
        if (CollectionUtil.isEmpty(messages)) {
            return Collections.emptyList();
        }

        final ArrayList<InAppMessageCustomContent> customContents = new ArrayList<>(messages.size());

        for (InAppMessage message : messages) {

            final InAppMessageCustomContent customContent =
                    CustomContentSelector.selectCustomContent(message,
                            container.deviceManager.getLanguage());

            if (customContent != null) {

                customContents.add(customContent);
            }
        }

        return customContents;
    }

    /**
     * Code behind for processing custom content for the new list of messages.
     * Cleans up the stored records that do not belong to the given messages.
     *
     * @param container         manager
     * @param messages          list of messages
     * @param trackFetchSuccess indicates whether the fetch success should be tracked
     */
    static void processCustomContents(InAppMessagingManager container,
                                      List<InAppMessage> messages,
                                      boolean trackFetchSuccess)
    {
        // Cleanup of stored records is started first, with the new message list, before any new
        // file is requested.
        container.storage.getTopRecords(new RecordCleanupCallback(container, messages), -1);
        List<InAppMessageCustomContent> contents = localizeContents(container, messages);
        // With no localized contents there is nothing to download, so fetch success, if tracked,
        // is reported at once.
        if (contents.isEmpty()) {
            ((InAppEnvironmentImpl) container.component).getLogger().verbose("Custom inapp content not found");
            //just notify that we successfully fetched
            if (trackFetchSuccess) {
                container.inboxManager.trackMessagesFetched(ApplicationContextProvider.getInstance(),
                        ((InAppEnvironmentImpl) container.component).isFirstOpenTriggered(),
                        ((InAppEnvironmentImpl) container.component).getLastVisibleViewId(),
                        ((InAppEnvironmentImpl) container.component).getLastVisibleViewLabel());
            }
        } else {
            // The manager is this counter's callback, so its onComplete performs the fetch
            // tracking; when tracking is on, each content reports once, through a download
            // callback or directly.
            CountingCallback callback = new CountingCallback(container, contents.size());
            for (InAppMessageCustomContent content : contents) {
                if (content == null) {
                    continue;
                }
                final String url = content.getUrl();
                final boolean isHtml = UrlUtils.isHtml(url);
                final String fileName = UrlUtils.getFileNameFromUrl(url);
                // A null file name counts as not stored, which makes an HTML URL eligible for
                // download.
                final boolean hasFile = fileName != null && container.storage.hasFile(fileName);
                // Only HTML contents that are not yet stored are downloaded. Example: with two
                // contents, one new HTML file and one stored file, one request is sent and one
                // completion is reported directly.
                if (isHtml && !hasFile) {
                    //Download the file & store
                    ((InAppEnvironmentImpl) container.component).getInAppMessagingService().getInAppMessageContent(url)
                            .enqueue(new AppConnectStoreFileCallBack (container.storage,
                                            trackFetchSuccess ? callback.getSelf() : null,
                                            new InAppFileValidationRule(),
                                            ((InAppEnvironmentImpl) container.component).getLogger()));


                    ((InAppEnvironmentImpl) container.component).getLogger()
                            .verbose(String.format("Custom inapp content should be download. Request sentisHtml:%s hasRecord:%s %s", isHtml, hasFile, url));
                } else {
                    // Non-HTML or already stored contents count as finished at once when tracking
                    // is on.
                    if(trackFetchSuccess){
                        callback.onComplete(true);
                    }
                    ((InAppEnvironmentImpl) container.component).getLogger()
                            .verbose(String.format("Custom inapp content found but wont download. isHtml:%s hasRecord:%s %s", isHtml, hasFile, url));
                }
            }
        }
    }

    /**
     * The storage sits on the environment's custom content directory. Session changes are
     * subscribed here only if messaging is enabled at construction; availability and language
     * listeners are always registered.
     */
    InAppMessagingManager(InAppEnvironmentImpl component) {

        messageSubscriptions = new SubscriptionManager();
        inboxManager = component.createEventTracker();
        deviceManager = component.getDeviceManager();
        storage = new InAppStorage(component.getCustomContentDirectory(), component.getLogger());
        wrappers = Collections.emptyList();
        this.component = component;

        if (component.getConfig().getInAppMessagingConfig().isEnabled()) {

            component.getSessionStateController().subscribeSessionStateChanges(this);
        }

        /* Subscribes to in-app messaging availability changes.
         * Depending on the changes, manager either
         * a. Fetches messages for the started session
         * b. Clears in memory messages */
        component.getConfig().getInAppMessagingConfig().subscribeOnAvailability(
                new AvailabilityListener(this, component));

        deviceManager.subscribeLanguageChanges(new LanguageChangeListener(this));
    }

    /**
     * Tracks a successful fetch together with the environment's first-open flag and last visible
     * view id and label.
     */
    @Override
    public void onComplete(Boolean result) {
        inboxManager.trackMessagesFetched(ApplicationContextProvider.getInstance(),
                ((InAppEnvironmentImpl) component).isFirstOpenTriggered(),
                ((InAppEnvironmentImpl) component).getLastVisibleViewId(),
                ((InAppEnvironmentImpl) component).getLastVisibleViewLabel());
    }

    @Override
    public InAppMessagingBroadcastSubscriber getInAppMessagingBroadcast() {

        return this;
    }

    @Override
    public InAppMessageButtonClickListener getOnInAppMessageButtonClickListener() {

        return buttonClickListener;
    }

    /**
     * Cleanup runs with an empty message list, so no stored record belongs to a current message;
     * the in-memory wrappers are emptied too.
     */
    @Override
    public void onSessionExpired(ClientSession expiredClientSession) {
        ((InAppEnvironmentImpl) component).getLogger()
                .debug("Cleaning up the in-app storage and respective local variables for the expired session", expiredClientSession);
        List<InAppMessage> empty = Collections.emptyList();
        storage.getTopRecords(new RecordCleanupCallback(this, empty), -1);
        wrappers = Collections.emptyList();
    }

    /**
     * Checks the enabled flag again on each session start. The session id comes from the
     * controller, not from the parameter, and the request matches fetchMessages.
     */
    @Override
    public void onSessionStart(ClientSession newClientSession) {

        if (((InAppEnvironmentImpl) component).getConfig().getInAppMessagingConfig().isEnabled()) {

            final ClientSession startedSession = ((InAppEnvironmentImpl) component).getSessionStateController().getStartedClientSession();

            ((InAppEnvironmentImpl) component).getInAppMessagingService()
                    .getInAppMessages(deviceManager.getDevice().getDeviceId(),
                            startedSession == null ? null : startedSession.getSessionId(),
                            2500,
                            0)
                    .enqueue(new FetchMessagesCallback(this, ((InAppEnvironmentImpl) component).getLogger()));
        }

    }

    @Override
    public void onSessionStartFailed() {

        //No op
    }

    @Override
    public void setOnInAppMessageButtonClickListener(InAppMessageButtonClickListener listener) {

        buttonClickListener = listener;
    }

    @Override
    public void subscribe(Subscriber<InAppMessageBroadcastModel> subscriber) {
        inboxManager.subscribe(subscriber);
    }

    @Override
    public void subscribeToMessages(Subscriber<InAppMessageContent> subscriber) {
        messageSubscriptions.subscribe(subscriber);
    }

    @Override
    public void unsubscribe(Subscriber<InAppMessageBroadcastModel> subscriber) {
        inboxManager.unsubscribe(subscriber);
    }

    @Override
    public void unsubscribeFromMessages(Subscriber<InAppMessageContent> subscriber) {
        messageSubscriptions.unSubscribe(subscriber);
    }

    /**
     * Returns null while no client session has started; wrappers call this for each event they
     * match.
     */
    @Override
    public String getCurrentSessionId() {

        ClientSession currentSession = ((InAppEnvironmentImpl) component).getSessionStateController().getStartedClientSession();

        return currentSession != null ? currentSession.getSessionId() : null;
    }

    /**
     * Held as InAppMessageMarker and cast to InAppEnvironmentImpl wherever environment services
     * are needed.
     */
    final InAppMessageMarker component;
    final InAppStorage storage;
    final AppConnectDeviceManager deviceManager;
    final SubscriptionManager<InAppMessageContent> messageSubscriptions;
    final InAppMessageTracker inboxManager;

    /**
     * One subscriber instance is kept, so subscribe and unsubscribe calls to the core refer to the
     * same object.
     */
    private final Subscriber<Event> eventSubscriber = new InAppEventSubscriber(this);
    private InAppMessageButtonClickListener buttonClickListener;
    /**
     * Replaced as a whole rather than changed in place; readers iterate whichever list was current
     * when they read the field.
     */
    List<InAppMessageWrapper> wrappers;
}
