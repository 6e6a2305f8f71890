/*
 * Each call builds a new TLS context holding a fresh PinningTrustManager. Null key managers offer
 * no client certificate, null randomness takes the default source, and an unavailable TLS provider
 * surfaces as IllegalStateException rather than a checked exception.
 */
package app.pinning;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import security.PriveVikClient;

/**
 * Builds the TLS socket factory whose handshakes go through a PinningTrustManager of the client.
 */
public abstract class SslSocketFactoryProvider {
    public static SSLSocketFactory getSocketFactory(PriveVikClient client) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new PinningTrustManager(client)}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("TLS is not available", e);
        }
    }
}
