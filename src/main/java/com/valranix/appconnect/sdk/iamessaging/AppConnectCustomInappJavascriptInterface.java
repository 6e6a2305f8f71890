/*
 * Receives calls made from JavaScript inside an in-app message WebView and turns them into close,
 * button-click and custom-event callbacks on the handler given at construction. Button and event
 * payloads arrive as JSON strings and are parsed with the shared converter. They are then checked,
 * and anything unusable is dropped with an error log, so a bad page never reaches the handler.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.webkit.JavascriptInterface;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.converter.NullSafetyChecker;
import com.valranix.appconnect.sdk.network.models.AppConnectButton;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.Map;

public class AppConnectCustomInappJavascriptInterface {
    /**
     * Declared with the wider listener type, but the constructor only accepts an
     * InAppButtonActionHandler, so the casts in each bridge method always succeed.
     */
    private final InAppActionListener listener;
    private final AppConnectJsonConverter jsonConverter;
    private final Logger logger;

    AppConnectCustomInappJavascriptInterface(final InAppButtonActionHandler listener,
                                             final AppConnectJsonConverter jsonConverter,
                                             final Logger logger) {
        this.listener = listener;
        this.jsonConverter = jsonConverter;
        this.logger = logger;
    }

    /**
     * Called when connectClose action is triggered from webview.
     */
    @JavascriptInterface
    public void connectClose() {
        logger.verbose("Custom inapp received close action.");
        ((InAppButtonActionHandler) listener).close();
    }

    /**
     * Called when connectButton action is triggered from webview
     * @param json json string of AppConnectButton model.
     */
    @JavascriptInterface
    public void connectButton(final String json) {
        logger.verbose("Custom inapp received button click action from external source. = " + json);
        // Three separate gates share one error message: a null string, JSON the converter cannot
        // turn into a button, and a button missing required fields.
        if (json == null) {
            logger.error("Invalid json string to create button model. ignoring action. buttonId and action required");
            return;
        }
        AppConnectButton button = jsonConverter.fromJson(json, AppConnectButton.class);
        if (button == null) {
            logger.error("Invalid json string to create button model. ignoring action. buttonId and action required");
            return;
        }
        // Parsing alone can leave fields null, so this check rejects a button that lacks the
        // required fields, which the log names as buttonId and action.
        if (!NullSafetyChecker.checkObjectFieldRequirements(button).isValid()) {
            logger.error("Invalid json string to create button model. ignoring action. buttonId and action required");
            return;
        }
        ((InAppButtonActionHandler) listener).onButtonClick(button);
    }

    /**
     * Called when connectEvent action is triggered from webview
     * @param json Constructed json string of Event object.
     */
    @JavascriptInterface
    public void connectEvent(final String json) {
        logger.verbose("Custom inapp received collect event action from external source. = " + json);

        if (json == null) {
            logger.error("Invalid json string to create event model. eventName required");
            return;
        }

        Event event = jsonConverter.fromJson(json, Event.class);
        // Only the event name is mandatory; attributes may be null and are passed to the handler
        // as they are.
        if (event == null || event.getEventName() == null) {
            logger.error("Invalid json string to create event model. eventName required");
            return;
        }

        String eventName = event.getEventName();
        Map<String, Object> attributes = event.getAttributes();
        ((InAppButtonActionHandler) listener).onCustomEvent(eventName, attributes);
    }
}
