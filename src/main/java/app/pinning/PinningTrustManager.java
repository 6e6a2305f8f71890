/*
 * Wraps the platform's default X509 trust manager, resolved once when the manager is built, and
 * adds a client check on top. Client chains go straight to the platform, while server chains must
 * first pass the platform and then have their first certificate rated by the client.
 */
package app.pinning;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import security.PriveVikClient;
import security.TrustLevel;

/**
 * Trusts a server only when the platform trusts its chain and the client finds the leaf
 * certificate among its pinned fingerprints (TRUSTED); EMPTY and UNTRUSTED both fail the handshake.
 */
public final class PinningTrustManager implements X509TrustManager {
    private final PriveVikClient client;
    private final X509TrustManager platformTrustManager;

    public PinningTrustManager(PriveVikClient client) {
        this.client = client;
        this.platformTrustManager = platformTrustManager();
    }

    /**
     * A default-algorithm factory initialised with a null KeyStore uses the system trust store.
     * The first X509TrustManager among its managers is taken, and a failed lookup or finding none
     * throws IllegalStateException out of the constructor.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) return (X509TrustManager) trustManager;
            }
        } catch (Exception e) {
            throw new IllegalStateException("No platform trust manager", e);
        }
        throw new IllegalStateException("No platform trust manager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Runs first, so a chain the platform rejects throws its own CertificateException before
        // the client is asked; chain[0] is then the server's leaf certificate.
        platformTrustManager.checkServerTrusted(chain, authType);
        TrustLevel level = client.validateCertificate(chain[0]);
        // Any level other than TRUSTED is logged with the certificate's subject name and aborts
        // the handshake.
        if (level != TrustLevel.TRUSTED) {
            PinningLogger.Companion.warn("Certificate of " + chain[0].getSubjectX500Principal().getName() + " is " + level);
            throw new CertificateException("Server certificate is not pinned: " + level);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
