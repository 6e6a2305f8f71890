package httpclient;

/**
 * Response of an HTTP request, returned by {@link SecureHttpConnection#execute()}.
 */
public final class HttpResponse {

    /**
     * Body of HTTP response data
     */
    public String body;

    /**
     * Response status code
     */
    private int statusCode;

    /**
     * @param statusCode HTTP response status code
     */
    public HttpResponse(int statusCode) {
        // body stays null unless the status is 200, so a 204 response has none.
        this.statusCode = statusCode;
    }
}
