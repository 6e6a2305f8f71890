/*
 * Sends one HTTP or HTTPS request and turns the reply into an HttpResponse or an HttpException.
 * Callers fill the package fields and then call execute. For https, execute builds a TLS context,
 * wraps its socket factory in Tls12SocketFactory and installs CertificateHostnameVerifier, which
 * calls back into verifySession on this same object. configure sets headers and timeouts,
 * readStream drains the body or error stream, and parseRetryAfter turns the Retry-After header
 * into seconds. Exceptions surface as HttpException: 1106 for SSL, 1107 for timeouts, the HTTP
 * status for rejected replies, 1105 otherwise.
 */
package httpclient;

import cardtek.masterpass.util.MasterPassInfo;

import com.valranix.appconnect.sdk.AppConnectInternal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

public final class SecureHttpConnection {

    /**
     * Only an https scheme triggers the TLS setup and hostname check; any other scheme is opened
     * as plain HTTP.
     */
    String url;
    /**
     * Request body; when it is null, nothing is written before connecting.
     */
    String data;
    /**
     * configure enables output and sets JSON Content-Type and Accept only when this equals POST,
     * ignoring case; other methods get a wider Accept header.
     */
    String method = "POST";
    /**
     * Must equal the common name of the server certificate for verifySession to pass; execute
     * refuses an https request when it is null.
     */
    String host;
    /**
     * Encoded X.509 certificate; when it is null or empty, createSslContext falls back to the
     * default key and trust managers.
     */
    byte[] caCertificate;

    /**
     * Configure HttpURLConnection: request method, accept/content type and timeouts.
     * @see HttpURLConnection#setConnectTimeout(int)
     * @see HttpURLConnection#setReadTimeout(int)
     * @return HttpURLConnection configured instance
     * @param connection connection to configure
     * @throws ProtocolException
     */
    private HttpURLConnection configure(HttpURLConnection connection) throws ProtocolException {

        connection.setRequestMethod(this.method);
        connection.setDoInput(true);
        String contentType = "application/json";
        String accept = "application/json";

        if (this.method.equalsIgnoreCase("POST")) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Accept", accept);
        } else {
            connection.setRequestProperty("Accept", "text/plain, application/octet-stream, " + accept);
        }

