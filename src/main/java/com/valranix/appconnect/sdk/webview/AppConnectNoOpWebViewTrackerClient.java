package com.valranix.appconnect.sdk.webview;

import android.webkit.WebView;

/**
 * Web view tracking while the SDK is disabled: web views are left as they are.
 */
public final class AppConnectNoOpWebViewTrackerClient implements WebViewTrackerClient {

    @Override
    public void addJavascriptInterface(final WebView webView) {
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
    }

    @Override
    public void removeJavascriptInterface(final WebView webView) {
    }

    @Override
    public void setWebViewClient(final WebView webView) {
    }
}
