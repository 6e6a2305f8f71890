package com.norsavio.mobilx.ui.dashboard.driver.confirmlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.model.GetUserVehiclesResponse;
import com.norsavio.mobilx.ui.dashboard.driver.vehicleedit.VehicleEditActivity;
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

/** A driver's unconfirmed vehicle is listed and handed to the edit screen, whose update confirms it. */
@RunWith(RobolectricTestRunner.class)
public class DriverConfirmListActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theDriverConfirmsTheChosenVehicleAndTheMainScreenChoosesIt() throws Exception {
        ApiService api = StandInSession.signIn("5324445566");
        DriverConfirmListActivity activity = Robolectric.buildActivity(DriverConfirmListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_plate_list);
        StandInSession.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("34 ABC 123", ((TextView) list.getChildAt(0).findViewById(R.id.tv_plate)).getText().toString());

        StandInSession.click(list.getChildAt(0));
        StandInSession.click(activity.findViewById(R.id.btn_continue));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehicleEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7001, ((GetUserVehiclesResponse) next.getParcelableExtra("SELECTED_VEHICLE_DATA")).getId());

        VehicleEditActivity edit = Robolectric.buildActivity(VehicleEditActivity.class, next).setup().get();
        CustomTextInputLayout type = edit.findViewById(R.id.til_vehicle_type);
        StandInSession.waitUntil(() -> type.getInputText().equals("Otomobil"));
        StandInSession.click(edit.findViewById(R.id.btn_update_vehicle_info));
        StandInSession.waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(api.getUserVehicles().blockingGet().getData().get(0).isConfirmed());

        // the main screen now has the confirmed vehicle chosen
        TextView header = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tv_main_header);
        StandInSession.waitUntil(() -> "34 ABC 123".equals(header.getText().toString()));
    }
}
