/*
 * Starts a session as a side effect of construction, with a random UUID as its id. It collects
 * network details from the phone and connectivity system services. It then builds a Session from
 * the app key, AppConfig's device, app and user info, the install id and the environment name.
 * Finally it stores the id in AppConfig and passes the session to the request manager, so each new
 * instance starts another session with a fresh id.
 */
package session2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import client.ClientConfig2;
import client.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import session.Session;
import session.SessionNetwork;
import settings.AppConfig;
import app.security.Logger2;
import app.security.NetworkInfo;

import java.util.UUID;

public final class SessionStarter {
    private final Context context;

    public SessionStarter(Context context, RequestManager manager, ClientConfig2 config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(config, "config");
        this.context = context;

        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID()\n            .toString()");

        // Either service may be absent or of another type; the instanceof check turns that into
        // null instead of a ClassCastException.
        Object systemService = context.getSystemService("phone");
        TelephonyManager telephonyManager = (TelephonyManager) (systemService instanceof TelephonyManager ? systemService : null);
        Object systemService2 = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) (systemService2 instanceof ConnectivityManager ? systemService2 : null);

        // Cellular and carrier info need both managers, while connection info needs only the
        // connectivity manager. Any piece that cannot be built is left null rather than failing.
        SessionNetwork sessionNetwork = new SessionNetwork(
                (connectivityManager == null || telephonyManager == null) ? null : NetworkInfo.Companion.cellularInfo(context, connectivityManager, telephonyManager),
                connectivityManager != null ? NetworkInfo.Companion.connectionInfo(context, connectivityManager) : null,
                (connectivityManager == null || telephonyManager == null) ? null : NetworkInfo.Companion.carrierInfo(context, connectivityManager, telephonyManager));

        Session.Companion sessionBuilder = Session.Companion;
        String appKey = config.getAppKey();
        AppConfig appConfig = AppConfig.INSTANCE;
        Session session = sessionBuilder.create(appKey, appConfig.deviceInfo(), appConfig.appInfo(), sessionNetwork, appConfig.userInfo(), uuid, AppConfig.installId(), AppConfig.getEnvironment().getName());

        // The id is stored before startSession runs, so AppConfig already holds it while the
        // session starts.
        AppConfig.setSessionId(uuid);

        Logger2.d("Session started with: `id` " + uuid);
        manager.startSession(session);
    }
}
