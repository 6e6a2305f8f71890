/*
 * Displays an in-app message as a top or bottom banner popup over an activity, and records that it
 * was read. show picks the localized custom content and closes any banner opened before. It then
 * builds a BannerPopupWindow, wires its web view to button actions through InAppWebViewLoader and
 * loads the content. Finally it may schedule an automatic dismissal and shows the popup with an
 * entry animation. A single static weak reference, shared by all presenters, tracks the current
 * banner.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.R;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.network.models.InAppMessageCustomContent;
import com.valranix.appconnect.sdk.util.AppConnectSystemFeatureChecker;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

final class InAppMessagePresenter extends InAppBannerPresenter {

    /**
     * Currently open banner popup to dismiss.
     */
    private static WeakReference<BannerPopupWindow> currentPopup = new WeakReference<>(null);
    /**
     * Shared clock handed to every InAppWebViewLoader this class creates.
     */
    private final static CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();

    /**
     * Passed to the dismiss listener and to the loader, and cast to InAppMessageTracker for the
     * read event, so it must be one.
     */
    private final InAppMessageSubscribable eventSink;

    /**
     * Shows the given in-app message with content format provided.
     *
     * @param activity         An activity instance used to show banner view.
     * @param message          In-app message to show.
     * @param lastVisibleViewId Identifier of the last visible view, passed to the read event.
     * @param config           AppConnect configuration instance that contains sdk settings.
     * @param language         Language used to select the localized custom content.
     */
    @Override
    public final void show(final Activity activity,
                           final InAppMessage message,
                           final String lastVisibleViewId,
                           final AppConnectConfig config,
                           final String language,
                           final Logger logger) {

        View rootView = activity.findViewById(android.R.id.content);
        InAppMessageCustomContent customContent = CustomContentSelector.selectCustomContent(message, language);

        // With no content for the language, nothing is shown and no previous banner is closed,
        // because the close happens after this check.
        if (customContent == null) {

            logger.error("Localized custom content not found. skipping to display in-app");
            return;
        }

        String location = customContent.getLocation();

        String messageId = message.getInappMessageId();
        InAppDismissListener dismissListener = new InAppDismissListener(messageId, eventSink);

        // dismiss currently open popup before opening new one.
        if (currentPopup.get() != null && currentPopup.get().isShowing()) {

            // Runs before the location is checked, so a location that creates no popup still
            // closes the old banner.
            currentPopup.get().dismiss();
        }

        BannerPopupWindow popup;
        // Only the exact strings TOP and BOTTOM produce a popup. For example, BOTTOM creates a
        // window with bottom gravity and the bottom animation, while any other value leaves popup
        // null.
        switch (location) {

            case "TOP":
                popup = BannerPopupWindow.create(activity, Gravity.TOP, dismissListener);
                break;

            case "BOTTOM":
                popup = BannerPopupWindow.create(activity, Gravity.BOTTOM, dismissListener);
                break;

            default:
                popup = null;
        }

        currentPopup = new WeakReference<>(popup);

        BannerPopupWindow popupWindow = currentPopup.get();
        if (popupWindow == null) {

            return;
        }

        String instanceId = config.getInstanceId();
        AppConnect instance = AppConnectHolder.getInstance(instanceId);
        // By this point the previous banner is already dismissed, and the new popup has been built
        // but is never shown.
        if (instance == null) {

            logger.error("AppConnect instance not found with the given instanceId: " + instanceId);
            return;
        }

        WebView webView = popupWindow.getWebView();

        ApplicationContextProvider applicationContextProvider = ApplicationContextProvider.getInstance();
        BuildInfoProviderImpl buildInfoProvider = new BuildInfoProviderImpl();
        AppConnectSystemFeatureChecker systemFeatureChecker = new AppConnectSystemFeatureChecker(applicationContextProvider, buildInfoProvider);
        InAppWebViewLoader inAppWebViewLoader = new InAppWebViewLoader(instance.getCoreClient(),
                instance.getSdkStateClient(),
                webView,
                true,
                systemFeatureChecker,
                timeProvider,
                logger);
        WeakActivityHolder activityHolder = new PopupActivityHolder(activity, popupWindow);

        // The JavaScript interface is bound before the content is loaded, because a WebView
        // exposes an added interface only to pages loaded after the call.
        inAppWebViewLoader.bindJavascriptInterface(activityHolder, message, eventSink);
        inAppWebViewLoader.loadContent(customContent);

        // A display duration of 0 keeps the banner until it is dragged away or replaced. Any other
        // value becomes the postDelayed delay in milliseconds.
        if (customContent.getDisplayDuration() != 0) {

            popupWindow.scheduleAutoDismiss(customContent.getDisplayDuration());
        }

        // False when showAtLocation threw, for example because the activity's window is no longer
        // valid.
        boolean shown = popupWindow.showAt(rootView);
        int animResource = -1;
        // This entry animation runs on the web view in addition to the window animation style set
        // by BannerPopupWindow, and is chosen from the location again.
        switch (customContent.getLocation()) {

            case "TOP":
                animResource = R.anim.appconnect_enter_slide_down;
                break;

            case "BOTTOM":
                animResource = R.anim.appconnect_enter_slide_up;
                break;
        }
        if (animResource != -1) {

            Animation animation = AnimationUtils.loadAnimation(activity, animResource);
            webView.startAnimation(animation);
        }

        List conversionRules = null;
        if (message.getConversionRules() != null) {

            // Wrapped as a list only when present; otherwise null is passed to the read event.
            conversionRules = Arrays.asList(message.getConversionRules());
        }

        // The read event is recorded only when the popup was actually shown.
        if (shown) {

            ((InAppMessageTracker) eventSink).trackCustomMessageRead(customContent,
                    message.getInboxConfig(),
                    message.getInappMessageId(),
                    lastVisibleViewId,
                    conversionRules);
        }
    }

    InAppMessagePresenter(InAppMessageTracker eventSink) {

        this.eventSink = eventSink;
    }
}
