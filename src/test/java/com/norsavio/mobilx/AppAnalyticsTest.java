package com.norsavio.mobilx;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.google.gson.Gson;
import com.norsavio.mobilx.model.GetLoggedInUserResponse;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.backend.BackendStandInRule;

/**
 * The bundled SDK as App runs it: once a login stores the abroad permission, App builds AppConnect
 * for the stored phone, and the SDK's dispatch worker (WorkManager, configured by App) sends the
 * customer's events to the SDK's server (the stand-in), which logs each event it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsTest {
    @ClassRule public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void customerReachesTheSdkServerAfterLogin() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        app.saveUserSession("5329990011", null);
        app.saveUserData(new Gson().fromJson("{\"userId\":7,\"email\":\"Driver@Fleet.example\",\"firstName\":\"A\","
                + "\"lastName\":\"B\",\"userRegisterPermissions\":{\"abroadText\":true}}", GetLoggedInUserResponse.class));
        assertNotNull(app.getAppConnect());

        Path log = Path.of(System.getProperty("standin.log"));
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Files.exists(log) && Files.readString(log, StandardCharsets.UTF_8).contains("EVENT USER_UPDATE 5329990011")) return;
            Thread.sleep(100);
        }
        throw new AssertionError("the customer 5329990011 did not reach the SDK's server");
    }
}
