/*
 * Computes MD5 of a string's UTF-8 bytes, or SHA-256 of raw bytes, through MessageDigest. The
 * digest is then handed to the injected encoder, for example HexEncoder, to turn it into text.
 */
package com.valranix.appconnect.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests encoded with the given encoder; null when the input is null.
 */
public final class EncodingHashUtil implements HashUtil {

    private final Encoder encoder;

    public EncodingHashUtil(final Encoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public String md5(final String input) {
        return input == null ? null : digest("MD5", input.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String sha256(final byte[] input) {
        return input == null ? null : digest("SHA-256", input);
    }

    private String digest(final String algorithm, final byte[] input) {
        // A fresh MessageDigest per call keeps the method free of shared state. If the platform
        // lacks the algorithm, the result is null, the same as for null input.
        try {
            return encoder.encode(MessageDigest.getInstance(algorithm).digest(input));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
