package com.norsavio.mobilx.ui.stationselection;

import static com.norsavio.mobilx.ui.invoice.FleetManagerSession.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norsavio.mobilx.model.StationResponse;
import com.norsavio.mobilx.utils.MobileUtils;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import standin.backend.BackendStandInRule;
import stations.StationListController;
import tr.com.opet.otobilim.R;

/** Station search: a change of the location settings reloads the list of stations, the province/district filter narrows it; the one tapped goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class StationSearchActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aLocationSettingsChangeListsTheStationsAndTheTappedOneIsReturned() throws Exception {
        allowLocationAt(40.985, 29.055);
        StationSearchActivity activity = Robolectric.buildActivity(StationSearchActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager_station)).setCurrentItem(1);
        RecyclerView list = activity.findViewById(R.id.rv_station_list);
        await(() -> list.getAdapter() != null);

        // the system's word that location settings changed (the user turned GPS on)
        activity.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the reload's answer is in before the filter asks (the last answer fills the list)
        StationListController model = new ViewModelProvider(activity).get(StationListController.class);
        await(() -> list.getChildCount() > 0 && Boolean.FALSE.equals(model.getLoading().getValue()));
        assertEquals("Kadikoy Istasyonu", ((TextView) list.getChildAt(0).findViewById(R.id.tv_station_name)).getText().toString());

        // the province and district filter (data.json: Besiktas has one station)
        pick(activity.findViewById(R.id.til_city), "Istanbul");
        // the city's stations and districts are in before the district is picked, as a user sees them
        await(() -> !model.getDistricts().isEmpty() && Boolean.FALSE.equals(model.getLoading().getValue()));
        pick(activity.findViewById(R.id.til_district), "Besiktas");
        await(() -> list.getChildCount() == 1 && list.getAdapter().getItemCount() == 1
                && ((TextView) list.getChildAt(0).findViewById(R.id.tv_station_name)).getText().toString().equals("Besiktas Istasyonu"));
        tap(list.getChildAt(0).findViewById(R.id.ib_station_detail));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        StationResponse station = shadow.getResultIntent().getParcelableExtra("STATION");
        assertEquals("Besiktas Istasyonu", station.getName());
    }

    /** Opens a picker field's sheet, taps the row that reads name and applies it. */
    private static void pick(ValidatedInputLayout field, String name) throws InterruptedException {
        tap(field.getBinding().etCustom);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_search) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.recycler_search);
        await(() -> rows.getChildCount() > 1);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_list_item)).getText().toString().equals(name)) tap(rows.getChildAt(i));
        }
        tap(sheet.findViewById(R.id.btn_apply));
        await(() -> !sheet.isShowing());
    }

    /** The user's location consent and permission, both providers on, the device at lat/lng. */
    public static void allowLocationAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        MobileUtils.getSessionPrefs(app).edit().putString("USER_PERMISSONS", "{\"googleText\":true}").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            locations.setProviderEnabled(provider, true);
            locations.setLastKnownLocation(provider, location);
        }
    }

    /** Runs the main looper (50 ms of its clock at a time) until the condition holds, for up to 30 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