        // 60 * 1000 ms is 60 seconds, used as both the connect and the read timeout.
        int timeout = 60 * 1000;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);

        //Return connection at the end of the function
        return connection;
    }

    /**
     * Read all bytes of a stream
     *
     * @param stream inputstream
     * @return stream bytes
     * @throws IOException
     **/
    private static byte[] readStream(InputStream stream) throws IOException {
        int read;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];

        while ((read = stream.read(buffer)) != -1) {
            // A full 2048-byte read writes the whole buffer. A shorter read copies only the bytes
            // just read, so leftover bytes from an earlier read are not appended. For example, a
            // 5000-byte stream may arrive as 2048, 2048 and 904 bytes.
            if (read == 2048) {
                out.write(buffer);
            } else {
                byte[] chunk = new byte[read];
                System.arraycopy(buffer, 0, chunk, 0, read);
                out.write(chunk);
            }
        }

        return out.toByteArray();
    }

    /**
     * Reads the Retry-After response header.
     * <p>
     * This field may have following formats:
     * Retry-After: <http-date>
     * Retry-After: <delay-seconds>
     * For example:
     * Retry-After: Thu, 1 Dec 1994 16:00:00 GMT
     * Retry-After: 600
     *
     * @param connection http url connection
     * @return retry after time in seconds, 0 if the header is missing
     * @throws HttpException with status code when the value cannot be parsed
     * @throws IOException when reading the response code fails
     */
    private static int parseRetryAfter(HttpURLConnection connection) throws HttpException, IOException {
        int result;

        // A missing header, or a null header map, yields 0; only the first header value is used.
        if (connection.getHeaderFields() != null && connection.getHeaderFields().containsKey("Retry-After")) {
            List retryAfters = (List) connection.getHeaderFields().get("Retry-After");

            try {
                // Delay-seconds form: "600" parses straight to 600.
                result = Integer.parseInt((String) retryAfters.get(0));
            } catch (NumberFormatException nfe) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                    Date date = format.parse((String) retryAfters.get(0));
                    long time = date.getTime();
                    long current = System.currentTimeMillis();
                    // HTTP-date form: the wait is the date minus now, in whole seconds by integer
                    // division. A date 90,500 ms ahead gives 90, and a past date gives a negative
                    // value.
                    Long seconds = (time - current) / 1000;
                    result = seconds.intValue();
                } catch (Exception e) {
                    // Any failure in the date form is reported with the current HTTP status as the
                    // exception code.
                    throw new HttpException(connection.getResponseCode(), "Error in parsing retry after value");
                }
            }
        } else {
            result = 0;
        }

        return result;
    }

    /**
     * Create SSLContext, trusting the configured CA certificate if there is one
     *
     * @return SSLContext
     * @throws HttpException when the certificate or the context cannot be prepared
     * @throws NoSuchAlgorithmException for SSL algorithm notations
     */
    private SSLContext createSslContext() throws HttpException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");

        try {
            // With a CA certificate, one keystore holds it under the alias "ca" and feeds both a
            // CaTrustManager and the key managers. load(null, null) creates the store empty before
            // the entry is added.
            if (this.caCertificate != null && this.caCertificate.length > 0) {
                KeyManagerFactory keyFactory = KeyManagerFactory.getInstance("X509");
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                ByteArrayInputStream bis = new ByteArrayInputStream(this.caCertificate);
                Certificate cert = factory.generateCertificate(bis);

                KeyStore caKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                caKeyStore.load(null, null);
                caKeyStore.setCertificateEntry("ca", cert);

                TrustManager caTrustManager[] = {new CaTrustManager(caKeyStore)};
                keyFactory.init(caKeyStore, null);

                context.init(keyFactory.getKeyManagers(), caTrustManager, new SecureRandom());
            } else {
                // Null managers make SSLContext use the default key and trust managers.
                context.init(null, null, new SecureRandom());
            }
        } catch (CertificateException e) {
            e.printStackTrace();
            // The message-only HttpException constructor gives code 1105, both here and for other
            // setup failures.
            throw new HttpException("Error in Certificate");
        } catch (Exception ex) {
            Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
            cause.printStackTrace();
            throw new HttpException("Error in ssl context preparation");
        }
        return context;
    }

    /**
     * Checks that the peer certificate is currently valid and its common name matches the host
     *
     * @param session SSLSession for connection
     * @return success status of session
     */
    final boolean verifySession(SSLSession session) {
        X509Certificate[] peerCertificates;

        try {
            // A session without a verified peer fails verification instead of throwing.
            peerCertificates = (X509Certificate[]) session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException e) {
            e.printStackTrace();
            return false;
        }

        if (peerCertificates != null) {
            for (int i = 0; i <= peerCertificates.length; ++i) {
                try {
                    // The first peer certificate is checked against the current time; if it is
                    // expired or not yet valid, the session fails.
                    peerCertificates[0].checkValidity();
                } catch (CertificateExpiredException e) {
                    e.printStackTrace();
                    return false;
                } catch (CertificateNotYetValidException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            // Extracts the CN value from the subject name. It takes the text from "CN" up to the
            // next comma (character code 44) or the end, then drops the three characters of "CN=".
            // For example, "CN=api.example.com, O=Org" gives "api.example.com", which must equal
            // host exactly, case included.
            String commonName = peerCertificates[0].getSubjectDN().getName();
            int cnIndex = commonName.indexOf("CN");
            int commaIndex = commonName.indexOf(44, cnIndex);
            String cnEntry = commaIndex == -1 ? commonName.substring(cnIndex) : commonName.substring(cnIndex, commaIndex);
            String cnValue = cnEntry.substring(3);
            if (cnValue.equals(this.host)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Executes an HTTP request
     * See the configuration of the connection in {@link #configure(HttpURLConnection)}.
     * Disconnects the connection when done
     *
     * @return Http response if status code is ok
     * @throws HttpException Some exceptions occur like SSLException SocketTimeoutException, HttpException
     */
    public final HttpResponse execute() throws HttpException {
        HttpURLConnection connection = null;
        int retryAfter;

        try {
            URL requestUrl = new URL(this.url);
            if (requestUrl.getProtocol().equalsIgnoreCase("https")) {
                // The TLS context is built first, so a bad CA certificate fails before a
                // connection object is opened.
                SSLContext sslContext = this.createSslContext();
                HttpsURLConnection connectionBase = (HttpsURLConnection) AppConnectInternal.openConnection(requestUrl);
                // Every socket from the context is restricted to TLSv1.2 by the wrapping factory.
                connectionBase.setSSLSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));

                // This HttpException is caught by the generic handler below and rebuilt with code
                // 1105.
                if (this.host == null) {
                    throw new HttpException("No host name found");
                }

                // The verifier hands its session to verifySession on this object, so host must
                // already be set at this point.
                connectionBase.setHostnameVerifier(new CertificateHostnameVerifier(this));
                connection = (HttpsURLConnection) this.configure(connectionBase);
            } else {
                connection = this.configure((HttpURLConnection) AppConnectInternal.openConnection(requestUrl));
            }

            String tag = MasterPassInfo.TAG;

            //Output stream for writing of sending data to server.
            if (this.data != null) {
                //write data
                connection.getOutputStream().write(this.data.getBytes());
                //close stream for sending data
                connection.getOutputStream().close();
            }

            // When a body was written, getOutputStream has already opened the connection and this
            // call has no further effect; without a body, this is what opens it.
            connection.connect();

            // Blocks until the status line arrives, bounded by the 60-second read timeout.
            int statusCode = connection.getResponseCode();


            String errorMessage = null;
            // Retry-After is parsed for every status before any body is read; a malformed value
            // aborts with an HttpException carrying the status.
            retryAfter = parseRetryAfter(connection);


            // The error text, when the server sent any, becomes the exception message; a null
            // stream leaves the message null.
            InputStream errorStream = connection.getErrorStream();
            if (errorStream != null) {
                errorMessage = new String(readStream(errorStream));
                errorStream.close();
            }

            // Only 200 and 204 count as success. For 204 no body is read, so response.body stays
            // null. Any other status, including other 2xx codes, throws with the status as the
            // code.
            if (statusCode == 200 || statusCode == 204) {
                InputStream inputStream = connection.getInputStream();

                HttpResponse response = new HttpResponse(statusCode);

                if (statusCode == 200) {
                    byte[] responseBodyBytes = readStream(inputStream);
                    response.body = new String(responseBodyBytes);
                }

                inputStream.close();

                //return response because success
                return response;
            } else {
                throw new HttpException(statusCode, errorMessage, retryAfter);
            }
        } catch (NoSuchAlgorithmException exception) {
            String tag = MasterPassInfo.TAG;
            exception.getMessage();
            throw new HttpException(exception.getMessage(), exception);
        } catch (SocketTimeoutException timeout) {
            // SocketTimeoutException and SSLException are subclasses of IOException, so they must
            // be caught before it to get their own codes, 1107 and 1106.
            String tag = MasterPassInfo.TAG;
            timeout.getMessage();
            throw new HttpException(1107, timeout.getMessage());
        } catch (SSLException sslException) {
            String tag = MasterPassInfo.TAG;
            sslException.getMessage();
            throw new HttpException(1106, sslException.getMessage());
        } catch (IOException ioException) {
            String tag = MasterPassInfo.TAG;
            ioException.getMessage();
            // Remaining I/O failures, such as an unknown host or a refused connection, map to code
            // 1105 with the original exception as cause.
            throw new HttpException(ioException.getMessage(), ioException);
        } catch (Exception other) {
            String tag = MasterPassInfo.TAG;
            other.getMessage();
            if (other instanceof HttpException) {
                // HttpExceptions thrown inside the try land here and are rebuilt with their code
                // and message: status errors, a missing host, SSL setup failures and Retry-After
                // parsing failures.
                throw new HttpException(((HttpException) other).code, other.getMessage());
            } else {

                throw new HttpException(other.getMessage(), other);
            }
        } finally {
            if (connection != null) {
                // Runs on success and on every failure path to release the connection; connection
                // is null only when the failure came before a connection was opened.
                connection.disconnect();
            }
        }
    }
}
