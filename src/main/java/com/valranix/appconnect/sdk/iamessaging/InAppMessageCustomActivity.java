/*
 * Full-screen activity that renders a message's HTML content in a WebView. newIntent packs the
 * message as JSON with the trigger event and instance id, and onCreate unpacks them, finds the SDK
 * instance and picks the content for the device language. If any of these steps yields nothing,
 * the activity finishes at once. Otherwise it builds a web loader, binds the page's script
 * interface to this activity and a tracker, loads the content and records the message as read.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.network.models.InAppMessageCustomContent;
import com.valranix.appconnect.sdk.util.AppConnectSystemFeatureChecker;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;

import java.util.Arrays;
import java.util.List;

/**
 * Shows an HTML in-app message full screen: the stored page of the content in the device
 * language, with the page's buttons bound to their actions.
 */
public final class InAppMessageCustomActivity extends Activity {

    /**
     * The message travels as a JSON string extra, and the extra keys are the ones
     * InAppMessageActivity defines, so both activities read intents the same way.
     */
    static Intent newIntent(final String instanceId, final Activity activity, final InAppMessage message,
                            final String eventName) {
        return new Intent(activity, InAppMessageCustomActivity.class)
                .putExtra(InAppMessageActivity.EXTRA_MESSAGE, AppConnectJsonConverter.getInstance().toJson(message))
                .putExtra(InAppMessageActivity.EXTRA_EVENT, eventName)
                .putExtra(InAppMessageActivity.EXTRA_INSTANCE_ID, instanceId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // A null instance is allowed here and ends the activity below.
        final AppConnect instance = AppConnectHolder.getInstance(intent.getStringExtra(InAppMessageActivity.EXTRA_INSTANCE_ID));
        final String json = intent.getStringExtra(InAppMessageActivity.EXTRA_MESSAGE);
        final InAppMessage message = json == null ? null
                : AppConnectJsonConverter.getInstance().fromJson(json, InAppMessage.class);
        // Null when the JSON extra is missing, the instance is unknown or the selector finds no
        // content for the language.
        final InAppMessageCustomContent customContent = message == null || instance == null ? null
                : CustomContentSelector.selectCustomContent(message,
                instance.getCoreClient().getDeviceManager().getLanguage());
        // Every step after this dereferences instance, message and content, so the activity closes
        // without showing anything.
        if (customContent == null) {
            finish();
            return;
        }
        final WebView webView = new WebView(this);
        setContentView(webView);
        final InAppMessageTracker tracker = new InAppMessageTracker(instance.getCoreClient());
        final InAppWebViewLoader loader = new InAppWebViewLoader(instance.getCoreClient(),
                instance.getSdkStateClient(),
                webView,
                false,
                new AppConnectSystemFeatureChecker(ApplicationContextProvider.getInstance(), new BuildInfoProviderImpl()),
                SystemCurrentTimeProvider.newInstance(),
                instance.getLogger());
        // Bound before the content loads, so the page's buttons can reach the message and tracker.
        // The activity goes in through a weak holder.
        loader.bindJavascriptInterface(new WeakActivityHolder(this), message, tracker);
        loader.loadContent(customContent);
        // The rules array becomes a list for the tracker. A missing array stays null, not an empty
        // list.
        final List conversionRules = message.getConversionRules() == null ? null
                : Arrays.asList(message.getConversionRules());
        // The event name comes straight from the intent, so it is null when the extra was not set.
        tracker.trackCustomMessageRead(customContent, message.getInboxConfig(), message.getInappMessageId(),
                intent.getStringExtra(InAppMessageActivity.EXTRA_EVENT), conversionRules);
    }
}
