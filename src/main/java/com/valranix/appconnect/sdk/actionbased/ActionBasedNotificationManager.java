/*
 * Runs action-based push messages from fetch to display. Each session start fetches the device's
 * message list into ActionBasedFetchCallback, and updateEventSubscriptions turns such a list into
 * two maps keyed by event name, for triggers and for cancellations. It then subscribes the manager
 * to those names. When a subscribed event arrives, onNext checks each matching trigger's
 * conditions and starts a lookup of existing jobs for the message. Matching cancellation entries
 * cancel that push's display jobs by tag. A scheduled displayer job later calls
 * displayPushMessage, which reads the stored message, localises it to the device language and
 * posts it as a notification. Static helpers take the manager as their first argument so the
 * callback classes can reach its state.
 */
package com.valranix.appconnect.sdk.actionbased;

import androidx.core.util.Pair;
import androidx.work.ExistingWorkPolicy;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.analytics.session.SessionStateSubscriber;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.goal.GoalPayloadItem;
import com.valranix.appconnect.sdk.iamessaging.conditions.EventOperand;
import com.valranix.appconnect.sdk.iamessaging.conditions.InAppCoreOperator;
import com.valranix.appconnect.sdk.iamessaging.conditions.ListOperand;
import com.valranix.appconnect.sdk.iamessaging.conditions.operators.InAppOperatorFactory;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.ClientSession;
import com.valranix.appconnect.sdk.network.models.InAppMessageCondition;
import com.valranix.appconnect.sdk.network.models.InAppMessageTrigger;
import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationBuilder;
import com.valranix.appconnect.sdk.scheduler.Job;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.DateTimeUtil;
import com.valranix.appconnect.sdk.util.SetMap;
import com.valranix.appconnect.sdk.util.StringToBase64GZIPConverter;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

