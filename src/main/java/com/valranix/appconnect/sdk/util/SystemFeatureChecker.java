package com.valranix.appconnect.sdk.util;

/**
 * System features the SDK depends on.
 */
public interface SystemFeatureChecker {

    boolean hasWebView();
}
