/*
 * Reacts to changes in in-app messaging availability. When the value is true, it subscribes the
 * manager to session state changes and fetches messages at once if a client session has already
 * started. When the value is false, it drops the in-memory message wrappers and the event
 * subscription, then stops session notifications.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

final class AvailabilityListener implements Subscriber<Boolean> {

    AvailabilityListener(InAppMessagingManager container, InAppEnvironmentImpl component) {

        manager = container;
        this.component = component;
    }

    @Override
    public final void onNext(Boolean isAvailable) {

        final AppConnectSessionStateController sessionStateController =
                ((InAppEnvironmentImpl) component).getSessionStateController();

        if (isAvailable) {

            sessionStateController.subscribeSessionStateChanges(manager);

            // Fetches only when a session already exists; a session that starts later reaches the
            // manager through the subscription just made, and its onSessionStart sends the same
            // request.
            if (sessionStateController.getStartedClientSession() != null) {

                InAppMessagingManager.fetchMessages(manager);
            }

            // Returning here keeps the enabling branch from falling through into the clearing
            // steps below.
            return;
        }
        // Empties the wrappers and unsubscribes from trigger events, so no queued event can match
        // a message while messaging is unavailable.
        InAppMessagingManager.clearMessages(manager);
        sessionStateController.unsubscribeSessionStateChanges(manager);

    }

    private final InAppMessagingManager manager;
    /**
     * Held as InAppMessageMarker and cast back to InAppEnvironmentImpl in onNext to reach the
     * session state controller.
     */
    private final InAppMessageMarker component;
}
