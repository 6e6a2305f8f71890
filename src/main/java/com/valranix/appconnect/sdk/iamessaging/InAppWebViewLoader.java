/*
 * Prepares a banner's WebView to show a downloaded HTML file and to call back into the SDK from
 * JavaScript. bindJavascriptInterface enables JavaScript and registers an interface object that
 * routes page calls to an InAppButtonActionHandler. loadContent resolves the content URL to a
 * local file in the instance's custom content directory and loads that file. When asked, it also
 * makes the web view's parent lay out again after the page finishes, so the wrapping popup sizes
 * itself to the rendered content.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.sdkstate.SdkStateClient;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.network.models.InAppMessageCustomContent;
import com.valranix.appconnect.sdk.util.AppConnectSystemFeatureChecker;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.UrlUtils;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.io.File;

final class InAppWebViewLoader {

    private final InAppEnvironmentImpl environment;
    private final boolean relayoutOnPageFinish;
    private final String instanceId;
    private final Logger logger;

    private final WebView webView;

    final void loadContent(InAppMessageCustomContent customContent) {

        String fileName = UrlUtils.getFileNameFromUrl(customContent.getUrl());
        // The file name is resolved against the custom content directory. A null name or an absent
        // file logs an error and leaves the web view unloaded.
        File htmlFile = fileName == null
                ? null
                : new File(environment.getCustomContentDirectory(), fileName);

        if (htmlFile == null || !htmlFile.exists()) {

            logger.error(
                    new StringBuilder()
                            .append("Tried to read custom in-app file but file is not exist: ")
                            .append(customContent.getUrl())
                            .toString());
            return;
        }

        webView.loadUrl(new StringBuilder()
                .append("file://")
                .append(htmlFile.getAbsolutePath())
                .toString());
        // A color of 0 is fully transparent, which lets the banner's own layout show behind the
        // page.
        webView.setBackgroundColor(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);

        if (relayoutOnPageFinish) {

            // Replaces any WebViewClient set earlier. Once the page finishes, requesting layout on
            // the parent lets a WRAP_CONTENT container measure the page's real height.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ViewParent parent = webView.getParent();
                    if (parent != null) {

                        parent.requestLayout();
                    }
                }
            });
        }
    }

    final void bindJavascriptInterface(WeakActivityHolder activityHolder,
                                       InAppMessage message,
                                       InAppMessageSubscribable eventSink) {

        InAppButtonActionHandler actionListener = new InAppButtonActionHandler(activityHolder, message, eventSink, instanceId);
        AppConnectCustomInappJavascriptInterface jsInterface = new AppConnectCustomInappJavascriptInterface(actionListener, AppConnectJsonConverter.getInstance(), logger);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Pages reach the interface as the JavaScript object named android.
        webView.addJavascriptInterface(jsInterface, "android");
    }

    /*package*/InAppWebViewLoader(AppConnectCore client,
                                 SdkStateClient sdkStateClient,
                                 WebView webView,
                                 boolean relayoutOnPageFinish,
                                 AppConnectSystemFeatureChecker systemFeatureChecker,
                                 CurrentTimeProvider timeProvider,
                                 Logger logger) {

        this.webView = webView;
        // Each loader builds its own environment, which supplies the content directory and the
        // logger.
        this.environment = new InAppEnvironmentImpl(client, sdkStateClient, systemFeatureChecker, timeProvider, logger);
        this.relayoutOnPageFinish = relayoutOnPageFinish;
        this.instanceId = client.getAppConnectConfig().getInstanceId();
        this.logger = environment.getLogger();
    }
}