class ActionBasedNotificationManager implements ActionBasedNotificationClient, SessionStateSubscriber,
        Subscriber<Event> {

    /**
     * Thirty days in milliseconds: 30 × 86,400,000 = 2,592,000,000.
     */
    static final long RETENTION_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(30);

    private final ActionBasedComponents components;
    private final AppConnectDeviceManager deviceManager;
    private final AppConnectConfig config;
    final CurrentTimeProvider timeProvider;
    /**
     * Maps an event name to every (trigger, message) pair that can start a message.
     * updateEventSubscriptions replaces it wholesale, never merging.
     */
    private SetMap<String, Pair<InAppMessageTrigger, ActionBasedMessage>> triggerMap;
    /**
     * Maps an event name to the (trigger, message) pairs whose event cancels that message's
     * scheduled jobs. It is replaced together with triggerMap.
     */
    private SetMap<String, Pair<InAppMessageTrigger, ActionBasedMessage>> cancellationMap;
    final ActionBasedNotificationDBI db;
    final ConnectTaggedLog log;
    /**
     * Serves two roles: it picks localised content in displayPushMessage, and it is passed to
     * ExistingJobsCallback in onNext.
     */
    final ActionBasedScheduler contentBuilder;

    ActionBasedNotificationManager(final ActionBasedComponents components) {
        this.components = components;
        db = components.getNotificationDB();
        timeProvider = components.getTimeProvider();
        config = components.getCore().getAppConnectConfig();
        deviceManager = components.getCore().getDeviceManager();
        log = components.getTaggedLog();
        contentBuilder = new ActionBasedScheduler(log);
        // Subscribing in the constructor lets onSessionStart fire for any session change after
        // this object exists, which is what starts the first fetch.
        components.getSessionStateController().subscribeSessionStateChanges(this);
    }

    private static String buildTag(final String notificationId) {
        // The tag holds only the push id, so cancelByTag with it reaches every job for that push,
        // whatever display time each carries.
        return "AppConnectActionBasedNotificationDisplayerJob#" + notificationId;
    }

    static String jobNameFor(final ActionBasedNotificationManager manager,
                             final ActionBasedMessage message,
                             final long scheduledDisplayTime) {
        // The unique work name adds the absolute display time, now plus the delay. Example: push
        // "p1", now 1,000,000 and delay 60,000 give
        // "AppConnectActionBasedNotificationDisplayerJob#p1#1060000". Together with REPLACE in
        // scheduleJob, a repeat with the same name replaces the earlier job, while different
        // display times stay separate jobs.
        return buildTag(message.getPushId()) + "#" + (manager.timeProvider.getTimeInMillis() + scheduledDisplayTime);
    }

    static void updateEventSubscriptions(final ActionBasedNotificationManager manager,
                                         final List<ActionBasedMessage> actionBasedMessages) {
        // Both maps are rebuilt from scratch from the given list, so a message missing from the
        // new list no longer triggers or cancels anything. A message with several triggers adds
        // one pair per trigger under each trigger's event name.
        manager.triggerMap = new SetMap<>();
        for (final ActionBasedMessage actionBasedMessage : actionBasedMessages) {
            for (final InAppMessageTrigger trigger : actionBasedMessage.getTriggerEvent()) {
                manager.triggerMap.put(trigger.getEventName(), new Pair<>(trigger, actionBasedMessage));
            }
        }
        manager.cancellationMap = new SetMap<>();
        for (final ActionBasedMessage actionBasedMessage : actionBasedMessages) {
            // Cancellation events are optional, and a null list adds nothing to cancellationMap.
            List<InAppMessageTrigger> cancellationEvents = actionBasedMessage.getCancellationEvents();
            if (cancellationEvents != null) {
                for (InAppMessageTrigger inAppMessageTrigger : cancellationEvents) {
                    manager.cancellationMap.put(inAppMessageTrigger.getEventName(), new Pair<>(inAppMessageTrigger, actionBasedMessage));
                }
            }
        }
        // Every earlier subscription is dropped first, so events that only the previous list cared
        // about stop reaching onNext. The new subscriptions follow.
        manager.components.getCore().unsubscribeFromEvents(manager);
        Set<String> keys = manager.triggerMap.getKeySet();
        // An empty key set skips the subscribe call. With no triggers and no cancellations, the
        // manager is left subscribed to nothing.
        if (!CollectionUtil.isEmpty(keys)) {
            manager.log.debug("Subscribing to events. " + keys);
            manager.components.getCore().subscribeToEvents(manager, new ArrayList<>(keys));
        }
        Set<String> cancellationKeys = manager.cancellationMap.getKeySet();
        if (!CollectionUtil.isEmpty(cancellationKeys)) {
            manager.log.debug("Subscribing to events. " + cancellationKeys);
            manager.components.getCore().subscribeToEvents(manager, new ArrayList<>(cancellationKeys));
        }
    }

    static void scheduleJob(final ActionBasedNotificationManager manager,
            final String jobName,
            final String tag,
            final String uuid,
            final long triggerTimeInMillis,
            final Callback callback) {
        // The initial delay is the value passed in, taken as a delay from now rather than a
        // wall-clock time. REPLACE swaps out any pending work with the same unique name. The tag
        // is what cancelByTag later matches, and the extras carry the uuid for the displayer job.
        final Job job = new Job.Builder()
                .setService(AppConnectActionBasedNotificationDisplayerJob.class)
                .setUniqueWorkName(jobName)
                .setConstraints(2)
                .setExistingWorkPolicy(ExistingWorkPolicy.REPLACE)
                .setTags(Collections.singletonList(tag))
                .setExtras(AppConnectActionBasedNotificationDisplayerJob.buildInputData(uuid))
                .setInitialDelay(triggerTimeInMillis).build();
        manager.components.getJobScheduler().schedule(job, callback);
    }

    static void loadJobInfos(final ActionBasedNotificationManager manager,
                             final List<ActionBasedMessage> messages) {
        // The stored jobs come back through StaleJobsCallback, which passes them with this same
        // message list to removeStaleJobs.
        manager.db.getJobs(new StaleJobsCallback(manager, messages));
    }

    static String encodeGoalPayload(final ActionBasedNotificationManager manager,
                                    final List<GoalPayloadItem> cnRules) {
        // Returns null when there are no rules or when JSON conversion yields null. Otherwise the
        // rules are written as a JSON array, then gzipped and Base64-encoded into one string.
        if (cnRules != null) {
            GoalPayloadItem[] items = new GoalPayloadItem[cnRules.size()];
            cnRules.toArray(items);
            AppConnectJsonConverter converter = AppConnectJsonConverter.getInstance();
            String json = converter.toJson(items);
            if (json != null) {
                StringToBase64GZIPConverter base64GZIPConverter = new StringToBase64GZIPConverter();
                return base64GZIPConverter.convert(json);
            }
        }
        return null;
    }

    static void removeStaleJobs(final ActionBasedNotificationManager manager,
                                final List<ActionBasedMessage> messages,
                                final List<ActionBasedJobInfo> scheduledJobs) {
        // These are the push ids of the current remote messages. A stored job whose notification
        // id is among them is not stale.
        List<String> remoteIds = CollectionUtil.convert(messages,
                new PushIdConverter());
        List<ActionBasedJobInfo> jobs = scheduledJobs;
        if (jobs == null) {
            jobs = new ArrayList<>();
        }
        // The copy leaves the caller's list untouched. Items are removed when already past their
        // display time or still on the remote list, so what remains are future jobs for messages
        // the server no longer returns. Example at time 5000: job A due 4000 is dropped (expired),
        // job B due 9000 whose id is remote is dropped, and job C due 9000 with an unknown id
        // stays stale. A display time equal to now does not count as expired.
        List<ActionBasedJobInfo> staleInfos = new ArrayList<>(jobs);
        Iterator<ActionBasedJobInfo> iter = staleInfos.iterator();
        long currentTime = manager.timeProvider.getTimeInMillis();
        while (iter.hasNext()) {
            ActionBasedJobInfo item = iter.next();
            if (currentTime > item.getScheduledDisplayTimeInMillis() || remoteIds.contains(item.getNotificationId())) {
                manager.log.debug("The entry kept in the ActionBasedJobInfo table " +
                        "since it is expired or found on remote list. " +
                        "currentTime:" + (currentTime) +
                        "item.scheduledDisplayTime:" + (item.getScheduledDisplayTimeInMillis()) +
                        "item.notificationId:" + (item.getNotificationId()));
                iter.remove();
            }
        }
        // Stale rows are deleted by notification id in one call. Then each stale entry's tag is
        // cancelled, one cancelByTag per entry, so two entries with the same id cancel twice.
        if (!CollectionUtil.isEmpty(staleInfos)) {
            manager.db.deleteJobInfoByPushMessageId(CollectionUtil.convert(staleInfos,
                    new NotificationIdConverter()), null);
            for (ActionBasedJobInfo info : staleInfos) {
                manager.log.debug("Job scheduler will be notified to delete related with this tag: (notificationId)"
                        + info.getNotificationId());
                manager.components.getJobScheduler()
                        .cancelByTag(buildTag(info.getNotificationId()));
            }
        }
    }

    static boolean isMessageDue(final ActionBasedNotificationManager manager,
                                final ActionBasedMessage message,
                                final long callTime) {
        // Gives package classes access to the private isDue check.
        return manager.isDue(message, callTime);
    }

    static String tagForMessage(final ActionBasedNotificationManager manager, final ActionBasedMessage message) {
        String tag = buildTag(message.getPushId());
        return tag;
    }

    @Override
    public void onNext(Event event) {
        log.debug("Detected " + event.getEventName() + " event. push message will be scheduled if possible.");
        // Every pair stored under the event's name is tested. For each trigger whose conditions
        // match, the stored jobs for that push id are fetched and handed to ExistingJobsCallback,
        // which wraps a check callback for this manager and message.
        for (Pair<InAppMessageTrigger, ActionBasedMessage> item : triggerMap.get(event.getEventName())) {
            if (matchesTrigger(item.first, event)) {
                final ActionBasedMessage message = item.second;
                db.getJobs(message.getPushId(),
                        new ExistingJobsCallback(contentBuilder,
                                new ActionBasedMessageCheckCallback(this, message), message));
            }
        }
        log.debug("Detected " + event.getEventName() + " event. Checking cancellation rules.");
        // The same event can both trigger and cancel. Cancellation uses the bare push tag, so it
        // removes every scheduled job for that push regardless of display time.
        for (Pair<InAppMessageTrigger, ActionBasedMessage> item : cancellationMap.get(event.getEventName())) {
            if (matchesTrigger(item.first, event)) {
                final ActionBasedMessage message = item.second;
                log.debug("Cancelling action based message. tag: " + tagForMessage(this, message));
                components.getJobScheduler().cancelByTag(tagForMessage(this, message));
            }
        }
    }


    @Override
    public void displayPushMessage(String pushId, final String jobId) {
        log.debug("Action based Push message will be displayed. notificationId:" + pushId);
        db.getMessage(pushId, new Callback<List<ActionBasedMessage>>() {
            @Override
            public void onComplete(List<ActionBasedMessage> actionBasedMessages) {
                // Only exactly one stored message is shown. With none or with several, the job's
                // record is deleted and nothing is displayed.
                if (CollectionUtil.isEmpty(actionBasedMessages) || (!CollectionUtil.isEmpty(actionBasedMessages) && actionBasedMessages.size() > 1)) {
                    db.deleteJobInfoByJobId(jobId, null);
                    return;
                }
                // Content is chosen for the device language. If no content comes back, the job
                // record is dropped just as for a missing message.
                final String deviceLocale = deviceManager.getLanguage();
                final ActionBasedMessage message = actionBasedMessages.get(0);
                final ActionBasedNotificationContent actionBasedNotificationContent = contentBuilder.getLocalizedContent(message,
                        deviceLocale);
                if (actionBasedNotificationContent == null) {
                    db.deleteJobInfoByJobId(jobId, null);
                    return;
                }
                PushNotification.Builder builder = new PushNotification.Builder(actionBasedNotificationContent.getTitle(), actionBasedNotificationContent.getText())
                        .setPushId(message.getPushId())
                        .setActionType(actionBasedNotificationContent.getActionType())
                        .setActionTargetUrl(actionBasedNotificationContent.getActionTargetUrl())
                        .setMediaUrl(actionBasedNotificationContent.getImageUrl())
                        .setButtons(CollectionUtil.convert(actionBasedNotificationContent.getButtons(), new ActionBasedButtonConverter()))
                        .setSound(message.getSound()).setAttributes(actionBasedNotificationContent.getParameters());

                // This is null when the message has no conversion rules, so the notification then
                // carries none.
                builder.setConversionRules(encodeGoalPayload(ActionBasedNotificationManager.this, message.getCnrules()));
                // Inbox settings are optional. The store flag is passed as the string "true" or
                // "false".
                if (message.getInboxConfig() != null) {
                    ActionBasedMessageInboxConfig config = message.getInboxConfig();
                    builder.setStore(String.valueOf(config.isStore()));
                    builder.setExpTime(config.getExpirationTime());
                }
                // Here config is the manager's field again, since the inbox local of the same name
                // is scoped to the if block above.
                AppConnectNotificationBuilder.showNotification(builder.build(),
                        "ACTION-BASED-MESSAGE",
                        config.getInstanceId(), timeProvider);
            }
        });
    }

    @Override
    public void onSessionStart(final ClientSession clientSession) {
        // Without a device id the fetch is deferred to a one-off availability callback instead of
        // being sent with an empty id.
        final String deviceId = deviceManager.getDevice().getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            log.debug("Device id not available yet, action based messages will be fetched once it is available");
            deviceManager.addDeviceIdAvailabilityCallback(unused -> onDeviceIdAvailable(unused));
        } else {
            log.debug("Fetching push messages.");
            components.getActionBasedService().getActionBasedPushMessages(deviceId)
                    .enqueue(new ActionBasedFetchCallback(this, log));
        }
    }

    private void onDeviceIdAvailable(Void unused) {
        String deviceId = deviceManager.getDevice().getDeviceId();
        // An empty id is only logged here, and the fetch continues with whatever id the device
        // returned.
        if (TextUtils.isEmpty(deviceId)) {
            log.error("Device id availability callback triggered but id is null or empty");
        }
        log.debug("Fetching push messages.");
        components.getActionBasedService().getActionBasedPushMessages(deviceId)
                .enqueue(new ActionBasedFetchCallback(this, log));
    }

    /**
     * Neither session expiry nor a failed start changes subscriptions or scheduled jobs.
     */
    @Override
    public void onSessionExpired(final ClientSession clientSession) {
    }

    @Override
    public void onSessionStartFailed() {
    }

    /**
     * A message is due when callTime is strictly after its scheduled date and, unless the end date
     * is ignored, not after its end date. With no scheduled date it is never due, and with no end
     * date it is due once started. Example: start 10:00, end 12:00; a call at 11:00 gives true,
     * and a call at 13:00 gives false unless isEndDateIgnored. A call at exactly 10:00 gives
     * false.
     */
    private boolean isDue(ActionBasedMessage message, long callTime) {
        String pushId = message.getPushId();
        ActionBasedScheduleModel scheduledTimeModel = message.getScheduleModel();
        // The comparison uses the supplied callTime, not the wall clock, so callers decide which
        // instant is tested.
        Date currentDate = new Date();
        currentDate.setTime(callTime);
        boolean started = false;
        Date scheduledDate = DateTimeUtil.parse(scheduledTimeModel.getScheduledDate());
        if (scheduledDate == null) {
            log.error("Action based pushes without scheduled date wont display. " +
                    "Push skipping:" + pushId);
            return false;
        }
        started = currentDate.after(scheduledDate);

        boolean ended = false;
        final Date endTime = DateTimeUtil.parse(scheduledTimeModel.getEndDate());
        // A missing end date returns before isEndDateIgnored is read, so that flag only matters
        // when an end date exists.
        if (endTime == null) {
            log.debug("End date is null. Message will be treated as active if started." + pushId);
            return started;
        }
        if (!scheduledTimeModel.isEndDateIgnored()) {
            ended = currentDate.after(endTime);
        }

        return started && !ended;
    }

    private boolean matchesTrigger(InAppMessageTrigger trigger, Event event) {
        // Conditions are keyed by the condition object. Equal conditions collapse into one entry,
        // and one found in both lists ends up labelled "deviceProperty" because the later put
        // overwrites.
        Map<InAppMessageCondition, String> conditions = new HashMap<>();
        if (trigger.getAttributeConditions() != null) {
            for (InAppMessageCondition item : trigger.getAttributeConditions()) {
                conditions.put(item, "attribute");
            }
        }
        if (trigger.getDeviceConditions() != null) {
            for (InAppMessageCondition item : trigger.getDeviceConditions()) {
                conditions.put(item, "deviceProperty");
            }
        }
        // With no conditions, the trigger matches on the event name alone.
        if (conditions.isEmpty()) {
            log.debug("Checking event for Action Based push message. 'attributeConditions' and 'deviceConditions' is empty. The event is suitable.");
            // no conditions defined
            // return all matching events without extra matching
            return true;
        }
        // Each condition tests either the event's attributes or its device properties. HashMap
        // order is unspecified, but the result is the same because every condition has to pass.
        for (Map.Entry<InAppMessageCondition, String> entry : conditions.entrySet()) {
            String conditionType = entry.getValue();
            EventOperand eventOperand = null;
            switch (conditionType) {
                case "attribute":
                    eventOperand = new EventOperand(event.getAttributes());
                    break;
                case "deviceProperty":
                    eventOperand = new EventOperand(event.getDeviceProperty());
                    break;
                default:
                    log.debug("Unknown condition type. Action Based push message skipping. conditionType=" + conditionType);
                    return false;
            }
            InAppMessageCondition condition = entry.getKey();
            // An event lacking the condition's key fails the whole trigger before any operator
            // runs.
            boolean hasAttr = eventOperand.findOperandValueForKey(condition.getKey());
            if (!hasAttr) {
                log.debug("Event has not attribute. Action Based push message skipping. key:" + condition.getKey());
                return false;
            }
            ListOperand listOperand = new ListOperand(condition.getValues());
            // The factory yields null for an operator string it does not know, and that too fails
            // the trigger.
            InAppCoreOperator operator = InAppOperatorFactory.create(condition.getOperator());
            if (operator == null) {
                log.debug("Unknown Action Based push message operator. skipping. operator:" + condition.getOperator());
                return false;
            }
            boolean succeededMatch = operator.evaluate(eventOperand, listOperand);
            if (!succeededMatch) {
                // all conditions was AND
                // if any of them not matched
                // Skip the trigger
                return false;
            }
        }

        return true;
    }
}
