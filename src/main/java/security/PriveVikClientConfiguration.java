/*
 * Settings for PriveVikClient, made only through the nested Builder. The builder's constructor
 * takes the service URL and public key and rejects null for either; the setters are optional and
 * return the builder so calls can be chained. build copies the builder's four fields into a new
 * configuration whose fields are final. PriveVikClient reads getFingerprints to choose between
 * pinning these fingerprints and loading stored ones, and reads getAllowUnsecure when no unexpired
 * pin exists for a common name.
 */
package security;

import certificate.FingerprintResponse;

import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the pinning client trusts: the fingerprints shipped with the app (from the server's SSL
 * list), the service that could update them and its public key, and whether an unpinned host is
 * let through.
 */
public final class PriveVikClientConfiguration {
    private final URL serviceUrl;
    private final byte[] publicKey;
    private final boolean allowUnsecure;
    private final FingerprintResponse fingerprints;

    private PriveVikClientConfiguration(Builder builder) {
        this.serviceUrl = builder.serviceUrl;
        this.publicKey = builder.publicKey;
        this.allowUnsecure = builder.allowUnsecure;
        this.fingerprints = builder.fingerprints;
    }

    public URL getServiceUrl() {
        return serviceUrl;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public boolean getAllowUnsecure() {
        return allowUnsecure;
    }

    public FingerprintResponse getFingerprints() {
        return fingerprints;
    }

    public static final class Builder {
        private final URL serviceUrl;
        private final byte[] publicKey;
        /**
         * Defaults to false, so unless it is set, a host with no usable pin gets EMPTY rather than
         * TRUSTED.
         */
        private boolean allowUnsecure;
        /**
         * Stays null unless set; PriveVikClient then falls back to the fingerprints it stored
         * earlier.
         */
        private FingerprintResponse fingerprints;

        public Builder(URL serviceUrl, byte[] publicKey) {
            Intrinsics.checkNotNullParameter(serviceUrl, "serviceUrl");
            Intrinsics.checkNotNullParameter(publicKey, "publicKey");
            this.serviceUrl = serviceUrl;
            this.publicKey = publicKey;
        }

        public Builder setAllowUnsecure(boolean allowUnsecure) {
            this.allowUnsecure = allowUnsecure;
            return this;
        }

        public Builder setFingerprints(FingerprintResponse fingerprints) {
            this.fingerprints = fingerprints;
            return this;
        }

        public PriveVikClientConfiguration build() {
            return new PriveVikClientConfiguration(this);
        }
    }
}
