/*
 * Lazily builds one shared HashUtil with a hex encoder; synchronized, so concurrent first calls
 * create only one.
 */
package com.valranix.appconnect.sdk.util;

public final class AppConnectHashUtil {

    private static HashUtil instance;

    private AppConnectHashUtil() {

    }

    public static synchronized HashUtil getInstance() {
        if (instance == null) {
            instance = new EncodingHashUtil(new HexEncoder());
        }

        return instance;
    }
}
