/*
 * Decides in find whether a call belongs to the SDK and builds its handler. An sdk-config GET is
 * matched by its path suffix on any host. Other calls are handled only when the host is SDK_HOST,
 * and they are resolved by route on method and path. The headers are checked only when the handler
 * runs, so an unmatched path on the SDK host still gets a 404 refusal inside a success-false body
 * instead of null. Handlers read and grow the "sdk" object of the shared state, and list creates
 * any missing array there the first time it is asked for.
 */
package standin.backend;

import static standin.backend.BackendStandIn.obj;
import static standin.backend.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.backend.BackendStandIn.ApiError;
import standin.backend.BackendStandIn.Call;
import standin.backend.BackendStandIn.Handler;
import standin.backend.BackendStandIn.Raw;

/**
 * Part of the backend stand-in: the endpoints of the bundled AppConnect SDK (server URL
 * https://api.dataroid.com, set in App). They answer in the SDK's own format (BaseResponseModel
 * {success, error{errorId, errorMessage}} plus the payload), not in the app's envelope, and carry
 * no app Signature or token: every call must carry the SDK headers (x-appconnect-sdk-key equal to
 * keys.properties dataroid.app.key, x-appconnect-sdk-version, x-appconnect-platform ANDROID;
 * x-appconnect-framework is sent only when set).
 * Served: GET sdk-config/{sdk-key} (data.json "sdk.config"), POST event-collector/events (batches
 * kept in memory, a line "EVENT name customerId" per event in the log), GET inapp-message/in-app,
 * GET push-manager/push/action-based, GET push-manager/geofence (data "sdk.geofences" within
 * "sdk.geofenceSearchRadiusKm", nearest first), GET push-manager/geofence/{id}/push, POST multipart
 * screen-tracking/capture/ANDROID/{filename} and POST apm/collect.
 * A refused call answers HTTP 200 with success false (the SDK then keeps its data and does not
 * retry), except sdk-config, whose reader looks only at the HTTP status: it keeps the error status.
 */
