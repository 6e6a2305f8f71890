/*
 * Holds one certificate's common name, fingerprint bytes and expiry date, built either from raw
 * values or from a FingerprintResponse entry. Instances sort by common name, and within one name
 * the newer expiry comes first, so a sorted collection lists each name's latest certificate before
 * older ones. isExpiredAt tests the expiry against a date the caller supplies.
 */
package certificate;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateInfo implements Serializable, Comparable {

    private final String commonName;
    private final byte[] fingerprint;
    private final Date expires;

    public final String getCommonName() {
        return this.commonName;
    }

    public final byte[] getFingerprint() {
        return this.fingerprint;
    }

    public CertificateInfo(String commonName, byte[] fingerprint, Date expires) {
        super();
        this.commonName = commonName;
        this.fingerprint = fingerprint;
        this.expires = expires;
    }

    /**
     * Copies only the name, fingerprint and expiry from the entry; the entry's signature is not
     * kept.
     */
    public CertificateInfo(FingerprintResponse.FingerprintEntry responseEntry) {
        this(responseEntry.getName(), responseEntry.getFingerprint(), responseEntry.getExpires());
    }

    // Orders by common name; for the same common name the latest expiry comes first.
    public int compareWith(CertificateInfo other) {
        if (Intrinsics.areEqual(this.commonName, other.commonName)) {
            // Negating reverses the date order. If this expires before other, Date.compareTo is
            // negative, the negation is positive, and other sorts first.
            return -this.expires.compareTo(other.expires);
        } else {
            return this.commonName.compareTo(other.commonName);
        }
    }

    @Override
    public int compareTo(Object o) {
        // An argument that is not a CertificateInfo fails here with ClassCastException.
        CertificateInfo other = (CertificateInfo) o;

        return compareWith(other);
    }


    public final boolean isExpiredAt(Date date) {
        // The test is strictly before, so an expiry equal to the given date does not count as
        // expired.
        return this.expires.before(date);
    }

    public String toString() {
        return "CertificateInfo(commonName=" + this.commonName + ", fingerprint=" + Arrays.toString(this.fingerprint) + ", expires=" + this.expires + ")";
    }

    public int hashCode() {
        int result = commonName.hashCode() * 31;

        result += Arrays.hashCode(this.fingerprint);
        result = result * 31 + expires.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CertificateInfo)) {
            return false;
        } else {
            CertificateInfo that = (CertificateInfo)other;
            if (!Intrinsics.areEqual(this.commonName, that.commonName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fingerprint, that.fingerprint)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.expires, that.expires);
            }
        }
    }
}
