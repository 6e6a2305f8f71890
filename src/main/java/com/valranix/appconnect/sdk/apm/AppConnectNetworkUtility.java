package com.valranix.appconnect.sdk.apm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.BuildInfoProvider;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * The type of the active network ("WIFI", "MOBILE" ...), read only with ACCESS_NETWORK_STATE.
 */
public final class AppConnectNetworkUtility {

    private final ApplicationContextProvider contextProvider;

    private final AppConnectPermissionHelper permissionHelper;

    private final Logger logger;

    public AppConnectNetworkUtility(final ApplicationContextProvider contextProvider,
                                    final AppConnectPermissionHelper permissionHelper,
                                    final BuildInfoProvider buildInfoProvider,
                                    final Logger logger) {
        this.contextProvider = contextProvider;
        this.permissionHelper = permissionHelper;
        this.logger = logger;
    }

    @SuppressWarnings("deprecation")
    public String getNetworkType() {
        if (!permissionHelper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            logger.debug("No ACCESS_NETWORK_STATE permission, network type unknown");
            return null;
        }
        final ConnectivityManager manager = (ConnectivityManager) contextProvider.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }
}
