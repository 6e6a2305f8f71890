package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON body of a request: empty, or parsed from a JSON string.
 */
public final class JsonPayload {

    public JSONObject jsonObject;

    public JsonPayload() {
        this.jsonObject = new JSONObject();
    }

    public JsonPayload(String data) throws JSONException {
        this.jsonObject = new JSONObject(data);
    }
}
