package com.valranix.appconnect.sdk.network.networkconfig;

import com.valranix.appconnect.sdk.util.SetMap;

/**
 * Holds information about certificate pinning configuration.
 */
public final class AppConnectCertificatePinningConfig {
    /**
     * The flag and the certificates are independent. A disabled config still keeps whatever
     * certificates were added.
     */
    private final boolean enabled;
    private final SetMap<String, String> certificates;

    /**
     * Creates a {@link AppConnectCertificatePinningConfig} instance by setting the certificate pinning as enabled.
     */
    public AppConnectCertificatePinningConfig() {
        // The no-argument form turns pinning on but adds no certificates.
        this(true);
    }

    /**
     * Creates a {@link AppConnectCertificatePinningConfig} instance with the provided enabled flag.
     *
     * @param enabled certificate pinning will be used if enabled is set to true.
     */
    public AppConnectCertificatePinningConfig(boolean enabled) {
        this.enabled = enabled;
        this.certificates = new SetMap<>();
    }

    /**
     * Adds a certificate to the config.
     *
     * @param hostName  domain name of the server.
     * @param hashValue hash value of the certificate.
     * @return current config instance with certificate added to the chain.
     */
    public AppConnectCertificatePinningConfig addCertificate(final String hostName, final String hashValue) {
        // Returns the same instance so calls can be chained. Host names and hashes are stored
        // exactly as given.
        this.certificates.put(hostName, hashValue);
        return this;
    }

    /**
     * Returns the live map, not a copy. Changes to it affect this config.
     */
    public SetMap<String, String> getCertificates() {
        return this.certificates;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
