/*
 * Decides for each event whether it may be collected, using a count window and a block deadline
 * kept in RateLimitingPreferences so both outlive the process; the in-memory blocked flag mirrors
 * the stored deadline. State subscribers get true when a block starts, and false when the first
 * event after the deadline clears it.
 */
package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigEventRule;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;
import com.valranix.appconnect.sdk.util.subscription.SubscriptionManager;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

/**
 * Counts events per tracking period; more than the remote config's limit blocks the device for
 * the blocking period. Whitelisted events are always let through and not counted. A limit of 0
 * turns rate limiting off.
 */
public final class AppConnectRateLimitingHandler implements RateLimitingHandler {

    private final RemoteConfig remoteConfig;

    private final RateLimitingPreferences preferences;

    private final CurrentTimeProvider timeProvider;

    private final SubscriptionManager<Boolean> stateSubscriptions = new SubscriptionManager<>();

    private boolean blocked;

    public AppConnectRateLimitingHandler(final RemoteConfig remoteConfig,
                                         final RateLimitingPreferences preferences,
                                         final CurrentTimeProvider timeProvider) {
        this.remoteConfig = remoteConfig;
        this.preferences = preferences;
        this.timeProvider = timeProvider;
        // Restores a block that was still running when the process ended; a stored deadline of 0,
        // meaning never blocked, gives false.
        this.blocked = preferences.getBlockedUntil() > timeProvider.getTimeInMillis();
    }

    @Override
    public synchronized boolean onEventCollected(final String eventName) {
        // These events pass even while blocked and are not counted. With a limit of 0 or below
        // every event passes, and any recorded block is left as it is.
        if (isWhitelisted(eventName) || remoteConfig.getLimits() <= 0
                || AppConnectEventNames.UPDATE_BLOCKED.eventName().equals(eventName)
                || AppConnectEventNames.UPDATE_UNBLOCKED.eventName().equals(eventName)) {
            return true;
        }
        final long now = timeProvider.getTimeInMillis();
        if (blocked) {
            if (preferences.getBlockedUntil() > now) {
                return false;
            }
            // Unblocking happens lazily, on the first event after the deadline; the window
            // restarts empty, so this event counts as 1.
            blocked = false;
            preferences.setWindow(now, 0);
            stateSubscriptions.notifySubscribers(false);
        }
        long windowStart = preferences.getWindowStart();
        int count = preferences.getWindowCount();
        // A window opens at the first event after the last one expired and ends once strictly more
        // than the tracking period has passed. Example with limit 3, period 60000 and block
        // 300000: events at 0, 10, 20 and 30 s get counts 1 to 3 and pass; the fourth gets count
        // 4, blocks until 330 s and is itself dropped.
        if (now - windowStart > remoteConfig.getTrackingPeriod()) {
            windowStart = now;
            count = 0;
        }
        count++;
        preferences.setWindow(windowStart, count);
        if (count > remoteConfig.getLimits()) {
            blocked = true;
            preferences.setBlockedUntil(now + remoteConfig.getBlockingPeriod());
            stateSubscriptions.notifySubscribers(true);
            return false;
        }
        return true;
    }

    @Override
    public void subscribeToStateChanges(final Subscriber<Boolean> subscriber) {
        stateSubscriptions.subscribe(subscriber);
    }

    private boolean isWhitelisted(final String eventName) {
        if (remoteConfig.getRateLimitingEventWhitelist() == null) {
            return false;
        }
        for (RemoteConfigEventRule rule : remoteConfig.getRateLimitingEventWhitelist()) {
            if (rule != null && eventName.equals(rule.getEventName())) {
                return true;
            }
        }
        return false;
    }
}
