package com.valranix.appconnect.sdk.analytics.session;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateSubscriber;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateTracker;
import com.valranix.appconnect.sdk.network.models.ClientSession;
import com.valranix.appconnect.sdk.util.DateTimeUtil;
import com.valranix.appconnect.sdk.util.DelayedTaskExecutor;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Client sessions: a session starts when the application comes to the foreground without one and
 * expires after the application has stayed in the background for the session timeout.
 */
public final class AppConnectSessionStateController implements ApplicationStateSubscriber {

    static final long BACKGROUND_SESSION_TIMEOUT_MILLIS = 30L * 60L * 1000L;

    private final DelayedTaskExecutor delayedTaskExecutor;

    private final CurrentTimeProvider timeProvider;

    private final Logger logger;

    private final List<SessionStateSubscriber> subscribers = new ArrayList<>();

    private ClientSession currentSession;

    private long backgroundSince = -1L;

    AppConnectSessionStateController(final AppConnectConfig config,
                                     final DelayedTaskExecutor delayedTaskExecutor,
                                     final CurrentTimeProvider timeProvider,
                                     final Logger logger) {
        this.delayedTaskExecutor = delayedTaskExecutor;
        this.timeProvider = timeProvider;
        this.logger = logger;
        ApplicationStateTracker.getInstance(config.getInstanceId(), logger).subscribeToApplicationState(this, true);
    }

    /**
     * Sessions started from now on; a session already running is not reported.
     */
    public void subscribeSessionStateChanges(final SessionStateSubscriber subscriber) {
        subscribeSessionStateChanges(subscriber, false);
    }

    /**
     * @param notifyStartedSession tell the subscriber about the session already started, if any
     */
    public void subscribeSessionStateChanges(final SessionStateSubscriber subscriber, final boolean notifyStartedSession) {
        final ClientSession session;
        synchronized (this) {
            subscribers.add(subscriber);
            session = currentSession;
        }
        if (notifyStartedSession && session != null) {
            subscriber.onSessionStart(session);
        }
    }

    public synchronized void unsubscribeSessionStateChanges(final SessionStateSubscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized ClientSession getStartedClientSession() {
        return currentSession;
    }

    /**
     * Ends the session when the application has been in the background for the timeout.
     */
    public void expireSessionInBackgroundIfNecessary() {
        final ClientSession expired;
        synchronized (this) {
            if (currentSession == null || backgroundSince < 0
                    || timeProvider.getTimeInMillis() - backgroundSince < BACKGROUND_SESSION_TIMEOUT_MILLIS) {
                return;
            }
            expired = currentSession;
            expired.setStopDateTime(DateTimeUtil.format(new Date(backgroundSince)));
            currentSession = null;
        }
        logger.debug("Client session expired: " + expired.getSessionId());
        for (SessionStateSubscriber subscriber : snapshot()) {
            subscriber.onSessionExpired(expired);
        }
    }

    private synchronized List<SessionStateSubscriber> snapshot() {
        return new ArrayList<>(subscribers);
    }

    @Override
    public void onApplicationStateChanged(final int applicationState) {
        if (applicationState == ApplicationStateTracker.BACKGROUND) {
            synchronized (this) {
                backgroundSince = timeProvider.getTimeInMillis();
            }
            delayedTaskExecutor.run(this::expireSessionInBackgroundIfNecessary, BACKGROUND_SESSION_TIMEOUT_MILLIS);
            return;
        }
        if (applicationState != ApplicationStateTracker.FOREGROUND) {
            return;
        }
        expireSessionInBackgroundIfNecessary();
        final ClientSession started;
        synchronized (this) {
            backgroundSince = -1L;
            if (currentSession != null) {
                return;
            }
            currentSession = new ClientSession(UUID.randomUUID().toString(),
                    DateTimeUtil.format(new Date(timeProvider.getTimeInMillis())));
            started = currentSession;
        }
        logger.debug("Client session started: " + started.getSessionId());
        for (SessionStateSubscriber subscriber : snapshot()) {
            subscriber.onSessionStart(started);
        }
    }
}
