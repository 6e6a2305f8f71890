/*
 * Implements Hasher by returning the SHA-256 digest of the input bytes, computed with
 * CryptoUtils.hashSha256.
 */
package privevik;

import io.getlime.security.privevik.core.CryptoUtils;

import java.security.SecureRandom;

import crypto.Hasher;
import kotlin.jvm.internal.Intrinsics;

public final class Sha256Hasher implements Hasher {
    private final SecureRandom random = new SecureRandom();

    @Override
    public byte[] hash(final byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        byte[] hashSha256 = CryptoUtils.hashSha256(data);
        // A null digest from the library throws NullPointerException instead of reaching callers;
        // a SHA-256 digest is always 32 bytes.
        Intrinsics.checkNotNullExpressionValue(hashSha256, "hashSha256(data)");
        return hashSha256;
    }
}
