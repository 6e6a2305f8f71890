/*
 * Hooks tracking into a WebView: it attaches and detaches a JavaScript bridge, installs a client,
 * and takes page-finished callbacks.
 */
package com.valranix.appconnect.sdk.webview;

import android.webkit.WebView;

/**
 * Tracks events from hybrid web views.
 */
public interface WebViewTrackerClient {

    void addJavascriptInterface(WebView webView);

    void onPageFinished(WebView view, String url);

    void removeJavascriptInterface(WebView webView);

    void setWebViewClient(WebView webView);
}
