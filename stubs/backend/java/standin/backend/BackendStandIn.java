package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (the real server can't be had here). A small HTTPS server on
 * 127.0.0.1 that serves the calls of api.ApiService and the full-URL calls of the controllers with
 * the envelope the app reads (BaseResponseModel: isSuccessful, message, error{errors,isShow}, data).
 * State lives in memory, seeded from a plain JSON file (stubs/backend/data.json); OTP codes are
 * made per request and written to the log (the stand-in for SMS and mail); access and refresh
 * tokens are issued and checked; the Signature/Time headers are checked with the stand-in key of
 * stubs/native-lib/keys.properties. The app's fixed https hosts reach it through JVM settings
 * (-Djdk.net.hosts.file, -Djavax.net.ssl.trustStore), see README "Backend stand-in".
 *
 * Start: java -cp <classes>:<gson.jar> standin.backend.BackendStandIn 443 KEYSTORE PASS DATA_FILE
 * (the key file: -Dstandin.keys=..., default ../native-lib/keys.properties beside the data file).
 */
public final class BackendStandIn {

    /** A refused call: HTTP status and the message the app shows. */
    public static final class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A success whose message the app shows in its success alert (the envelope's message), with its data. */
    public static final class Done {
        final String message;
        final Object data;

        public Done(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** A body sent as it is, outside the envelope (PDF, SDK answers), with its HTTP status. */
    public static final class Raw {
        final int status;
        final byte[] body;
        final String contentType;

        public Raw(byte[] body, String contentType) {
            this(200, body, contentType);
        }

        public Raw(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    /** One request as the handlers see it. */
    public final class Call {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;
        JsonObject user;

        Call(String method, String host, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The logged-in user; 401 when the call carries no valid access token. */
        public JsonObject user() {
            if (user == null) throw new ApiError(401, "Authorization required");
            return user;
        }

        public JsonObject json() {
            if (body.length == 0) throw new ApiError(400, "A request body is required");
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "The request body is not valid JSON");
            }
        }

        public String q(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public String requireQ(String name) {
            String value = q(name);
            if (value == null) throw new ApiError(400, "The query parameter " + name + " is required");
            return value;
        }

        public int intQ(String name) {
            try {
                return Integer.parseInt(requireQ(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "The query parameter " + name + " must be a number");
            }
        }

        public Integer optIntQ(String name) {
            return q(name) == null ? null : intQ(name);
        }

        public Double optDoubleQ(String name) {
            try {
                return q(name) == null ? null : Double.valueOf(q(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "The query parameter " + name + " must be a number");
            }
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    final SecureRandom random = new SecureRandom();
    /** The whole state (the seed file's tree, changed in place); every call holds its lock. */
    final JsonObject state;
    final JsonObject rules;
    final String signatureKey;
    /** The AppConnect SDK key the app is built with (keys.properties dataroid.app.key). */
    final String sdkKey;
    final KeyStore keyStore;
    final char[] keyPass;
    private final Map<String, Handler> routes = new HashMap<>();
    /** access token -> [userId, expiry millis]; refresh token -> [userId, expiry millis, access token] */
    final Map<String, Object[]> accessTokens = new HashMap<>();
    final Map<String, Object[]> refreshTokens = new HashMap<>();
    /** OTP codes and step hashes waiting to be used, by purpose and subject (AccountRoutes). */
    final Map<String, JsonObject> pending = new HashMap<>();

    public BackendStandIn(JsonObject state, Properties keys, KeyStore keyStore, char[] keyPass) {
        this.state = state;
        this.rules = state.getAsJsonObject("rules");
        this.signatureKey = keys.getProperty("signature.key");
        this.sdkKey = keys.getProperty("dataroid.app.key");
        this.keyStore = keyStore;
        this.keyPass = keyPass;
        AccountRoutes.register(this);
        FleetRoutes.register(this);
        SalesRoutes.register(this);
        ContentRoutes.register(this);
        SdkRoutes.register(this);
    }

    /**
     * Registers a handler. App calls are keyed "METHOD Controller/Action" (the last two path
     * segments: the same action on api.example, gateway.example and api.fuelpay.example shares one
     * handler); SDK calls are keyed by SdkRoutes.
     */
    public void route(String key, Handler handler) {
        routes.put(key, handler);
    }

    // ---- server ----

    public static HttpsServer start(int port, String keystore, char[] pass, Path dataFile, Path keysFile) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        Properties keys = new Properties();
        try (InputStream in = Files.newInputStream(keysFile)) {
            keys.load(in);
        }
        JsonObject state = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        BackendStandIn backend = new BackendStandIn(state, keys, ks, pass);

        // TLS uses the "standin" key only (the "sslsign" key signs the pinning list).
        KeyStore tls = KeyStore.getInstance("PKCS12");
        tls.load(null, pass);
        tls.setKeyEntry("standin", ks.getKey("standin", pass), pass, ks.getCertificateChain("standin"));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(tls, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(
                new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/", backend::exchange);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        String keystore = args.length > 1 ? args[1] : "target/standin/standin.p12";
        char[] pass = (args.length > 2 ? args[2] : "changeit").toCharArray();
        Path data = Path.of(args.length > 3 ? args[3] : "stubs/backend/data.json").toAbsolutePath();
        Path keys = Path.of(System.getProperty("standin.keys",
                data.getParent().resolveSibling("native-lib").resolve("keys.properties").toString()));
        start(port, keystore, pass, data, keys);
        log("listening on https://127.0.0.1:" + port + " (data " + data + ", keys " + keys + ")");
        Thread.currentThread().join();
    }

    static synchronized void log(String line) {
        System.out.println("backend-standin: " + line);
        System.out.flush();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            byte[] body = ex.getRequestBody().readAllBytes();
            Call call = new Call(ex.getRequestMethod(), host, path, query(ex.getRequestURI().getRawQuery()), headers, body);
            int status = 200;
            Object result;
            try {
                synchronized (state) {
                    result = dispatch(call);
                }
            } catch (ApiError e) {
                status = e.status;
                result = e;
            } catch (ClassCastException | IllegalStateException | NullPointerException | NumberFormatException
                    | UnsupportedOperationException e) {
                // a body field missing or of the wrong type (Gson's accessors)
                status = 400;
                result = new ApiError(400, "The request has a missing or malformed field");
                log("bad request: " + e);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                result = new ApiError(500, "Internal error: " + e);
            }
            byte[] out;
            String type = "application/json; charset=utf-8";
            if (result instanceof Raw) {
                status = ((Raw) result).status;
                out = ((Raw) result).body;
                type = ((Raw) result).contentType;
            } else {
                out = GSON.toJson(envelope(result)).getBytes(StandardCharsets.UTF_8);
            }
            log(call.method + " https://" + host + ex.getRequestURI() + " -> " + status
                    + (result instanceof ApiError ? " " + ((ApiError) result).getMessage() : ""));
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private Object dispatch(Call call) {
        Handler sdk = SdkRoutes.find(this, call);
        if (sdk != null) return sdk.handle(call);
        String[] parts = call.path.split("/");
        String key = parts.length >= 2
                ? call.method + " " + parts[parts.length - 2] + "/" + parts[parts.length - 1] : call.method + " " + call.path;
        Handler handler = routes.get(key);
        if (handler == null) throw new ApiError(404, "No such endpoint: " + call.method + " " + call.path);
        checkClient(call);
        authenticate(call);
        return handler.handle(call);
    }

    /** Lock flag, version and the Signature/Time pair, as the app's auth interceptor sends them. */
    private void checkClient(Call call) {
        if (rules.has("appLocked") && rules.get("appLocked").getAsBoolean()) throw new ApiError(423, "The application is locked");
        String version = call.headers.getOrDefault("applicationversion", "");
        if (compareVersions(version, rules.get("minimumApplicationVersion").getAsString()) < 0) {
            throw new ApiError(426, "Please update the application");
        }
        String time = call.headers.get("time");
        String signature = call.headers.get("signature");
        if (time == null || signature == null || !time.matches("\\d+")) throw new ApiError(403, "Signature and Time headers are required");
        String expected = hmacSha256Hex(signatureKey, "ANDROID" + time + call.headers.getOrDefault("integritytoken", ""));
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), signature.toLowerCase().getBytes(StandardCharsets.UTF_8))) {
            throw new ApiError(403, "The request signature is not valid");
        }
        long skew = rules.has("signatureMaxSkewSeconds") ? rules.get("signatureMaxSkewSeconds").getAsLong() : 0;
        if (skew > 0 && Math.abs(System.currentTimeMillis() - Long.parseLong(time)) > skew * 1000) {
            throw new ApiError(403, "The request time is out of range");
        }
    }

    /** A Bearer token, when one is sent, must be a live access token; calls marked No-Authentication send none. */
    private void authenticate(Call call) {
        if ("true".equals(call.headers.get("no-authentication"))) return;
        String authorization = call.headers.getOrDefault("authorization", "");
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
        if (token.isEmpty()) return;
        Object[] session = accessTokens.get(token);
        if (session == null || (long) session[1] < System.currentTimeMillis()) throw new ApiError(401, "The access token is not valid or has expired");
        call.user = AccountRoutes.userById(this, (int) session[0]);
        if (call.user == null) throw new ApiError(401, "The user no longer exists");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[.-]"), y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static String hmacSha256Hex(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonObject envelope(Object result) {
        JsonObject env = new JsonObject();
        if (result instanceof ApiError) {
            env.addProperty("isSuccessful", false);
            env.addProperty("message", ((ApiError) result).getMessage());
            JsonObject error = new JsonObject();
            JsonArray errors = new JsonArray();
            errors.add(((ApiError) result).getMessage());
            error.add("errors", errors);
            error.addProperty("isShow", true);
            env.add("error", error);
            env.add("data", JsonNull.INSTANCE);
        } else {
            Done done = result instanceof Done ? (Done) result : new Done("", result);
            env.addProperty("isSuccessful", true);
            env.addProperty("message", done.message);
            env.add("error", JsonNull.INSTANCE);
            env.add("data", done.data == null ? JsonNull.INSTANCE : GSON.toJsonTree(done.data));
        }
        return env;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    // ---- pinning: the SSL list for GetSsl and the key that signs it ----

    /** The server certificate (alias "standin") of the key store. */
    X509Certificate certificate() {
        try {
            return (X509Certificate) keyStore.getCertificate("standin");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** ECDSA (SHA256withECDSA) signature by the "sslsign" key of the key store. */
    byte[] signSslEntry(String text) {
        try {
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign((PrivateKey) keyStore.getKey("sslsign", keyPass));
            signer.update(text.getBytes(StandardCharsets.UTF_8));
            return signer.sign();
        } catch (Exception e) {
            throw new RuntimeException("the key store has no usable sslsign key", e);
        }
    }

    /** Base64 of the X.509 SubjectPublicKeyInfo of the "sslsign" key (GetSettings.sslPublicKey). */
    String sslPublicKey() {
        try {
            return Base64.getEncoder().encodeToString(keyStore.getCertificate("sslsign").getPublicKey().getEncoded());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---- small JSON and state helpers used by the routes ----

    JsonArray list(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** A JSON object from name/value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    static String requireStr(JsonObject o, String field) {
        String value = str(o, field);
        if (value == null || value.isBlank()) throw new ApiError(400, field + " is required");
        return value.trim();
    }

    static double num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
    }

    static Integer optInt(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : null;
    }

    static boolean bool(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    /** One more than the highest value of field in array (at least start). */
    static int nextId(JsonArray array, String field, int start) {
        int max = start - 1;
        for (JsonElement e : array) {
            if (e.getAsJsonObject().has(field)) max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /** The last ten digits of a phone number (5xxxxxxxxx), whatever prefix or formatting it came with. */
    static String phone(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("\\D", "");
        if (digits.length() > 10) digits = digits.substring(digits.length() - 10);
        if (!digits.matches("5\\d{9}")) throw new ApiError(400, "The phone number is not valid");
        return digits;
    }

    static void requireEmail(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "The e-mail address is not valid");
    }

    String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
