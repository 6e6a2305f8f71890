/*
 * Turns the conversion rules of received pushes into stored goals and subscribes to each rule's
 * event name once. When such an event arrives, takes the matching unexpired goals from the
 * database and collects a GOAL_ACHIEVED internal event for each. At construction it also
 * subscribes to events that goals stored earlier still wait for. Each goal is deleted as it is
 * taken, so it is reported only once.
 */
package com.valranix.appconnect.sdk.goal;

import android.util.Base64;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.core.event.InternalAttributes;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.db.GoalEntity;
import com.valranix.appconnect.sdk.iamessaging.InAppMessagingClient;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.push.PushClient;
import com.valranix.appconnect.sdk.push.PushNotificationSubscriber;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Keeps the conversion rules of received pushes (gzipped, Base64-encoded JSON arrays of
 * {@link GoalPayloadItem}); when a rule's event is collected in time, collects GOAL_ACHIEVED with
 * the push and schedule ids.
 */
public final class AppConnectGoalClient implements GoalClient, PushNotificationSubscriber, Subscriber<Event> {

    private final AppConnectCore core;

    private final AppConnectDBI dbi;

    private final CurrentTimeProvider timeProvider;

    private final Logger logger;

    /**
     * Event names already passed to core.subscribeToEvents. It is read and changed only inside the
     * synchronized track, which both the push path and the database callback at start call.
     */
    private final List<String> trackedEvents = new ArrayList<>();

    public AppConnectGoalClient(final AppConnectCore core,
                                final PushClient pushClient,
                                final InAppMessagingClient inAppMessagingClient,
                                final AppConnectDBI dbi,
                                final CurrentTimeProvider timeProvider,
                                final Logger logger) {
        this.core = core;
        this.dbi = dbi;
        this.timeProvider = timeProvider;
        this.logger = logger;
        // Registered before the stored goals are read, so pushes received meanwhile are also
        // handled.
        pushClient.subscribePushMessages(this);
        // Goals kept from pushes received before this start wait for their events again.
        dbi.getGoalDao().getConversionEvents(timeProvider.getTimeInMillis(), events -> {
            for (String event : events) {
                track(event);
            }
        });
    }

    @Override
    public void onPushMessageReceive(final PushNotification pushNotification, final String tag) {
        // Pushes without conversion rules carry no goals and are ignored.
        if (pushNotification == null || pushNotification.getConversionRules() == null) {
            return;
        }
        final GoalPayloadItem[] items = decode(pushNotification.getConversionRules());
        if (items == null) {
            logger.error("Conversion rules could not be read", pushNotification.getNotificationId());
            return;
        }
        final long now = timeProvider.getTimeInMillis();
        // For notification id "n1" and schedule id "s7" this is "n1:s7", which onNext later splits
        // back into the two ids.
        final String pushIdScheduleId = pushNotification.getNotificationId() + ":" + pushNotification.getScheduleId();
        for (GoalPayloadItem item : items) {
            // Rules without an event name cannot be matched and are skipped; the rest still count.
            if (item == null || item.getEvent() == null) {
                continue;
            }
            // With now = 1000 and duration = 60000 the expiration is 61000. A rule with no
            // duration gets a null expiration.
            final Long expiration = item.getDuration() == null ? null : now + item.getDuration();
            // Every goal row keeps the whole encoded rules string. The null callback means the
            // insert's outcome is not awaited before tracking.
            dbi.getGoalDao().insert(new GoalEntity(pushIdScheduleId, item.getEvent(), expiration,
                    pushNotification.getConversionRules()), null);
            track(item.getEvent());
        }
    }

    /**
     * Subscribes once per event name, so many goals on the same event share one subscription.
     */
    private synchronized void track(final String eventName) {
        if (!trackedEvents.contains(eventName)) {
            trackedEvents.add(eventName);
            final List<String> names = new ArrayList<>();
            names.add(eventName);
            core.subscribeToEvents(this, names);
        }
    }

    @Override
    public void onNext(final Event event) {
        // The current time is passed so the DAO can drop goals that have expired before it looks
        // for matches.
        dbi.getGoalDao().takeByConversionEvent(event.getEventName(), timeProvider.getTimeInMillis(), goals -> {
            for (GoalEntity goal : goals) {
                // The limit of 2 splits only at the first colon: "n1:s7" gives pushId "n1" and
                // scheduleId "s7". A value with no colon gives a null scheduleId.
                final String[] ids = goal.pushIdScheduleId.split(":", 2);
                core.collectInternalEvent(AppConnectEventNames.GOAL_ACHIEVED.eventName(), new InternalAttributes()
                        .put("pushId", ids[0])
                        .put("scheduleId", ids.length > 1 ? ids[1] : null)
                        .put("conversionEvent", goal.conversionEvent));
            }
        });
    }

    /**
     * Base64-decodes without line wrapping, gunzips, reads all bytes, decodes them as UTF-8 and
     * parses a JSON array of rules. Bad Base64 (IllegalArgumentException) or a broken gzip stream
     * (IOException) gives null.
     */
    static GoalPayloadItem[] decode(final String encoded) {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at the end of the stream, which stops the loop. The 1024-byte buffer
            // only sets the chunk size.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return AppConnectJsonConverter.getInstance().fromJson(out.toString(StandardCharsets.UTF_8.name()),
                    GoalPayloadItem[].class);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Clicks, dismissals and opens do not affect goals; only receipt stores them.
     */
    @Override
    public void onPushMessageButtonClick(final String identifier, final String link, final String customPayloadJsonString) {
    }

    @Override
    public void onPushMessageDismiss(final String identifier, final String customPayloadJsonString) {
    }

    @Override
    public void onPushMessageOpen(final String identifier, final String customPayloadJsonString) {
    }
}
