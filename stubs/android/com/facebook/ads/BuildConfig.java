package com.facebook.ads;

/** Part of the Audience Network stand-in (see AudienceNetworkAds): a release build of the SDK. */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
