package httpclient;

/**
 * Custom RequestSender interface for
 * RequestSender implementations
 */
public interface RequestSender {

    /**
     * Set the host name that the server certificate's common name must match
     *
     * @param host expected host name
     */
    void setHost(String host);

    /**
     * Create request
     *
     * @param uri requested uri for connection
     * @return HttpRequest
     */
    HttpRequest createRequest(String uri);

    /**
     * Execute connection
     *
     * @param request {@link HttpRequest} request object to execute
     * @return {@link HttpResponse} response of the connection
     * @throws HttpException when there is any error occur in the connection (SSL, IO, Timeout etc.)
     * */
    HttpResponse execute(HttpRequest request) throws HttpException;

    /**
     * Clear the stored CA certificate
     */
    void clear();
}
