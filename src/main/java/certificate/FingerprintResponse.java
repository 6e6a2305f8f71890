/*
 * Models a response that lists certificate fingerprints as an array of entries. Each entry carries
 * a name, fingerprint bytes, an expiry date and signature bytes. CertificateInfo's second
 * constructor reads the name, fingerprint and expiry from an entry and leaves the signature
 * behind. Both classes define value-style equals, hashCode and toString. The outer hashCode and
 * toString walk the array through Arrays, so each entry's own hashCode and toString feed the
 * result.
 */
package certificate;

import java.util.Arrays;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class FingerprintResponse {
    private final FingerprintResponse.FingerprintEntry[] fingerprints;

    /**
     * Returns the stored array itself, so changes the caller makes are seen by this response.
     */
    public final FingerprintResponse.FingerprintEntry[] getFingerprints() {
        return this.fingerprints;
    }

    public FingerprintResponse(FingerprintResponse.FingerprintEntry[] fingerprints) {
        super();
        this.fingerprints = fingerprints;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FingerprintResponse)) {
            return false;
        } else {
            FingerprintResponse that = (FingerprintResponse)other;
            return Intrinsics.areEqual(this.fingerprints, that.fingerprints);
        }
    }

    public int hashCode() {
        // Arrays.hashCode combines each entry's hashCode in order and yields 0 for a null array.
        return Arrays.hashCode(this.fingerprints);
    }

    public String toString() {
        return "GetFingerprintResponse(fingerprints=" + Arrays.toString(this.fingerprints) + ")";
    }

    public static final class FingerprintEntry {
        private final String name;
        private final byte[] fingerprint;
        private final Date expires;
        private final byte[] signature;

        public final String getName() {
            return this.name;
        }

        public final byte[] getFingerprint() {
            return this.fingerprint;
        }

        public final Date getExpires() {
            return this.expires;
        }

        public FingerprintEntry(String name,
                                byte[] fingerprint,
                                Date expires,
                                byte[] signature) {
            super();

            this.name = name;
            this.fingerprint = fingerprint;
            this.expires = expires;
            this.signature = signature;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FingerprintEntry)) {
                return false;
            } else {
                FingerprintEntry that = (FingerprintEntry)other;

                // Fields are compared in declaration order, and the first mismatch returns false
                // without checking the rest.
                if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fingerprint, that.fingerprint)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.expires, that.expires)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.signature, that.signature);
                }
            }
        }

        public int hashCode() {
            // name and expires must be non-null here or this throws NullPointerException; only
            // signature gets an explicit null check, where null contributes 0.
            int result = this.name.hashCode();

            result = result * 31 + Arrays.hashCode(this.fingerprint);
            result = result * 31 + this.expires.hashCode();
            result = result * 31 + (this.signature != null ? Arrays.hashCode(this.signature) : 0);
            return result;
        }

        public String toString() {
            // Arrays.toString prints the byte arrays element by element, or "null" when an array
            // is absent.
            return "Entry(name=" + this.name + ", fingerprint=" + Arrays.toString(this.fingerprint) + ", expires=" + this.expires + ", signature=" + Arrays.toString(this.signature) + ")";
        }
    }
}
