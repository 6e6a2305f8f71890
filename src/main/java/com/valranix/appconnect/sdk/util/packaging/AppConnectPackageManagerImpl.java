/*
 * Reads the host application's name, package name, version name and version code from the Android
 * package manager once, at construction, and serves them through getters afterwards. Each package
 * lookup that fails with NameNotFoundException logs a debug message and falls back to an empty
 * string or zero, so construction does not throw for that case.
 */
package com.valranix.appconnect.sdk.util.packaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.valranix.appconnect.sdk.util.ConnectLog;

@RestrictTo(RestrictTo.Scope.LIBRARY)
final class AppConnectPackageManagerImpl implements AppConnectPackageManager {

    private final ConnectLog log;
    private final Context context;

    private final String appVersionName;
    private final int appVersionCode;
    private final String appPackageName;
    private final String appName;

    AppConnectPackageManagerImpl(final Context context) {
        this.context = context;

        // The logger is assigned before the resolve calls below, because each package lookup
        // writes to it when it fails.
        this.log = new ConnectLog("PackageManager");

        this.appVersionName = resolveVersionName();
        this.appVersionCode = resolveVersionCode();
        this.appPackageName = resolvePackageName();
        this.appName = resolveAppName();
    }

    @NonNull
    private String resolveAppName() {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        // loadLabel returns a CharSequence, and String.valueOf turns it into the String that
        // getAppName hands out.
        return String.valueOf(applicationInfo.loadLabel(context.getPackageManager()));
    }

    @NonNull
    private String resolvePackageName() {
        String packageName = "";
        try {
            // Looks up the package by the context's own package name with no extra flags. If
            // NameNotFoundException is thrown, the empty default is returned.
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (final PackageManager.NameNotFoundException e) {
            log.debug("Could not retrieve app package name.");
        }
        return packageName;
    }

    @NonNull
    private String resolveVersionName() {
        String versionName = "";
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            log.debug("Could not retrieve app version.");
        }
        return versionName;
    }

    private int resolveVersionCode() {
        int versionCode = 0;
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the lookup fails, zero is returned, the same value a real version code of zero
            // would give.
            versionCode = packageInfo.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            log.debug("Could not retrieve app version code.");
        }
        return versionCode;
    }

    @NonNull
    @Override
    public final String getAppConnectSdkVersion() {
        // The SDK's own version is a literal, unlike the app values, which come from the package
        // manager.
        return "3.8.0";
    }

    @NonNull
    @Override
    public final String getAppName() {
        return appName;
    }

    @NonNull
    @Override
    public final String getAppPackageName() {
        return appPackageName;
    }

    @Override
    public final int getAppVersionCode() {
        return appVersionCode;
    }

    @NonNull
    @Override
    public final String getAppVersionName() {
        return appVersionName;
    }

}
