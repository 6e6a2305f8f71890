package com.valranix.appconnect.sdk.util;

/**
 * Encodes bytes as text.
 */
public interface Encoder {

    String encode(byte[] bytes);
}
