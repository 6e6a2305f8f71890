package httpclient;

import json.JsonPayload;

import org.json.JSONException;

/**
 * Special HTTP request class for POST request.
 * Data, url and JsonPayload parameters are used for the payload and sending HTTP connection data
 */
final class HttpPostRequest implements HttpRequest {

    /**
     * Private data field
     */
    private String data;

    /**
     * JSON payload field for {@link HttpRequest}
     */
    private JsonPayload payload;

    /**
     * Uri data for {@link HttpRequest} implementation
     */
    String url;

    /**
     * Build the request data from the payload.
     *
     * @return HttpRequest
     */
    @Override
    public final HttpRequest build() {
        // Needs a payload from addParameter or setData first. The string is a snapshot, so
        // parameters added later need another build.
        this.data = payload.jsonObject.toString();

        return this;
    }

    /**
     * Returns created data from payload
     *
     * @return data
     */
    @Override
    public final String getData() {
        return this.data;
    }

    /**
     * Add parameter to payload json object
     *
     * @param key   parameter key
     * @param value parameter value
     */
    @Override
    public final void addParameter(String key, String value) {
        // Created on first use; a later setData replaces every parameter added before it.
        if (payload == null) {
            payload = new JsonPayload();
        }
        try {
            payload.jsonObject.put(key, value);
        } catch (JSONException e) {
            // A rejected key or value is logged and skipped, and the request goes on without it.
            e.printStackTrace();
        }
    }

    /**
     * Replace the payload with one parsed from JSON data
     *
     * @param data JSON string data
     */
    @Override
    public final void setData(String data) {
        try {
            this.payload = new JsonPayload(data);
        } catch (JSONException e) {
            // On invalid JSON the previous payload, possibly null, stays in place.
            e.printStackTrace();
        }
    }

    /**
     * Get request url
     *
     * @return request url
     */
    @Override
    public final String getUrl() {
        return this.url;
    }

    /**
     * Return toString value of this class
     *
     * @return string value of class objects
     */
    @Override
    public final String toString() {
        return "MasterPassHttpPostRequest{" +
                "uri='" + url + '\'' +
                ", data=" +
                (data == null ? "Null" : data) +
                '}';
    }
}
