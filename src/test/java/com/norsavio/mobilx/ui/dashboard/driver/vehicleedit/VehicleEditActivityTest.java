/*
 * Builds the edit screen straight from a vehicle fetched through the API client, without going
 * through the UI. It then checks that the year field accepts the stored year and that an update
 * opens MainActivity on that vehicle. The first vehicle from getUserVehicles is passed under
 * SELECTED_VEHICLE_DATA, the same key the confirm-list flow uses.
 */
package com.norsavio.mobilx.ui.dashboard.driver.vehicleedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.norsavio.mobilx.model.GetUserVehiclesResponse;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.ui.vehicle.StandInSession;
import com.norsavio.mobilx.utils.CustomTextInputLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiService;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/**
 * A confirmed vehicle is updated with its stored values and the main screen opens on it; its year
 * passes the year field's check.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleEditActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void updatedConfirmedVehicleOpensTheMainScreen() throws Exception {
        // Signs in as OWNER and returns the API client used for the direct fetch below.
        ApiService api = StandInSession.signIn(StandInSession.OWNER);
        // blockingGet waits for the response. get(0) needs at least one vehicle, or it throws
        // IndexOutOfBoundsException.
        GetUserVehiclesResponse vehicle = api.getUserVehicles().blockingGet().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleEditActivity.class)
                .putExtra("SELECTED_VEHICLE_DATA", vehicle);
        VehicleEditActivity activity = Robolectric.buildActivity(VehicleEditActivity.class, intent).setup().get();
        CustomTextInputLayout type = activity.findViewById(R.id.til_vehicle_type);
        // The form fills asynchronously, so the test waits until the type field shows the stored
        // value.
        StandInSession.waitUntil(() -> type.getInputText().equals("Otomobil"));
        CustomTextInputLayout year = activity.findViewById(R.id.til_vehicle_year);
        // Focus is moved into the year field and out again, as a user leaving the field would,
        // before isValid is read.
        year.getBinding().etCustom.requestFocus();
        year.getBinding().etCustom.clearFocus();
        assertTrue("the stored year passes the year field's check", year.isValid());

        StandInSession.click(activity.findViewById(R.id.btn_update_vehicle_info));

        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        StandInSession.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison, unless the vehicle's id is
        // itself 0.
        assertEquals(vehicle.getId(), next.getIntExtra("SEL_VEHICLE_PLATE_ID", 0));
    }
}
