package httpclient;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * An {@link SSLSocketFactory} delegate that restricts the sockets it creates to TLSv1.2.
 */
public final class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * Passed as the only enabled protocol, so every other TLS version is turned off on these
     * sockets.
     */
    private static final String[] TLS_V12_ONLY = {"TLSv1.2"};
    /**
     * Underlying factory that creates the sockets
     */
    private final SSLSocketFactory delegate;

    /**
     * Create SSL socket first and then enable TLS 1.2
     *
     * @param host socket hostname
     * @param port socket port
     * @return Socket with TLS1.2 enabled
     * @throws IOException
     */
    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        // Every createSocket overload must go through enableTls12; one that does not would leave
        // the delegate's default protocols enabled.
        return enableTls12(delegate.createSocket(host, port));
    }

    /**
     * Overridden createSocket function template for SSLSocketFactory
     *
     * @param host
     * @param port
     * @param localHost
     * @param localPort
     * @return Socket, @see createSocket(String host, int port)
     * @throws IOException
     */
    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    /**
     * Overridden createSocket function template for SSLSocketFactory
     *
     * @param address
     * @param port
     * @return Socket, @see createSocket(String host, int port)
     * @throws IOException
     */
    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        return enableTls12(delegate.createSocket(address, port));
    }

    /**
     * Overridden createSocket function template for SSLSocketFactory
     *
     * @param address
     * @param port
     * @param localAddress
     * @param localPort
     * @return Socket, @see createSocket(String host, int port)
     * @throws IOException
     */
    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Overridden createSocket function template for SSLSocketFactory
     *
     * @param socket
     * @param host
     * @param port
     * @param autoClose
     * @return Socket, @see createSocket(String host, int port)
     * @throws IOException
     */
    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers SSL over an existing socket; the restriction applies to the returned SSL socket.
        return enableTls12(delegate.createSocket(socket, host, port, autoClose));
    }


    /**
     * Creates Tls12SocketFactory for delegation
     *
     * @param base SSLSocketFactory for TLS1.2 implementation
     */
    public Tls12SocketFactory(SSLSocketFactory base) {
        delegate = base;
    }

    /**
     * Restricts an SSL socket created by the delegate to TLS1.2.
     *
     * @param socket Socket socket for enabling Tls1.2
     * @return Socket socket with Tls1.2 enabled, null if socket is null
     */
    private static Socket enableTls12(Socket socket) {
        // Plain sockets and null come back unchanged; setEnabledProtocols throws
        // IllegalArgumentException where the platform does not support TLSv1.2.
        if (socket != null && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_V12_ONLY);
        }

        return socket;
    }

    /**
     * Return default cipher suites
     * @return String[]
     */
    @Override
    public final String[] getDefaultCipherSuites() {
        // Cipher suites are passed through unchanged; only the protocol version is restricted.
        return delegate.getDefaultCipherSuites();
    }

    /**
     * Return supported cipher suites
     * @return String[]
     */
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
