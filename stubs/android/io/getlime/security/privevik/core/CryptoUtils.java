package io.getlime.security.privevik.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the pinning SDK's native crypto helper (not served by the registry): the one call
 * the app makes, SHA-256 of a byte array, done with the JVM's MessageDigest.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static byte[] hashSha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }
}
