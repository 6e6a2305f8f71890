/*
 * Checks the main screen after a real login through DashboardFragmentTest.logIn. The tests cover
 * four things: the screen stops sending requests when left alone, its tabs and company picker
 * work, a fuel sale runs to its completion message and another can follow, and a push message
 * raises the bell badge. idle drives timing by advancing the main looper and also sleeping in real
 * time, so backend answers on background threads can arrive. calls reads request counts from the
 * backend's log file. shows finds visible text, and arriveAt feeds locations through the
 * LocationManager shadow.
 */
package com.norsavio.mobilx.ui.main;

import static com.norsavio.mobilx.ui.stationselection.StationSearchActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.plate.identification.PlateCompanyIdentificationFragment;
import app.ui.AlertBottomSheet;
import app.ui.LoadingDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.norsavio.mobilx.App;
import com.norsavio.mobilx.PushMessagingService;
import com.norsavio.mobilx.model.UpdatePermissionRequest;
import com.norsavio.mobilx.ui.dashboard.driver.DashboardFragmentTest;
import com.norsavio.mobilx.ui.profile.StandInSession;
import com.norsavio.mobilx.ui.stationselection.StationSearchActivityTest;
import com.norsavio.mobilx.utils.CustomLabelInputLayout;
import com.norsavio.mobilx.utils.CustomTextInputLayout;
import com.norsavio.mobilx.utils.Keys;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** The main screen after logging in: it settles, its picker and tabs work, a fuel sale runs to its end, and a push counts on the bell. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One backend is shared by the class's tests.
     */
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theManagersMainScreenSettlesKeepsThePickerOpenAndShowsEachTab() throws Exception {
        MainActivity main = logIn();
        // Counts the Auth/Roles lines logged so far. After five idle seconds the count must be
        // unchanged.
        long roles = calls("Auth/Roles");
        idle(5);
        assertEquals("no request repeats while nobody touches the app", roles, calls("Auth/Roles"));
        // Once the screen has settled, no loading dialog is still showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));

        BottomNavigationView nav = main.findViewById(R.id.bottom_nav_main_manager);
        nav.setSelectedItemId(R.id.nav_cars);
        // The Cars tab loads asynchronously, so one plate is awaited and the other is then checked
        // at once.
        await(() -> shows(main.findViewById(R.id.fragment_container), "34 XYZ 789"));
        assertTrue(shows(main.findViewById(R.id.fragment_container), "34 ABC 123"));
        // Visits home, Fuel, profile and home again, idling one second on each, so the loop ends
        // on the dashboard.
        for (int tab : new int[]{R.id.nav_home_page, R.id.nav_gas, R.id.nav_profile, R.id.nav_home_page}) {
            nav.setSelectedItemId(tab);
            idle(1);
        }
        assertTrue(main.findViewById(R.id.refresh_layout2).isShown()); // the dashboard

        main.findViewById(R.id.tv_main_header).performClick();
        idle(3);
        // The picker is found by its fragment's FACTORY tag. A null result means the picker is not
        // open, and the next line would throw.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PlateCompanyIdentificationFragment.FACTORY.getTag());
        // The picker must be showing and must list the current company by name.
        assertTrue(picker.getDialog().isShowing() && shows(picker.getDialog().getWindow().getDecorView(), "Kaya Lojistik"));
        ((RecyclerView) picker.getDialog().findViewById(R.id.recycler_company_list)).getChildAt(1).performClick(); // the other company (data.json)
        // After choosing the second row, the header must show the other company.
        idle(3);
        assertTrue(shows(main.findViewById(R.id.tv_main_header), "Kaya Nakliyat"));
        main.findViewById(R.id.tv_main_header).performClick(); // its Plates page lists the other company's plate, without the empty label
        idle(3);
        // The fragment is looked up again after the second tap, rather than reusing picker from
        // the first.
        View plates = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PlateCompanyIdentificationFragment.FACTORY.getTag())).getDialog().getWindow().getDecorView();
        assertTrue(shows(plates, "34 ABC 123") && !plates.findViewById(R.id.tv_empty_plate).isShown());
    }

    @Test
    public void oneGetFuelTapSendsOneSaleTheFillingScreenPollsToTheEndAndTheFuelTabServesTheNextSale() throws Exception {
        MainActivity main = logIn();
        // the App-permissions screen's stored consent and the device at Kadikoy Istasyonu (data.json)
        StationSearchActivityTest.allowLocationAt(40.98, 29.06);
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav_main_manager);
        // The Fuel tab is opened before tapping the plate header, which then shows the
        // nearest-stations notice.
        nav.setSelectedItemId(R.id.nav_gas);
        idle(2);
        main.findViewById(R.id.btn_plate_header).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // the nearest-stations notice
        idle(1);
        // A first location fix at the station before the sale.
        arriveAt(main, 40.98, 29.06);
        // The count is taken as a baseline, so the assertion measures only the calls made in this
        // test.
        long sales = calls("CreateFuelSales");
        getFuelAt(main, 40.98, 29.06);
        // Twenty seconds of idling let the filling screen poll until the sale ends.
        idle(20);
        // One tap must send exactly one sale.
        assertEquals(sales + 1, calls("CreateFuelSales"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(shows(done.getWindow().getDecorView(), main.getString(R.string.FuelIntake_Message_GasTaking_Complete)));

        // Close goes home; the Fuel tab again fills the nearest station for the next sale
        done.findViewById(R.id.btn_proceed).performClick();
        idle(1);
        assertTrue(main.findViewById(R.id.refresh_layout2).isShown());
        nav.setSelectedItemId(R.id.nav_gas);
        getFuelAt(main, 41.5, 30.0); // away from the station: the stand-in answers 477
        await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.Common_Location_Error)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        getFuelAt(main, 40.98, 29.06);
        idle(20);
        // Plus three: the first sale, the one refused away from the station, and this one. Each
        // get-fuel tap sends a CreateFuelSales call even when the backend refuses it.
        assertEquals(sales + 3, calls("CreateFuelSales"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.FuelIntake_Message_GasTaking_Complete)));
    }

    @Test
    public void aPushThatArrivesWhileTheMainScreenShowsIsCountedOnTheBell() throws Exception {
        // Logs in through the UI with the manager's phone, which logIn() below also uses.
        DashboardFragmentTest.logIn("5321112233");
        // App builds the SDK, whose inbox keeps the pushes, only with the abroad consent: the user as the login stores it with that consent, then the seed's consents back
        StandInSession.api().updatePermission(new UpdatePermissionRequest(List.of("GlobalAgreement", "IYSETKText", "AbroadText"))).blockingGet();
        ((App) RuntimeEnvironment.getApplication()).saveUserData(StandInSession.api().getLoggedInUser().blockingGet().getData());
        // Puts back the seeded consents on the backend, while the app keeps the user data saved
        // with the abroad consent.
        StandInSession.api().updatePermission(new UpdatePermissionRequest(List.of("GlobalAgreement", "IYSETKText"))).blockingGet();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        TextView badge = main.findViewById(R.id.tv_notification_badge);
        // A hidden badge counts as zero. If the badge shows 2, the test then expects 3.
        int before = badge.isShown() ? Integer.parseInt(badge.getText().toString()) : 0;

        // The payload the messaging service receives, with the production app key from Keys as
        // sdkKey.
        Map<String, String> data = new HashMap<>(Map.of("source", "AppConnect", "sdkKey", Keys.prodDataroidAppKey(), "pushType", "STANDARD",
                "pushId", "p1", "scheduleId", "s1", "actionType", "OPEN_APP", "title", "Kampanya", "body", "Bugun yuzde on indirim", "store", "true"));
        // The service is built through Robolectric, and onMessageReceived is called directly,
        // standing in for the messaging library's delivery.
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("sender").setData(data).build());
        // The badge must rise by exactly one.
        await(() -> badge.isShown() && badge.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(String.valueOf(before + 1), badge.getText().toString());
    }

    /** Waits for the nearest station in the gas form, picks a pump and 500 TL, and taps get fuel with the device at lat/lng. */
    private static void getFuelAt(MainActivity main, double lat, double lng) throws InterruptedException {
        CustomTextInputLayout station = main.findViewById(R.id.til_station), pump = main.findViewById(R.id.til_pump);
        // The station field is filled from the nearest station, which depends on the simulated
        // location.
        await(() -> station.getInputText().equals("Kadikoy Istasyonu"));
        idle(1);
        pump.getBinding().etCustom.performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_search) != null);
        Dialog pumps = ShadowDialog.getLatestDialog();
        ((RecyclerView) pumps.findViewById(R.id.recycler_search)).getChildAt(1).performClick();
        idle(1);
        pumps.findViewById(R.id.btn_apply).performClick();
        // Amount mode is chosen before the amount is typed in.
        main.findViewById(R.id.rb_purchase_amount).performClick();
        ((CustomLabelInputLayout) main.findViewById(R.id.til_amount)).setText("500");
        idle(1);
        // A fix just before the tap, so the tap handling sees the device at lat/lng.
        arriveAt(main, lat, lng);
        main.findViewById(R.id.btn_get_fuel).performClick();
        arriveAt(main, lat, lng); // a fresh fix while the tap is handled
    }

    private static MainActivity logIn() throws Exception {
        DashboardFragmentTest.logIn("5321112233");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three idle seconds let the main screen load before it is returned.
        idle(3);
        return main;
    }

    private static void arriveAt(Context context, double lat, double lng) {
        // A GPS fix at the given coordinates, delivered through the LocationManager shadow.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Runs the main looper and lets the stand-in answer for the given seconds. */
    private static void idle(int seconds) throws InterruptedException {
        // Runs seconds times 10 steps of 100 ms each. idle(20) runs 200 steps, advancing the
        // looper 20 s and sleeping about 20 s of real time.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** How many calls of this path the backend stand-in has logged. */
    private static long calls(String path) throws Exception {
        // Counts every log line containing path, so a path that is part of a longer path counts
        // for both. The log file comes from the standin.log property, defaulting to
        // target/standin/backend.log.
        return Files.readAllLines(Path.of(System.getProperty("standin.log", "target/standin/backend.log"))).stream().filter(l -> l.contains(path)).count();
    }

    private static boolean shows(View view, String text) {
        // Unlike the exact match in DriverConfirmListActivityTest, this accepts any visible
        // TextView whose text contains text, and it skips hidden views.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
