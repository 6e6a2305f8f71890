package com.valranix.appconnect.sdk.util;

/**
 * Message digests as text.
 */
public interface HashUtil {

    String md5(String input);

    String sha256(byte[] input);
}
