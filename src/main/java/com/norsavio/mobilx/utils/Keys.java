/*
 * Exposes a set of string values through public static wrappers, each calling its private native
 * counterpart with nothing cached. Any call throws UnsatisfiedLinkError unless the native library
 * that implements these methods has been loaded.
 */
package com.norsavio.mobilx.utils;

/**
 * It has only static members and is declared abstract, so it is never instantiated.
 */
public abstract class Keys {

    private static native String getProdRecaptchaKey();

    private static native String getProdInstanaKey();

    private static native String getProdSignatureKey();

    private static native String getProdDataroidAppKey();

    private static native String getProdIntegrityCloudProjectNumber();

    private static native String getProdIntegrityNonce();

    private static native String getAdjustAppToken();

    /**
     * Each call goes through JNI again, so callers that need a value often should keep their own
     * copy.
     */
    public static String adjustAppToken() {
        return getAdjustAppToken();
    }

    public static String prodDataroidAppKey() {
        return getProdDataroidAppKey();
    }

    public static String prodInstanaKey() {
        return getProdInstanaKey();
    }

    public static String prodRecaptchaKey() {
        return getProdRecaptchaKey();
    }

    public static String prodSignatureKey() {
        return getProdSignatureKey();
    }

    public static String prodIntegrityCloudProjectNumber() {
        return getProdIntegrityCloudProjectNumber();
    }

    public static String prodIntegrityNonce() {
        return getProdIntegrityNonce();
    }
}
