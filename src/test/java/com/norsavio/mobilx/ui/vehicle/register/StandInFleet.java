package com.norsavio.mobilx.ui.vehicle.register;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.norsavio.mobilx.utils.Keys;
import com.norsavio.mobilx.utils.MobileUtils;

import app.ui.AlertBottomSheet;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import standin.backend.BackendStandInRule;

/**
 * Set-up for the vehicle registration tests against the backend stand-in: signs a fleet manager
 * in through its OTP login, calls it directly to seed or read fleet data, and lets the main looper
 * run until the app's requests (on Rx io threads) have come back.
 */
public final class StandInFleet {
    public static final String COMPANY = "C0000501";

    private StandInFleet() {
    }

    /** Signs in the owner of C0000501 and stores the token and the selected company where the app reads them. */
    public static void signIn(Context context) throws Exception {
        String phone = "5321112233";
        call(context, "POST", "Auth/RequestOtp", "{\"phoneNumber\":\"" + phone + "\"}");
        String otp = BackendStandInRule.lastOtp(phone);
        String token = call(context, "POST", "Auth/ConfirmOtp", "{\"phoneNumber\":\"" + phone + "\",\"otpPassword\":\"" + otp + "\"}")
                .getAsJsonObject().get("accessToken").getAsString();
        MobileUtils.getTokenPrefs(context).edit().putString("ACCESS_TOKEN", token).commit();
        // both codes of the selected company, as MainActivity stores them (MasterPass asks by the Turpak code)
        MobileUtils.getSessionPrefs(context).edit().putString("SEL_COMPANY_CUSTOMER_CODE", COMPANY)
                .putString("SEL_TURPAK_CUSTOMER_CODE", "T0000501").commit();
    }

    /** One signed call of the app's gateway; returns the envelope's data. */
    public static JsonElement call(Context context, String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.backend.example/ExampleGateway/api/" + path).openConnection();
        connection.setRequestMethod(method);
        String time = String.valueOf(System.currentTimeMillis());
        connection.setRequestProperty("Time", time);
        connection.setRequestProperty("Signature", MobileUtils.hmacSha256(Keys.prodSignatureKey(), "ANDROID" + time));
        connection.setRequestProperty("ApplicationVersion", "2.0.0");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + MobileUtils.getTokenPrefs(context).getString("ACCESS_TOKEN", ""));
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(UTF_8));
        }
        try (Reader reader = new InputStreamReader(connection.getInputStream(), UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().get("data");
        }
    }

    /** The company's vehicle with this id, as Fleets/GetVehicles gives it. */
    public static com.google.gson.JsonObject vehicle(Context context, int vehicleId) throws Exception {
        return call(context, "GET", "Fleets/GetVehicles?customerCode=" + COMPANY + "&vehicleId=" + vehicleId, null)
                .getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The alert sheet shown last (the loading dialog is left aside), or null. */
    public static AlertBottomSheet lastSheet() {
        AlertBottomSheet sheet = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertBottomSheet && dialog.isShowing()) sheet = (AlertBottomSheet) dialog;
        }
        return sheet;
    }

    /** Clicks after the debounce window of the app's click listener. */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
