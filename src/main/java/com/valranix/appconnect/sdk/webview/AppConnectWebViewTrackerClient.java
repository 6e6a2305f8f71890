/*
 * Exposes the hybrid web view tracker within the library, supplying the shared
 * AppConnectJsonConverter instance so callers pass only the core, init key, SDK name and logger.
 */
package com.valranix.appconnect.sdk.webview;

import androidx.annotation.RestrictTo;

import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.Logger;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class AppConnectWebViewTrackerClient extends HybridWebViewTrackerClientImpl {
    public AppConnectWebViewTrackerClient(AppConnectCore appConnectCore, String initKey, String sdkName, Logger logger) {
        super(appConnectCore, initKey, sdkName, AppConnectJsonConverter.getInstance(), logger);
    }
}
