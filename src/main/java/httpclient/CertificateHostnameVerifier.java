package httpclient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class CertificateHostnameVerifier implements HostnameVerifier {

    final SecureHttpConnection connection;

    CertificateHostnameVerifier(SecureHttpConnection connection) {
        this.connection = connection;
    }

    /**
     * Verify hostname
     * @param hostname string of hostname for session verification
     * @param session SSLSession session for HTTP connection
     * @see javax.net.ssl.HostnameVerifier
     * @return boolean result of session verification
     */
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The hostname argument is ignored; the check uses the connection's configured host and
        // the peer certificate's common name.
        return connection.verifySession(session);
    }
}
