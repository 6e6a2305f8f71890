/*
 * Shows one in-app message as a dialog. The message arrives as JSON in the Intent together with
 * the event name and the instance id. The activity finishes at once if the message, the instance
 * or matching content is missing. Buttons map to the dialog's positive, negative and neutral slots
 * and go through handleButtonClick. Cancelling tracks a close, and showing tracks a read.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.AppConnectButton;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.network.models.InAppMessageContent;

import java.util.Arrays;
import java.util.List;

/**
 * Shows a dialog in-app message: the content in the device language (or the message's default
 * language) with up to three buttons; a button runs its action and closes the screen, closing the
 * dialog closes the screen. Its read and its close are tracked.
 */
public final class InAppMessageActivity extends Activity {

    /**
     * Intent extra keys. newIntent writes them and onCreate reads the same names back.
     */
    static final String EXTRA_MESSAGE = "appconnect.inapp.message";

    static final String EXTRA_EVENT = "appconnect.inapp.event";

    static final String EXTRA_INSTANCE_ID = "appconnect.inapp.instanceId";

    private InAppMessage message;

    private String instanceId;

    private AlertDialog dialog;

    /**
     * The message travels as a JSON string, which the Intent can carry, and onCreate parses it
     * back with the same converter.
     */
    static Intent newIntent(final Activity activity, final InAppMessage message, final String eventName,
                            final String instanceId) {
        return new Intent(activity, InAppMessageActivity.class)
                .putExtra(EXTRA_MESSAGE, AppConnectJsonConverter.getInstance().toJson(message))
                .putExtra(EXTRA_EVENT, eventName)
                .putExtra(EXTRA_INSTANCE_ID, instanceId);
    }

    /**
     * Runs the button's action (URL, deeplink, copy, custom or close) for the shown message, then
     * closes the screen.
     */
    static void handleButtonClick(final InAppMessageActivity activity, final AppConnectButton button) {
        // The instance is looked up by the id from the Intent. If it is gone, the screen just
        // closes without running the action.
        final AppConnect instance = AppConnectHolder.getInstance(activity.instanceId);
        if (instance == null) {
            activity.finish();
            return;
        }
        final InAppButtonActionHandler handler = new InAppButtonActionHandler(new WeakActivityHolder(activity),
                activity.message, new InAppMessageTracker(instance.getCoreClient()), activity.instanceId);
        handler.onButtonClick(button);
        // Closing comes after the button's action, so every button closes the screen.
        handler.close();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        instanceId = intent.getStringExtra(EXTRA_INSTANCE_ID);
        final String json = intent.getStringExtra(EXTRA_MESSAGE);
        // A missing extra gives a null message rather than a parse attempt.
        message = json == null ? null : AppConnectJsonConverter.getInstance().fromJson(json, InAppMessage.class);
        final AppConnect instance = AppConnectHolder.getInstance(instanceId);
        // The device language comes from the instance's core client, so content is chosen only
        // when both the message and the instance exist.
        final InAppMessageContent content = message == null || instance == null ? null
                : selectContent(message, instance.getCoreClient().getDeviceManager().getLanguage());
        // No usable content means nothing to show, so the screen closes before any tracking.
        if (content == null) {
            finish();
            return;
        }
        final InAppMessageTracker tracker = new InAppMessageTracker(instance.getCoreClient());
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(content.getTitle())
                .setMessage(content.getMessage())
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(final DialogInterface dialogInterface) {
                        tracker.trackMessageClose(message.getInappMessageId());
                        finish();
                    }
                });
        final List<AppConnectButton> buttons = content.getButtons();
        // Only the first three buttons are used, in order: positive, negative, neutral. A fourth
        // or later button is not shown.
        if (buttons != null) {
            if (buttons.size() > 0) {
                builder.setPositiveButton(buttons.get(0).getText(), new ButtonDialogClickListener(this, buttons.get(0)));
            }
            if (buttons.size() > 1) {
                builder.setNegativeButton(buttons.get(1).getText(), new ButtonDialogClickListener(this, buttons.get(1)));
            }
            if (buttons.size() > 2) {
                builder.setNeutralButton(buttons.get(2).getText(), new ButtonDialogClickListener(this, buttons.get(2)));
            }
        }
        // The dialog is kept so onDestroy can dismiss it if it is still showing.
        dialog = builder.show();
        // The read is tracked after the dialog is shown, with the triggering event name and the
        // conversion rules as a list, or null if the message has none.
        tracker.trackMessageRead(content, message.getInboxConfig(), message.getInappMessageId(),
                intent.getStringExtra(EXTRA_EVENT), message.getConversionRules() == null ? null
                        : Arrays.asList(message.getConversionRules()));
    }

    @Override
    protected void onDestroy() {
        // Dismissing here closes a dialog that would otherwise outlive the destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A content item in the device language wins at once. Otherwise the result is the last content
     * item in the message's default language. With device "de" and contents [en, de] it gives de;
     * with [en, fr], default en and device "de" it gives en; with no match it gives null.
     */
    private static InAppMessageContent selectContent(final InAppMessage message, final String language) {
        final InAppMessageContent[] contents = message.getContents();
        if (contents == null) {
            return null;
        }
        InAppMessageContent fallback = null;
        for (InAppMessageContent content : contents) {
            if (content.getLanguage() != null && content.getLanguage().equals(language)) {
                return content;
            }
            if (content.getLanguage() != null && content.getLanguage().equals(message.getDefaultLanguage())) {
                fallback = content;
            }
        }
        return fallback;
    }
}
