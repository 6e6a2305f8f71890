package com.valranix.appconnect.sdk.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.util.ConnectLog;

/**
 * {@link WebViewClient} that forwards finished page loads to the web view tracker client of the
 * AppConnect instance with the given instance id.
 */
public class AppConnectHybridWebViewClient extends WebViewClient {

    private final String instanceId;

    public AppConnectHybridWebViewClient(final String instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        // The instance is looked up by id on every page load rather than held. If it is missing,
        // this is only logged, and the page load itself is unaffected.
        final AppConnect appConnect = AppConnectHolder.getInstance(instanceId);
        if (appConnect != null) {
            appConnect.getWebViewTrackerClient().onPageFinished(view, url);
        } else {
            new ConnectLog("HybridWebViewClient").error("Could not find AppConnect instance for the given instanceId: "
                    + instanceId);
        }
    }
}
