/*
 * Checks that turning off a vehicle's refueling switch deactivates the vehicle on the backend. The
 * test signs in as the seeded owner with the app's own API client, opens the dashboard for vehicle
 * 7002, waits until the details have loaded, and taps the switch. It then confirms through the API
 * that the vehicle is inactive and that the activity set RESULT_OK. Finally it makes the vehicle
 * active again, so the shared backend state is put back.
 */
package com.norsavio.mobilx.ui.vehicle.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norsavio.mobilx.ui.vehicle.StandInSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiService;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** The refueling switch closes the vehicle through Fleets/SetVehicleActiveStatus and reports the change. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDashboardActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void switchClosesTheVehicleToRefueling() throws Exception {
        // The returned client carries the saved tokens and is used afterwards to read and restore
        // the vehicle's state on the server.
        ApiService api = StandInSession.signIn(StandInSession.OWNER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDashboardActivity.class)
                .putExtra("VEHICLE_ID", 7002).putExtra("PLATE", "34XYZ789").putExtra("IS_ACTIVE", true);
        VehicleDashboardActivity activity = Robolectric.buildActivity(VehicleDashboardActivity.class, intent).setup().get();
        SwitchMaterial fuelSwitch = activity.findViewById(R.id.switch_fuel);
        TextView year = activity.findViewById(R.id.tv_year_desc);
        // Waiting for the model year shows the vehicle details are on screen before the switch is
        // touched.
        StandInSession.waitUntil(() -> year.getText().toString().equals("2019"));

        // Clicks directly, without moving the clock, then waits for the switch to show the change.
        fuelSwitch.performClick();
        StandInSession.waitUntil(() -> !fuelSwitch.isChecked());

        // Reads the server's copy, not the screen: the first vehicle returned for 7002 must no
        // longer be active.
        assertFalse(api.getVehicles(StandInSession.CUSTOMER_CODE, 7002, false).blockingGet().getData().get(0).getActiveStatus());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        api.setVehicleActiveStatus(StandInSession.CUSTOMER_CODE, 7002, true).blockingGet();
    }
}