final class SdkRoutes {
    static final String SDK_HOST = "api.dataroid.com";
    private static final Pattern GEOFENCE_PUSH = Pattern.compile("/push-manager/geofence/([^/]+)/push");
    private static final Pattern SNAPSHOT = Pattern.compile("/screen-tracking/capture/ANDROID/([^/]+)");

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
                try {
                    checkHeaders(b, c);
                    String key = c.path.substring(c.path.lastIndexOf('/') + 1);
                    if (!key.equals(b.sdkKey)) throw new ApiError(404, "Unknown SDK key " + key);
                    return reply(sdk(b).getAsJsonObject("config"));
                } catch (ApiError e) {
                    return new Raw(e.status, bytes(refusal(e)), "application/json; charset=utf-8");
                }
            };
        }
        if (!sdkHost) return null;
        Handler handler = route(b, call);
        return c -> {
            try {
                checkHeaders(b, c);
                if (handler == null) throw new ApiError(404, "No such SDK endpoint: " + c.method + " " + c.path);
                return reply((JsonObject) handler.handle(c));
            } catch (ApiError e) {
                return reply(refusal(e));
            }
        };
    }

    private static Handler route(BackendStandIn b, Call call) {
        String key = call.method + " " + call.path;
        switch (key) {
            case "POST /event-collector/events":
                return c -> collectEvents(b, c);
            case "GET /inapp-message/in-app":
                return c -> {
                    c.requireQ("deviceId");
                    int size = c.intQ("size"), page = c.intQ("page");
                    if (size < 1 || page < 0) throw new ApiError(400, "size must be positive and page not negative");
                    JsonArray all = list(b, "inAppMessages"), messages = new JsonArray();
                    for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) messages.add(all.get(i));
                    return obj("success", true, "messages", messages);
                };
            case "GET /push-manager/push/action-based":
                return c -> {
                    c.requireQ("deviceId");
                    return obj("success", true, "pushes", list(b, "actionBasedPushes"));
                };
            case "GET /push-manager/geofence":
                return c -> nearbyGeofences(b, c);
            case "POST /apm/collect":
                return c -> {
                    JsonArray records = jsonArray(c);
                    for (JsonElement r : records) {
                        if (!r.isJsonObject() || str(r.getAsJsonObject(), "url") == null) throw new ApiError(400, "Every APM record needs a url");
                    }
                    JsonObject sdk = sdk(b);
                    sdk.addProperty("apmRecordCount", (sdk.has("apmRecordCount") ? sdk.get("apmRecordCount").getAsInt() : 0) + records.size());
                    BackendStandIn.log("APM " + records.size() + " records (" + sdk.get("apmRecordCount") + " in all)");
                    return obj("success", true);
                };
            default:
                break;
        }
        Matcher geofence = GEOFENCE_PUSH.matcher(call.path);
        if (call.method.equals("GET") && geofence.matches()) return c -> geofencePushes(b, c, geofence.group(1));
        Matcher snapshot = SNAPSHOT.matcher(call.path);
        if (call.method.equals("POST") && snapshot.matches()) return c -> snapshot(b, c, snapshot.group(1));
        return null;
    }

    private static void checkHeaders(BackendStandIn b, Call c) {
        if (!b.sdkKey.equals(c.headers.get("x-appconnect-sdk-key"))) throw new ApiError(401, "Unknown or missing x-appconnect-sdk-key");
        if (!"ANDROID".equals(c.headers.get("x-appconnect-platform"))) throw new ApiError(400, "x-appconnect-platform must be ANDROID");
        if (c.headers.getOrDefault("x-appconnect-sdk-version", "").isEmpty()) throw new ApiError(400, "x-appconnect-sdk-version is required");
    }

    /** {"events":[{eventName, customerId, sessionId, clientCreationDate, deviceProperty, attributes}]} */
    private static JsonObject collectEvents(BackendStandIn b, Call c) {
        JsonElement events = c.json().get("events");
        if (events == null || !events.isJsonArray() || events.getAsJsonArray().size() == 0) throw new ApiError(400, "events must be a non-empty list");
        for (JsonElement e : events.getAsJsonArray()) {
            JsonObject event = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (event == null || str(event, "eventName") == null || str(event, "clientCreationDate") == null
                    || !event.has("deviceProperty") || !event.get("deviceProperty").isJsonObject()
                    || (event.has("attributes") && !event.get("attributes").isJsonObject())) {
                throw new ApiError(400, "Every event needs eventName, clientCreationDate and a deviceProperty object");
            }
        }
        list(b, "collectedEvents").add(events);
        for (JsonElement e : events.getAsJsonArray()) {
            BackendStandIn.log("EVENT " + str(e.getAsJsonObject(), "eventName") + " " + str(e.getAsJsonObject(), "customerId"));
        }
        return obj("success", true);
    }

    private static JsonObject nearbyGeofences(BackendStandIn b, Call c) {
        Double lat = c.optDoubleQ("latitude"), lon = c.optDoubleQ("longitude");
        int size = c.intQ("size");
        if (lat == null || lon == null || size < 1) throw new ApiError(400, "latitude, longitude and a positive size are required");
        double[] at = {lat, lon};
        double radiusKm = sdk(b).get("geofenceSearchRadiusKm").getAsDouble();
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : list(b, "geofences")) {
            if (SalesRoutes.km(at, e.getAsJsonObject()) <= radiusKm) near.add(e.getAsJsonObject());
        }
        near.sort(Comparator.comparingDouble(g -> SalesRoutes.km(at, g)));
        JsonArray geofences = new JsonArray();
        for (JsonObject g : near.subList(0, Math.min(size, near.size()))) {
            geofences.add(obj("id", str(g, "id"), "latitude", g.get("latitude"), "longitude", g.get("longitude"), "radius", g.get("radius")));
        }
        return obj("success", true, "geofences", geofences);
    }

    /** The pushes of one geofence for the transition asked (ON_ENTER or ON_EXIT). */
    private static JsonObject geofencePushes(BackendStandIn b, Call c, String id) {
        c.requireQ("deviceId");
        String action = c.requireQ("action");
        if (!action.equals("ON_ENTER") && !action.equals("ON_EXIT")) throw new ApiError(400, "action must be ON_ENTER or ON_EXIT");
        JsonObject geofence = BackendStandIn.find(list(b, "geofences"), "id", id);
        if (geofence == null) throw new ApiError(404, "Unknown geofence " + id);
        JsonArray onEnter = action.equals("ON_ENTER") && geofence.has("onEnter") ? geofence.getAsJsonArray("onEnter") : new JsonArray();
        JsonArray onExit = action.equals("ON_EXIT") && geofence.has("onExit") ? geofence.getAsJsonArray("onExit") : new JsonArray();
        return obj("success", true, "onEnter", onEnter, "onExit", onExit);
    }

    /** A multipart upload; the size of its first part's content is kept by file name. */
    private static JsonObject snapshot(BackendStandIn b, Call c, String filename) {
        Matcher boundary = Pattern.compile("multipart/[^;]+;.*boundary=\"?([^\";]+)\"?").matcher(c.headers.getOrDefault("content-type", ""));
        if (!boundary.find()) throw new ApiError(400, "A multipart body is required");
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        int start = body.indexOf(delimiter), headersEnd = start < 0 ? -1 : body.indexOf("\r\n\r\n", start);
        int end = headersEnd < 0 ? -1 : body.indexOf("\r\n" + delimiter, headersEnd + 4);
        if (end < 0) throw new ApiError(400, "The multipart body has no complete part");
        int size = end - (headersEnd + 4);
        JsonObject snapshots = sdk(b).has("snapshots") ? sdk(b).getAsJsonObject("snapshots") : new JsonObject();
        sdk(b).add("snapshots", snapshots);
        snapshots.addProperty(filename, size);
        BackendStandIn.log("SNAPSHOT " + filename + " " + size + " bytes");
        return obj("success", true);
    }

    private static JsonArray jsonArray(Call c) {
        try {
            return JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(400, "The request body must be a JSON list");
        }
    }

    private static JsonObject sdk(BackendStandIn b) {
        return b.state.getAsJsonObject("sdk");
    }

    private static JsonArray list(BackendStandIn b, String name) {
        if (!sdk(b).has(name)) sdk(b).add(name, new JsonArray());
        return sdk(b).getAsJsonArray(name);
    }

    private static JsonObject refusal(ApiError e) {
        BackendStandIn.log("SDK call refused: " + e.getMessage());
        return obj("success", false, "error", obj("errorId", e.status, "errorMessage", e.getMessage()));
    }

    private static byte[] bytes(JsonObject o) {
        return BackendStandIn.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Raw reply(JsonObject o) {
        return new Raw(bytes(o), "application/json; charset=utf-8");
    }
}
