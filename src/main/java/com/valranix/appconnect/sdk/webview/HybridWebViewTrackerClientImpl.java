/*
 * Connects a WebView to the hybrid web SDK. It registers a JavaScript bridge that forwards events
 * to the core, and installs a WebViewClient that looks up the AppConnect instance by instance id.
 * On each finished page load, it injects a script that loads the web SDK and initializes it with
 * the init key, SDK name and app version.
 */
package com.valranix.appconnect.sdk.webview;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManagerProvider;

class HybridWebViewTrackerClientImpl implements WebViewTrackerClient {

    /**
     * Only the instance id is kept from the core, and AppConnectHybridWebViewClient uses it to
     * find the AppConnect instance when a page finishes loading.
     */
    private final String instanceId;
    private final String initKey;
    private final String sdkName;
    private final HybridSdkJavascriptInterface javascriptInterface;

    HybridWebViewTrackerClientImpl(@NonNull final AppConnectCore appConnectCore, @NonNull final String initKey, @NonNull final String sdkName, @NonNull final AppConnectJsonConverter jsonConverter, @NonNull final Logger logger) {
        this.initKey = initKey;
        this.instanceId = appConnectCore.getAppConnectConfig().getInstanceId();
        this.sdkName = sdkName;
        this.javascriptInterface = new HybridSdkJavascriptInterface(appConnectCore, jsonConverter, logger);
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void addJavascriptInterface(WebView webView) {
        // This method and removeJavascriptInterface both use the name "android", so page script
        // reaches the bridge as android.connectEvent.
        webView.addJavascriptInterface(javascriptInterface, "android");
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // Read on each page load from the singleton package manager; the version name is empty if
        // the package lookup failed.
        final String appVersion = AppConnectPackageManagerProvider.getPackageManager().getAppVersionName();

        // Injects the hybrid web SDK script and initializes it once loaded
        final String snippet = "(function(m, c, g, connect) { var s = m.createElement(c);s.type = g;s.async = true;s.src = connect;m.getElementsByTagName('head')[0].appendChild(s); s.onload = function(){window.apc.init('" + initKey + "','" + sdkName + "','" + appVersion + "','appconnect-sdk', undefined, 'HYBRID');}; }(document,'script','text/javascript','https://cdn.vendor.example/sdk/web/websdk-hybrid.js'));";

        // Loading a javascript: URL runs the snippet in the current page, so the script is
        // injected again after every page finish.
        view.loadUrl("javascript:" + snippet);
    }

    @Override
    public void removeJavascriptInterface(WebView webView) {
        webView.removeJavascriptInterface("android");
    }

    @Override
    public void setWebViewClient(final WebView webView) {
        webView.setWebViewClient(new AppConnectHybridWebViewClient(instanceId));
    }
}
