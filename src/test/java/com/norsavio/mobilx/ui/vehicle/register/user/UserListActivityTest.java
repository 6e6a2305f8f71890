/*
 * Each test gets a vehicle of its own, created in @Before through Fleets/CreateVehicle with two
 * drivers, plus session values for the selected company. openEditOfTheFirstDriver walks from
 * VehicleDashboardActivity through UserListActivity to the first driver's edit. Each activity is
 * built from the intent its predecessor started. The tests confirm an edit or a delete in the
 * alert sheet, then read the vehicle's users back.
 */
package com.norsavio.mobilx.ui.vehicle.register.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.norsavio.mobilx.ui.profile.StandInSession;
import com.norsavio.mobilx.ui.vehicle.dashboard.VehicleDashboardActivity;
import com.norsavio.mobilx.ui.vehicle.register.StandInFleet;
import com.norsavio.mobilx.utils.MobileUtils;

import java.util.Random;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** A vehicle's dashboard → its drivers button → the drivers list → a driver's edit; each on a vehicle of its own with two drivers. */
@RunWith(RobolectricTestRunner.class)
public class UserListActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    private Context context;
    private int vehicleId;
    /**
     * Initialised per instance, and JUnit makes a new instance for each test, so every test's
     * vehicle gets its own plate from 35KM1000 to 35KM9999.
     */
    private final String plate = "35KM" + (1000 + new Random().nextInt(9000));

    @Before
    public void vehicleWithTwoDrivers() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StandInFleet.signIn(context);
        // A driver's JSON left open at the phone value; the create body closes it twice with
        // different phones to make the two drivers.
        String driver = "{\"isActive\":true,\"maxLimit\":500,\"monthLimit\":3000,\"paymentCards\":[\"Sirket Karti\"],\"user\":{\"firstName\":\"Can\",\"lastName\":\"Arslan\",\"phoneNumber\":\"";
        // The response's data is the new vehicle's id, kept for the dashboard intent and for
        // users().
        vehicleId = StandInFleet.call(context, "POST", "Fleets/CreateVehicle?customerCode=" + StandInFleet.COMPANY,
                "{\"firstArea\":{\"fuelType\":0,\"plate\":\"" + plate + "\"},\"vehicleDriver\":["
                        + driver + "5330001133\"}}," + driver + "5330001144\"}}]}").getAsInt();
        // What the main screen stores for the chosen company: its card phone and cards (the first with a collection amount).
        MobileUtils.getSessionPrefs(context).edit().putString("SEL_COMPANY_PHONE_NUMBER", "5321112233").putInt("SEL_CUSTOMER_RID", 90501).putString("CLIENT_CARDS", "[{\"cardId\":\"card-1\",\"customerCode\":\"" + StandInFleet.COMPANY
                + "\",\"priority\":1,\"cardName\":\"Sirket Karti\",\"cardNumber\":\"545616******1234\",\"collectionAmount\":500,"
                + "\"oneTimeMaxPurchaseLimit\":5000,\"bankName\":\"Ornek Bank\",\"status\":\"Active\"}]").commit();
    }

    @Test
    public void driversButtonListsTheDriversAndAnEditKeepsTheDriverActive() throws Exception {
        VehicleUpdateUserFragment form = openEditOfTheFirstDriver(2);
        // The form is expected to enable Continue once it has loaded, so the click waits for that.
        StandInFleet.waitFor(() -> form.getView().findViewById(R.id.btn_continue).isEnabled());
        StandInFleet.click(form.getView().findViewById(R.id.btn_continue));
        // The edit asks for confirmation in an alert sheet, and proceeding sends it.
        StandInFleet.click(StandInFleet.lastSheet().findViewById(R.id.btn_proceed));

        StandInFleet.waitFor(form.requireActivity()::isFinishing);
        // The first driver, the one edited, is still active after the unchanged form is saved.
        assertTrue(users().get(0).getAsJsonObject().get("isActive").getAsBoolean());
    }

    @Test
    public void aDriverIsDeletedFromTheEdit() throws Exception {
        VehicleUpdateUserFragment form = openEditOfTheFirstDriver(2);
        View delete = form.getView().findViewById(R.id.tv_user_delete);
        // The edit of an existing driver shows the delete link.
        assertEquals(View.VISIBLE, delete.getVisibility());
        StandInFleet.click(delete);
        StandInFleet.click(StandInFleet.lastSheet().findViewById(R.id.btn_proceed));

        StandInFleet.waitFor(form.requireActivity()::isFinishing);
        // One of the two drivers is gone.
        assertEquals(1, users().size());
    }

    /** Taps the dashboard's drivers button, checks the list shows them all, and taps the first driver's edit. */
    private VehicleUpdateUserFragment openEditOfTheFirstDriver(int drivers) throws Exception {
        VehicleDashboardActivity dashboard = Robolectric.buildActivity(VehicleDashboardActivity.class, new Intent(context, VehicleDashboardActivity.class)
                .putExtra("VEHICLE_ID", vehicleId).putExtra("PLATE", plate).putExtra("IS_ACTIVE", true)).setup().get();
        StandInFleet.click(dashboard.findViewById(R.id.btn_user_info_edit));
        // Robolectric does not start activities on its own, so the list is built from the intent
        // the dashboard started for a result.
        UserListActivity list = Robolectric.buildActivity(UserListActivity.class, shadowOf(dashboard).getNextStartedActivityForResult().intent).setup().get();
        // The list view is checked for null before its adapter is read, and its count must equal
        // the expected number of drivers.
        StandInFleet.waitFor(() -> list.findViewById(R.id.rv_vehicle_user_list) != null
                && ((RecyclerView) list.findViewById(R.id.rv_vehicle_user_list)).getAdapter().getItemCount() == drivers);
        RecyclerView rows = StandInSession.rows(list.findViewById(R.id.rv_vehicle_user_list));
        StandInSession.laidOutRows(rows);

        StandInFleet.click(rows.getChildAt(0).findViewById(R.id.tv_edit));
        // Built the same way, from the intent the list started for the edit.
        VehicleRegisterUserActivity edit = Robolectric.buildActivity(VehicleRegisterUserActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The edit of an existing driver is expected to show the update form in
        // fragment_container.
        return (VehicleUpdateUserFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private JsonArray users() throws Exception {
        return StandInFleet.vehicle(context, vehicleId).getAsJsonArray("users");
    }
}
