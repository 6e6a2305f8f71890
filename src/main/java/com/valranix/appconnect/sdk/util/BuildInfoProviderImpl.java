/*
 * Reports device build facts from android.os.Build. The checks for API 31, 29 and 27 compare
 * SDK_INT, the checks for 26 and lower return true without reading it, and model, brand and OS
 * release come straight from Build.
 */
package com.valranix.appconnect.sdk.util;

import android.os.Build;

public final class BuildInfoProviderImpl implements BuildInfoProvider {

    @Override
    public boolean isAtLeastApi31() {
        // VERSION_CODES.S is API 31, Q is 29 and O_MR1 is 27, so each check holds on that level or
        // any newer one.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    @Override
    public boolean isAtLeastApi29() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public boolean isAtLeastApi27() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    /**
     * These lower-level checks never consult SDK_INT and report true on every device.
     */
    @Override
    public boolean isAtLeastApi26() {
        return true;
    }

    @Override
    public boolean isAtLeastApi24() {
        return true;
    }

    @Override
    public boolean isAtLeastApi23() {
        return true;
    }

    @Override
    public boolean isAtLeastApi21() {
        return true;
    }

    @Override
    public boolean isAtLeastApi20() {
        return true;
    }

    @Override
    public boolean isAtLeastApi19() {
        return true;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

}
