package httpclient;

/**
 * HttpRequest interface for HTTP requests.
 * Methods for building the JSON payload, getting data, uri and adding parameters are defined here.
 */
public interface HttpRequest {

    /**
     * Serialize the JSON payload into the request data
     *
     * @return HttpRequest implemented object
     */
    HttpRequest build();

    /**
     * Get request data
     *
     * @return request data
     */
    String getData();

    /**
     * Add parameter to the JSON payload
     *
     * @param key   parameter key string
     * @param value parameter value string
     */
    void addParameter(String key, String value);

    /**
     * Replace the JSON payload with one parsed from the given data
     *
     * @param data JSON data
     */
    void setData(String data);

    /**
     * Get request url address
     *
     * @return request uri
     */
    String getUrl();
}
