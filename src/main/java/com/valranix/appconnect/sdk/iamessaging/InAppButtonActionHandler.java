/*
 * Carries out the action of a button tapped in an in-app message's web content, and reports clicks
 * and custom events to the event sink. Every click is tracked first. The action then runs only
 * when it is non-empty and an AppConnect instance exists for the stored instance id. Work on the
 * activity goes through a weak activity holder, so opening URLs and copying do nothing once the
 * activity is gone.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.network.models.AppConnectButton;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;

import java.util.Map;

final class InAppButtonActionHandler implements InAppActionListener {

    private final WeakActivityHolder activityHolder;
    private final InAppMessage message;
    /**
     * Must be an InAppMessageTracker, because each tracking call casts it and would throw
     * otherwise.
     */
    private final InAppMessageSubscribable sink;
    private final String instanceId;

    /*package*/InAppButtonActionHandler(WeakActivityHolder activityHolder,
                                        InAppMessage message,
                                        InAppMessageSubscribable sink,
                                        String instanceId) {


        this.activityHolder = activityHolder;
        this.message = message;
        this.sink = sink;
        this.instanceId = instanceId;
    }

    public final void onButtonClick(final AppConnectButton button) {

        ((InAppMessageTracker) sink).trackButtonClick(message.getInappMessageId(), button.getButtonId());

        String action = button.getAction();
        String actionUri = button.getActionURI();

        if (!TextUtils.isEmpty(action)) {

            AppConnect instance = AppConnectHolder.getInstance(instanceId);
            if (instance != null) {

                Logger logger = instance.getLogger();

                // Action values not listed below fall through the switch and do nothing beyond the
                // click tracking above.
                switch (action) {

                    case "GO_TO_URL":
                    case "DEEPLINK":
                        if (!TextUtils.isEmpty(actionUri)) {

                            try {

                                // If no activity can handle the URL, startActivity throws; that
                                // exception is caught and logged here instead of reaching the
                                // caller.
                                activityHolder.openUrl(actionUri);

                            } catch (Exception e) {

                                logger.error("Unable to perform action with type " + action + " and url : " + actionUri, e);
                            }
                        }
                        break;

                    case "COPY": {

                        ClipboardManager clipboard = activityHolder.getClipboardManager();

                        // Null when the activity has been collected, in which case nothing is
                        // copied.
                        if (clipboard != null) {

                            ClipData clip = ClipData.newPlainText("", button.getTextToCopy());
                            clipboard.setPrimaryClip(clip);
                        }
                        break;
                    }

                    case "CUSTOM": {

                        // Hands the message and the button to the listener registered on this
                        // instance's in-app messaging, if there is one.
                        InAppMessageButtonClickListener clickListener
                                = instance.getInAppMessaging().getOnInAppMessageButtonClickListener();
                        if (clickListener != null) {

                            clickListener.onClick(message, button);
                        }

                        break;
                    }
                }
            }
        }
    }

    public final void onCustomEvent(String eventName, Map<String, Object> props) {

        ((InAppMessageTracker) sink).trackCustomEvent(eventName, message.getInappMessageId(), props);
    }

    public final void close() {

        activityHolder.finishActivity();
    }
}
