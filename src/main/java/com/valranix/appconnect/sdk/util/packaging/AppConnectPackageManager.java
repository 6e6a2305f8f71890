package com.valranix.appconnect.sdk.util.packaging;


/**
 * Package and SDK version information of the host application.
 */
public interface AppConnectPackageManager {

    String getAppConnectSdkVersion();

    String getAppName();

    String getAppPackageName();

    int getAppVersionCode();

    String getAppVersionName();
}
