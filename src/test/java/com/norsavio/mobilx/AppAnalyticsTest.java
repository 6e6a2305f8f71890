package com.norsavio.mobilx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norsavio.mobilx.model.GetLoggedInUserResponse;
import com.norsavio.mobilx.ui.launcher.LauncherActivity;
import com.norsavio.mobilx.ui.splash.SplashActivityRouteTest;
import com.norsavio.mobilx.utils.Keys;
import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.AppConnectEventDispatchTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/**
 * The bundled SDK as App runs it: once a login stores the abroad permission, App builds AppConnect
 * for the stored phone, a button click is collected, and the SDK's dispatch worker (WorkManager,
 * configured by App) sends the events to the SDK's server (the stand-in), which logs each one; the
 * customer is sent once however often the app asks for the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsTest {
    @ClassRule public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void customerAndClickReachTheSdkServerAfterLogin() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        // the SDK's remote config as an earlier start fetched and stored it (it is read when built)
        String config = JsonParser.parseString(Files.readString(Path.of(System.getProperty("standin.data"))))
                .getAsJsonObject().getAsJsonObject("sdk").getAsJsonObject("config").toString();
        Path stored = app.getFilesDir().toPath().resolve(AppConnectConfig.getInstanceIdFromSdkKey(Keys.prodDataroidAppKey())
                + "connect/a9b90a89a55dd40421790c6cab7978713ee80114/rc.json");
        Files.createDirectories(stored.getParent());
        Files.writeString(stored, config);

        AppConnectEventDispatchTest.resetWorkManager();
        Path log = Path.of(System.getProperty("standin.log"));
        int start = Files.exists(log) ? Files.readString(log, StandardCharsets.UTF_8).length() : 0;
        app.saveUserSession("5329990011", null);
        app.saveUserData(new Gson().fromJson("{\"userId\":7,\"email\":\"Driver@Fleet.example\",\"firstName\":\"A\","
                + "\"lastName\":\"B\",\"userRegisterPermissions\":{\"abroadText\":true}}", GetLoggedInUserResponse.class));
        assertNotNull(app.getAppConnect());
        assertNotNull(app.getAppConnect());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        SplashActivityRouteTest.click(launcher.findViewById(R.id.btn_launcher_login));

        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String received = Files.exists(log) ? Files.readString(log, StandardCharsets.UTF_8).substring(start) : "";
            if (received.contains("EVENT USER_UPDATE 5329990011") && received.contains("EVENT COMPONENT_INTERACTION 5329990011")) {
                assertEquals(1, received.split("EVENT USER_UPDATE 5329990011", -1).length - 1);
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the customer and the click of 5329990011 did not reach the SDK's server");
    }
}
