/*
 * Turns SDK state into internal events by passing event names and attributes to
 * AppConnectCore.collectInternalEvent.
 */
package com.valranix.appconnect.sdk.core.sdkstate;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.InternalAttributes;

/**
 * Collects the SDK state events: UPDATE_SETTINGS with the notification settings, and FIRST_OPEN
 * once after install.
 */
public final class SdkStateEventCollectorImpl {

    static final String FIRST_OPEN_EVENT = "FIRST_OPEN";

    private final AppConnectCore core;

    public SdkStateEventCollectorImpl(final AppConnectCore core) {
        this.core = core;
    }

    public void collectUpdateSettings(final Factory settings) {
        // The channel list goes into the event as it is, with one entry per channel settings
        // object.
        core.collectInternalEvent(AppConnectEventNames.UPDATE_SETTINGS.eventName(), new InternalAttributes()
                .put("notificationsEnabled", settings.isNotificationsEnabled())
                .put("channels", settings.getChannels()));
    }

    /**
     * Nothing here records that the event was collected, so each call collects another FIRST_OPEN
     * event; collecting it only once is up to the caller.
     */
    public void collectFirstOpenEvent() {
        core.collectInternalEvent(FIRST_OPEN_EVENT);
    }
}
