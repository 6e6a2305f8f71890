/*
 * Bundles the certificate pinning and trust policy settings used by the SDK's connections. It is
 * built by chaining the with methods, and each of them replaces one part and returns the same
 * instance.
 */
package com.valranix.appconnect.sdk.network.networkconfig;

/**
 * Certificate pinning and trust policy of the SDK's connections.
 */
public final class AppConnectNetworkConfig {

    /**
     * Starts as a default instance, so a getter still returns a non-null value when its with
     * method was never called. Passing null to that with method stores null instead.
     */
    private AppConnectCertificatePinningConfig certificatePinningConfig = new AppConnectCertificatePinningConfig();

    private AppConnectTrustPolicyConfig trustPolicyConfig = new AppConnectTrustPolicyConfig();

    public AppConnectNetworkConfig withCertificatePinningConfig(final AppConnectCertificatePinningConfig config) {
        this.certificatePinningConfig = config;
        return this;
    }

    public AppConnectNetworkConfig withTrustPolicyConfig(final AppConnectTrustPolicyConfig config) {
        this.trustPolicyConfig = config;
        return this;
    }

    public AppConnectCertificatePinningConfig getCertificatePinningConfig() {
        return certificatePinningConfig;
    }

    public AppConnectTrustPolicyConfig getTrustPolicyConfig() {
        return trustPolicyConfig;
    }
}
