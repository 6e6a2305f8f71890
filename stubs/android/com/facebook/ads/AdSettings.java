package com.facebook.ads;

import android.content.Context;

/** Part of the Audience Network stand-in (see AudienceNetworkAds): debug switch only. */
public final class AdSettings {
    private static volatile boolean debuggerOn;

    private AdSettings() {
    }

    public static void turnOnSDKDebugger(Context context) {
        debuggerOn = true;
    }

    public static boolean isDebuggerOn() {
        return debuggerOn;
    }
}
