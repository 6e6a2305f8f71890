package com.valranix.appconnect.sdk.push;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads the SDK's own keys of a push payload: who sent it ("source"), for which SDK key
 * ("sdkKey") and its type ("pushType": "SILENT" or "STANDARD"). The pop methods remove the key
 * from the payload.
 */
public final class AppConnectPushServiceUtil {

    static final String SOURCE_KEY = "source";

    static final String CONNECT_SOURCE = "AppConnect";

    static final String SDK_KEY_KEY = "sdkKey";

    static final String PUSH_TYPE_KEY = "pushType";

    /**
     * The keys of the push notification model itself; every other key is a custom parameter.
     */
    private static final Set<String> MODEL_KEYS = new HashSet<>(Arrays.asList("body", "actionType",
            "actionTargetUrl", "mediaUrl", "attrs", "buttons", "title", "pushId", "scheduleId", "expTime", "store",
            "cid", "source", "sound", "cnrules"));

    private AppConnectPushServiceUtil() {
    }

    public static String popSource(final Map<String, String> payload) {
        return payload.remove(SOURCE_KEY);
    }

    public static boolean isSourceConnect(final String source) {
        return CONNECT_SOURCE.equals(source);
    }

    public static String popSdkKey(final Map<String, String> payload) {
        return payload.remove(SDK_KEY_KEY);
    }

    public static String popPushMessageType(final Map<String, String> payload) {
        return payload.remove(PUSH_TYPE_KEY);
    }

    public static HashMap<String, String> extractParameters(final Map<String, String> payload) {
        final HashMap<String, String> parameters = new HashMap<>();
        for (Map.Entry<String, String> entry : payload.entrySet()) {
            if (!MODEL_KEYS.contains(entry.getKey())) {
                parameters.put(entry.getKey(), entry.getValue());
            }
        }
        return parameters;
    }
}
