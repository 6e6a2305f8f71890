/*
 * An immutable holder of two socket factories, a trust manager and a hostname verifier, plus a
 * flag saying whether they are to be used. Every value is set once in the constructor and only
 * read back through the getters.
 */
package com.valranix.appconnect.sdk.network.networkconfig;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * An optional trust policy for the SDK's connections: when enabled, its socket factories, trust
 * manager and hostname verifier replace the platform's.
 */
public final class AppConnectTrustPolicyConfig {

    /**
     * Nothing here ties the flag to the other fields, so an enabled policy may still carry null
     * parts if the constructor was given them.
     */
    private final boolean enabled;

    private final SocketFactory socketFactory;

    private final SSLSocketFactory sslSocketFactory;

    private final X509TrustManager x509TrustManager;

    private final HostnameVerifier hostnameVerifier;

    /**
     * The no-argument form gives a disabled policy whose four parts are all null, so readers
     * should check isEnabled before relying on any getter's value.
     */
    public AppConnectTrustPolicyConfig() {
        this(false, null, null, null, null);
    }

    public AppConnectTrustPolicyConfig(final boolean enabled,
                                       final SocketFactory socketFactory,
                                       final SSLSocketFactory sslSocketFactory,
                                       final X509TrustManager x509TrustManager,
                                       final HostnameVerifier hostnameVerifier) {
        this.enabled = enabled;
        this.socketFactory = socketFactory;
        this.sslSocketFactory = sslSocketFactory;
        this.x509TrustManager = x509TrustManager;
        this.hostnameVerifier = hostnameVerifier;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager getX509TrustManager() {
        return x509TrustManager;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }
}
