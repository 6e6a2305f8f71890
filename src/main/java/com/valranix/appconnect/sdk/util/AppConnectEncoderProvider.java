package com.valranix.appconnect.sdk.util;

import androidx.annotation.NonNull;

/**
 * Class for providing instances of various {@link Encoder} implementations.
 */
public final class AppConnectEncoderProvider {

    /**
     * Hex Encoder instance.
     */
    private static final Encoder hexEncoder = new HexEncoder();

    private AppConnectEncoderProvider() {
        // no-op.
    }


    @NonNull
    public static Encoder getHexEncoder() {
        // Every call returns the same shared instance.
        return hexEncoder;
    }
}
