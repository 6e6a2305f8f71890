package com.valranix.appconnect.sdk;

import com.valranix.appconnect.sdk.util.HashUtil;

import java.nio.charset.Charset;

/**
 * Converter class to convert a {@link String} to a SHA-256 hash {@link String}. SHA-256 algorithm
 * will be used in all delegating functions.
 */

final class Sha256Hasher {

    private final HashUtil hashUtil;

    Sha256Hasher(final HashUtil hashUtil) {
        this.hashUtil = hashUtil;
    }

    /**
     * Hashes the given input using SHA-256 algorithm.
     *
     * @param input Input to hash.
     * @return Hashed form of the input.
     */
    public final String hash(final String input) {
        // The string is encoded as UTF-8 before hashing, so the same text gives the same hash
        // whatever the device's default charset is. A null input throws NullPointerException.
        return hashUtil.sha256(input.getBytes(Charset.forName("UTF-8")));
    }
}
