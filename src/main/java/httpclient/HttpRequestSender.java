package httpclient;

import cardtek.masterpass.util.MasterPassInfo;

/**
 * Override RequestSender interface here for sending a data
 *
 */
public final class HttpRequestSender implements RequestSender {

    private String host;
    private byte[] caCertificate;


    /**
     * Set host for connection.
     *
     * @param host expected host name
     */
    @Override
    public final void setHost(String host) {
        this.host = host;
    }

    /**
     * Create request for HTTP connection.
     *
     * @param uri request url
     * @return HttpPostRequest request data
     */
    @Override
    public final HttpRequest createRequest(String uri) {
        HttpPostRequest request = new HttpPostRequest();
        request.url = uri;

        return request;
    }

    /**
     * Execute connection
     *
     * @param request HttpRequest request to execute
     * @return HttpResponse response of the connection
     * @throws HttpException when there is any error occur in the connection (SSL, IO, Timeout etc.)
     */
    @Override
    public final HttpResponse execute(HttpRequest request) throws HttpException {
        // A fresh connection per call, taking host and CA certificate as they are at this moment.
        SecureHttpConnection connection = new SecureHttpConnection();
        connection.method = "POST";
        connection.url = request.getUrl();
        // getData stays null until build() has been called on the request, and then no body is
        // sent.
        connection.data = request.getData();
        connection.host = this.host;
        connection.caCertificate = this.caCertificate;
        return connection.execute();
    }

    /**
     * Clear the stored CA certificate
     */
    @Override
    public final void clear() {
        String tag = MasterPassInfo.TAG;

        // Later requests then build their SSL context with the platform's default trust.
        this.caCertificate = null;
    }
}
