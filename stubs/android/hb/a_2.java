package hb;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for Instana's agent (com.instana.android.Instana) under the name the app calls (hb.a_2;
 * not served by the registry, and its monitoring service can't be reached here). Written from
 * App's calls: G = setup, A = setLogLevel, D/C/E = user id, e-mail and name. It keeps the state
 * and logs it at the level set; AppConfig records the current screen (view name).
 */
public final class a_2 {
    static ib.a_2 config;
    static int logLevel = Log.INFO;
    static String userId, userEmail, userName;

    private a_2() {
    }

    public static synchronized void G(Application app, ib.a_2 cfg) {
        config = cfg;
        log("setup " + (cfg == null ? null : cfg.reportingUrl));
    }

    public static synchronized void A(int level) {
        logLevel = level;
    }

    public static synchronized void D(String id) {
        userId = id;
    }

    public static synchronized void C(String email) {
        userEmail = email;
    }

    public static synchronized void E(String name) {
        userName = name;
    }

    public static synchronized boolean isSetUp() {
        return config != null;
    }

    static void log(String message) {
        if (logLevel <= Log.INFO) Log.i("Instana", message);
    }
}
