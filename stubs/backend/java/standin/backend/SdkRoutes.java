package standin.backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import standin.backend.BackendStandIn.ApiError;
import standin.backend.BackendStandIn.Call;
import standin.backend.BackendStandIn.Handler;
import standin.backend.BackendStandIn.Raw;

/**
 * Part of the backend stand-in: the endpoints of the bundled AppConnect SDK (server URL
 * https://api.dataroid.com, set in App). They answer in the SDK's own format (BaseResponseModel
 * {success, error}), not in the app's envelope, and carry no app Signature or token.
 * Served now: GET sdk-config/{sdk-key}, the remote config, from data.json "sdk.config" (the key must
 * be keys.properties dataroid.app.key).
 * The SDK's other calls (event collection, in-app messages, push, geofences, screen capture) are
 * added here, in find(), as the SDK's services define their paths.
 */
final class SdkRoutes {
    static final String SDK_HOST = "api.dataroid.com";

    private SdkRoutes() {
    }

    static void register(BackendStandIn b) {
        // nothing in the app's route table: SDK calls are matched by find()
    }

    /** The handler of an SDK call, or null when the call is not one. */
    static Handler find(BackendStandIn b, Call call) {
        boolean sdkHost = SDK_HOST.equals(call.host);
        if (call.method.equals("GET") && call.path.matches(".*/sdk-config/[^/]+")) {
            return c -> {
                String key = c.path.substring(c.path.lastIndexOf('/') + 1);
                if (!key.equals(b.sdkKey)) throw new ApiError(404, "Unknown SDK key " + key);
                JsonObject config = b.state.getAsJsonObject("sdk").getAsJsonObject("config");
                return new Raw(BackendStandIn.GSON.toJson(config).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            };
        }
        if (sdkHost) {
            return c -> {
                throw new ApiError(404, "The SDK stand-in does not serve " + c.method + " " + c.path + " yet");
            };
        }
        return null;
    }
}
