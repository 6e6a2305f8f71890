/*
 * Opens the archived-vehicle list after an owner sign-in and checks the plate shown in its single
 * row.
 */
package com.norsavio.mobilx.ui.vehicle.list.archived;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.ui.vehicle.StandInSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** The archived list of the selected company comes from Fleets/GetVehicles?isArchive=true. */
@RunWith(RobolectricTestRunner.class)
public class VehicleListArchivedActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void listsTheArchivedVehiclesOfTheSelectedCompany() throws Exception {
        StandInSession.signIn(StandInSession.OWNER);
        // Built with no intent extras; setup runs the activity to its resumed state.
        VehicleListArchivedActivity activity = Robolectric.buildActivity(VehicleListArchivedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_archived_vehicle);
        // The list loads asynchronously, and exactly one row is expected for the selected company.
        StandInSession.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the RecyclerView makes it create its row views, so
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("06 KLM 456", ((TextView) list.getChildAt(0).findViewById(R.id.tv_plate_info)).getText().toString());
    }
}
