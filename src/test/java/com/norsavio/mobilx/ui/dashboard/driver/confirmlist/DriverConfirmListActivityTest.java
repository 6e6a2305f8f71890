/*
 * Follows one confirmation across three activities. The logged-in driver's home opens the confirm
 * list, the list hands the chosen vehicle to the edit screen, and the edit screen's result is
 * relayed back to the list and then to home. Robolectric does not deliver activity results by
 * itself. So the test keeps each launch intent and passes the child's result code and intent to
 * the parent's receiveResult, in reverse order of launch. shows searches a dialog's view tree for
 * an exact text.
 */
package com.norsavio.mobilx.ui.dashboard.driver.confirmlist;

import static com.norsavio.mobilx.ui.stationselection.StationSearchActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.model.GetUserVehiclesResponse;
import com.norsavio.mobilx.ui.dashboard.driver.DashboardFragmentTest;
import com.norsavio.mobilx.ui.dashboard.driver.vehicleedit.VehicleEditActivity;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.ui.vehicle.StandInSession;
import com.norsavio.mobilx.utils.CustomTextInputLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** From home, a driver's unconfirmed vehicle is listed and handed to the edit screen, whose update confirms it; home then chooses it. */
@RunWith(RobolectricTestRunner.class)
public class DriverConfirmListActivityTest {
    /**
     * One backend is shared by the class's tests.
     */
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void theDriverConfirmsTheVehicleFromHomeAndHomeChoosesIt() throws Exception {
        DashboardFragmentTest.logIn("5324445566");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = main.findViewById(R.id.tv_nearest_station);
        // Tapping the message is what opens the list, so it must be visible and filled before the
        // tap.
        await(() -> message.isShown() && main.getString(R.string.Common_Message_Welcome).equals(message.getText().toString()));
        assertEquals(main.getString(R.string.Common_Message_Welcome), message.getText().toString());
        StandInSession.click(message);
        // The list is started for a result. Its intent is kept because receiveResult later needs
        // that same intent to match the request.
        Intent toList = shadowOf(main).getNextStartedActivityForResult().intent;

        DriverConfirmListActivity activity = Robolectric.buildActivity(DriverConfirmListActivity.class, toList).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_plate_list);
        StandInSession.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(0) would be null. The layout bounds of 1080 by 1920 leave room for
        // the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The only listed vehicle must show this plate.
        assertEquals("34 ABC 123", ((TextView) list.getChildAt(0).findViewById(R.id.tv_plate)).getText().toString());

        // The row is selected before continue is tapped, since continue hands over the selected
        // vehicle.
        StandInSession.click(list.getChildAt(0));
        StandInSession.click(activity.findViewById(R.id.btn_continue));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehicleEditActivity.class.getName(), next.getComponent().getClassName());
        // The vehicle travels as a parcelable extra under SELECTED_VEHICLE_DATA, and its id must
        // be 7001.
        assertEquals(7001, ((GetUserVehiclesResponse) next.getParcelableExtra("SELECTED_VEHICLE_DATA")).getId());

        VehicleEditActivity edit = Robolectric.buildActivity(VehicleEditActivity.class, next).setup().get();
        CustomTextInputLayout type = edit.findViewById(R.id.til_vehicle_type);
        // The edit form is filled asynchronously, so the test waits for the stored type before
        // tapping update.
        StandInSession.waitUntil(() -> type.getInputText().equals("Otomobil"));
        StandInSession.click(edit.findViewById(R.id.btn_update_vehicle_info));
        StandInSession.waitUntil(edit::isFinishing);
        // The list's receiveResult below is given this RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // the results go back the way they came: edit -> list -> home
        shadowOf(activity).receiveResult(next, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // On receiving OK, the list finishes at once, which sets its own result for home.
        assertTrue(activity.isFinishing());
        shadowOf(main).receiveResult(toList, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        TextView header = main.findViewById(R.id.tv_main_header);
        // Home picks up the confirmed vehicle asynchronously and shows its plate in the header.
        await(() -> "34 ABC 123".equals(header.getText().toString()));
        assertEquals("34 ABC 123", header.getText().toString());
        String success = main.getString(R.string.VehicleDriver_Alert_PlateConfirmSuccess);
        // Only a dialog that is still showing counts, because getShownDialogs also returns
        // dismissed dialogs.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), success)));
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals text exactly. Visibility
     * is not checked here, unlike the version in MainActivityTest.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup runs
        // no iterations and the method returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
