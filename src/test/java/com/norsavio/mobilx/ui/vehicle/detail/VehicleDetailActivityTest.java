/*
 * Drives VehicleDetailActivity for vehicle 7002 under the class-wide backend rule. It waits for
 * the stored values to fill the form and checks the year field. It then picks another fuel type in
 * the selection sheet and saves. Finally it reads the vehicle back through the ApiService that
 * sign-in returned, then writes it back to fixed values.
 */
package com.norsavio.mobilx.ui.vehicle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.norsavio.mobilx.model.UpdateVehicleRequest;
import com.norsavio.mobilx.ui.vehicle.StandInSession;
import com.norsavio.mobilx.utils.CustomTextInputLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.ApiService;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/**
 * The vehicle's stored values fill the form and its year passes the year field's check; a new fuel
 * type is sent with Fleets/UpdateVehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void updatesTheFuelTypeOfTheVehicle() throws Exception {
        ApiService api = StandInSession.signIn(StandInSession.OWNER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity.class).putExtra("VEHICLE_ID", 7002);
        VehicleDetailActivity activity = Robolectric.buildActivity(VehicleDetailActivity.class, intent).setup().get();
        CustomTextInputLayout fuel = activity.findViewById(R.id.til_fuel_type);
        CustomTextInputLayout type = activity.findViewById(R.id.til_vehicle_type);
        // The form fills asynchronously, so text in both fields shows that the vehicle's data has
        // arrived.
        StandInSession.waitUntil(() -> type.getInputText().equals("Otomobil") && !fuel.getInputText().isEmpty());
        CustomTextInputLayout year = activity.findViewById(R.id.til_vehicle_year);
        // Focus is given and taken away, as a user leaving the field would, before the year's
        // validity is read.
        year.getBinding().etCustom.requestFocus();
        year.getBinding().etCustom.clearFocus();
        assertTrue("the stored year passes the year field's check", year.isValid());

        StandInSession.click(fuel.getBinding().etCustom);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView items = sheet.findViewById(R.id.recycler_search);
        // A RecyclerView creates no row views until it is measured and laid out, so getChildAt(1)
        // below would be null without this.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        // Picks the second row of the sheet; the assertion below expects fuelType 1 to be stored
        // afterwards.
        StandInSession.click(items.getChildAt(1));
        StandInSession.click(sheet.findViewById(R.id.btn_apply));
        StandInSession.click(activity.findViewById(R.id.btn_update_vehicle_info));

        // Waits until the activity closes after Update before the vehicle is read back.
        StandInSession.waitUntil(activity::isFinishing);
        assertEquals(1, api.getVehicles(StandInSession.CUSTOMER_CODE, 7002, false).blockingGet().getData().get(0).getFuelType());
        // Writes the vehicle back to a fixed set of values, so later tests against the same
        // backend find it unchanged.
        api.updateVehicle(7002, new UpdateVehicleRequest(201, 1, 2019, 0)).blockingGet();
    }
}
