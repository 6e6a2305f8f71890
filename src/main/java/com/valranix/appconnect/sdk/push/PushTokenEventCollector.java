package com.valranix.appconnect.sdk.push;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.Attributes;

/**
 * A helper class to collect update push token event
 */
final class PushTokenEventCollector {

    // region Private Members
    private final AppConnectCore core;
    // endregion

    // region Constructor

    /**
     * Constructor for PushTokenEventCollector
     *
     * @param core {@link AppConnectCore} instance
     */
    PushTokenEventCollector(final AppConnectCore core) {
        this.core = core;
    }

    // endregion

    /**
     * Collects update push token event with given parameters,
     * then dispatches the collected events.
     *
     * @param token         Push token that will be sent with {@link AppConnectEventNames#UPDATE_PUSH_TOKEN} event
     * @param provider      Service provider that will be sent with {@link AppConnectEventNames#UPDATE_PUSH_TOKEN} event
     */
    public final void collect(final String token, final String provider) {
        // Token and provider are put as given, so callers decide whether empty values get sent.
        final Attributes attributes = new Attributes()
                .put("pushToken", token)
                .put("pushProvider", provider);

        core.collectInternalEvent(
                AppConnectEventNames.UPDATE_PUSH_TOKEN.eventName(),
                attributes);

        // Dispatches immediately after collecting, so every token update triggers a send attempt
        // rather than waiting in the queue.
        core.dispatchEvents();
    }
}
