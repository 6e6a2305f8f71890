/*
 * Receives event JSON from page script through a JavaScript bridge method and parses it into an
 * Event. It drops events with no name, or with one of three reserved session and in-app message
 * names. Otherwise it copies the attributes into InternalAttributes and hands the event to the
 * core for collection. Each rejected case is logged as an error and returns without collecting.
 */
package com.valranix.appconnect.sdk.webview;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.core.event.InternalAttributes;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.Map;

/**
 * Web connect object that will be bound to web view to get signal from Hybrid Implementation.
 */
@Keep
public class HybridSdkJavascriptInterface {

    @NonNull
    private final AppConnectCore core;

    @NonNull
    private final Logger logger;

    @NonNull
    private final AppConnectJsonConverter jsonConverter;

    HybridSdkJavascriptInterface(@NonNull AppConnectCore core, @NonNull AppConnectJsonConverter jsonConverter, @NonNull Logger logger) {
        this.core = core;
        this.logger = logger;
        this.jsonConverter = jsonConverter;
    }

    @Keep
    @JavascriptInterface
    public void connectEvent(final String eventData) {
        logger.verbose("Hybrid sdk triggered native sdk to collect event. Content: " + eventData);

        if (eventData == null) {
            logger.error("Hybrid sdk triggered native sdk to collect event. Content is null ignore.");
            return;
        }

        final Event event = jsonConverter.fromJson(eventData, Event.class);

        // A null result from fromJson is treated the same as an event without a name.
        if (event == null || event.getEventName() == null) {
            logger.error("Appconnect android sdk triggered from Hybrid sdk to collect event. Event or event name is null.");
            return;
        }

        final String eventName = event.getEventName();

        // Rejects client session start, client session stop and in-app-messages-fetched events, so
        // the web side cannot collect them through this bridge.
        if (AppConnectEventNames.CLIENT_SESSION_START.eventName().equals(eventName) ||
                AppConnectEventNames.CLIENT_SESSION_STOP.eventName().equals(eventName) ||
                AppConnectEventNames.IN_APP_MESSAGES_FETCHED.eventName().equals(eventName)) {
            logger.error("Appconnect android sdk triggered from Hybrid sdk to collect event. Event is blacklisted. " + eventName);
            return;
        }

        final Map<String, Object> attributes = event.getAttributes();
        // A fresh InternalAttributes is built even when the event has no attributes, so
        // collectEvent always receives a non-null container.
        final InternalAttributes internalAttributes = new InternalAttributes();

        if (attributes != null) {
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                internalAttributes.put(entry.getKey(), entry.getValue());
            }
        }

        core.collectEvent(eventName, internalAttributes);

        logger.verbose("Appconnect android sdk triggered from Hybrid sdk to collect event. Event is collected."
                + eventName);
    }

}
