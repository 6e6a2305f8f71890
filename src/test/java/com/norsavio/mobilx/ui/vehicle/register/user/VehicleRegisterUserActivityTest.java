/*
 * Each test creates its own vehicle with one driver in @Before. It then starts
 * VehicleRegisterUserActivity with the extras for an add, update or delete, and drives its form
 * fragment, mostly through submitDriver with a prepared driver record. Updates and deletes are
 * confirmed in the last alert sheet. Once the activity finishes, users() reads the vehicle back to
 * check what the backend stored.
 */
package com.norsavio.mobilx.ui.vehicle.register.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsavio.mobilx.model.CreateVehicleRequest;
import com.norsavio.mobilx.ui.vehicle.register.StandInFleet;
import com.norsavio.mobilx.utils.CustomLabelInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** Add (a typed limit shown dotted), update and delete of a vehicle's driver, each on a vehicle of its own with one driver. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRegisterUserActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    private Context context;
    private int vehicleId;

    @Before
    public void vehicleWithOneDriver() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StandInFleet.signIn(context);
        // A random plate from 35KL1000 to 35KL9999 keeps the vehicles of different tests and runs
        // apart; the response's data is the new vehicle's id.
        vehicleId = StandInFleet.call(context, "POST", "Fleets/CreateVehicle?customerCode=" + StandInFleet.COMPANY,
                "{\"firstArea\":{\"fuelType\":0,\"plate\":\"35KL" + (1000 + new Random().nextInt(9000)) + "\"},\"vehicleDriver\":[{\"isActive\":true,"
                        + "\"maxLimit\":500,\"monthLimit\":3000,\"paymentCards\":[\"Sirket Karti\"],\"user\":{\"firstName\":\"Can\",\"lastName\":\"Arslan\",\"phoneNumber\":\"5330001122\"}}]}").getAsInt();
    }

    @Test
    public void addsDriverToVehicle() throws Exception {
        VehicleRegisterUserActivity activity = start(new Intent().putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD").putExtra("USER_VEHICLE_ID", vehicleId));
        EditText monthLimit = ((CustomLabelInputLayout) activity.findViewById(R.id.cl_up_monthly_limit)).getBinding().etCustom;
        // Appended one digit at a time, as typing would, so the field's formatting runs after each
        // digit: 4000 shows as 4.000.
        for (char digit : "4000".toCharArray()) monthLimit.append(String.valueOf(digit));
        assertEquals("4.000", monthLimit.getText().toString());
        assertFalse(activity.findViewById(R.id.tv_remaining_error).isShown()); // a new driver has no limit used up
        // The typed limit only checks the formatting; the record passed here, with limits 400 and
        // 2000, is what gets submitted.
        form(activity).submitDriver(driver(400, 2000, "5330003344"), new ArrayList<>());

        StandInFleet.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Index 1, because the vehicle already has the driver from @Before at index 0.
        assertEquals("5330003344", users().get(1).getAsJsonObject().get("phone").getAsString());
    }

    /** From vehicle registration (no vehicle id yet) the driver comes back to the caller and nothing is sent. */
    @Test
    public void returnsDriverWithoutRequestWhenServiceCallNotRequired() throws Exception {
        VehicleRegisterUserActivity activity = start(new Intent().putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD").putExtra("IS_SERVICE_CALL_REQUIRED", false));
        form(activity).submitDriver(driver(400, 2000, "5330003344"), new ArrayList<>());

        // The result is checked straight after submitting, with no wait.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CreateVehicleRequest.VehicleDriver returned = shadowOf(activity).getResultIntent().getParcelableExtra("VEHICLE_DRIVER");
        assertEquals("5330003344", returned.getUser().getPhoneNumber());
        // Only the driver from @Before is on the vehicle, so no add request reached the backend.
        assertEquals(1, users().size());
    }

    @Test
    public void updatesDriverLimitsAfterConfirmation() throws Exception {
        VehicleRegisterUserActivity activity = start(driverIntent("PROCESS_TYPE_UPDATE"));
        form(activity).submitDriver(driver(800, 4000, "5330001122"), new ArrayList<>());
        // An update is confirmed in the alert sheet before it is sent.
        StandInFleet.click(StandInFleet.lastSheet().findViewById(R.id.btn_proceed));

        StandInFleet.waitFor(activity::isFinishing);
        // The month limit of 4000 from the submitted record replaces the 3000 given at creation.
        assertEquals(4000, users().get(0).getAsJsonObject().get("monthLimit").getAsInt());
    }

    @Test
    public void deletesDriverAfterConfirmation() throws Exception {
        VehicleRegisterUserActivity activity = start(driverIntent("PROCESS_TYPE_DELETE"));
        StandInFleet.click(activity.findViewById(R.id.tv_user_delete));
        StandInFleet.click(StandInFleet.lastSheet().findViewById(R.id.btn_proceed));

        StandInFleet.waitFor(activity::isFinishing);
        assertEquals(0, users().size());
    }

    private Intent driverIntent(String processType) throws Exception {
        return new Intent().putExtra("PROCESS_TYPE", processType).putExtra("VEHICLE_DRIVER", driver(500, 3000, "5330001122"))
                .putExtra("VEHICLE_USER_ID", users().get(0).getAsJsonObject().get("id").getAsInt());
    }

    private static CreateVehicleRequest.VehicleDriver driver(int maxLimit, int monthLimit, String phone) {
        // monthLimit is passed for two constructor arguments, and the payment card name matches
        // the card of the @Before driver.
        return new CreateVehicleRequest.VehicleDriver(true, maxLimit, monthLimit, monthLimit, 0, List.of("Sirket Karti"),
                new CreateVehicleRequest.VehicleDriver.User("Ela", "Sahin", phone), new ArrayList<>(), new ArrayList<>());
    }

    private VehicleRegisterUserActivity start(Intent intent) {
        // setClass points the caller's extras-only intent at the activity, and setup runs it to
        // resumed.
        return Robolectric.buildActivity(VehicleRegisterUserActivity.class, intent.setClass(context, VehicleRegisterUserActivity.class)).setup().get();
    }

    private static VehicleUserBaseFragment form(VehicleRegisterUserActivity activity) {
        // Cast to the base class, so the add, update and delete forms are all reached through
        // submitDriver.
        return (VehicleUserBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private JsonArray users() throws Exception {
        return StandInFleet.vehicle(context, vehicleId).getAsJsonArray("users");
    }
}
