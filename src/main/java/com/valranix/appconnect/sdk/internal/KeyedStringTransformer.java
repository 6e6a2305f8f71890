package com.valranix.appconnect.sdk.internal;

import com.valranix.appconnect.sdk.util.AppConnectHashUtil;

import java.nio.charset.StandardCharsets;

/**
 * Turns a key and a text into a fixed name (database files, notification channels): the same
 * input always gives the same name.
 */
public final class KeyedStringTransformer {

    private KeyedStringTransformer() {
    }

    public static String transform(final String key, final String input) {
        final String hash = AppConnectHashUtil.getInstance()
                .sha256((key + ":" + input).getBytes(StandardCharsets.UTF_8));
        return input + "_" + hash.substring(0, 16);
    }
}
