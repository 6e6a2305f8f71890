package com.norsavio.mobilx.ui.vehicle.register.user;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.norsavio.mobilx.ui.vehicle.register.StandInFleet;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

@RunWith(RobolectricTestRunner.class)
public class UserListActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    /** The users of the seeded vehicle 7001 (two drivers) come from Fleets/GetVehicles into the list. */
    @Test
    public void listsTheVehiclesUsers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInFleet.signIn(context);
        UserListActivity activity = Robolectric.buildActivity(UserListActivity.class,
                new Intent(context, UserListActivity.class).putExtra("VEHICLE_ID", 7001)).setup().get();

        StandInFleet.waitFor(() -> activity.findViewById(R.id.rv_vehicle_user_list) != null);
        RecyclerView list = activity.findViewById(R.id.rv_vehicle_user_list);
        assertEquals(StandInFleet.vehicle(context, 7001).getAsJsonArray("users").size(), list.getAdapter().getItemCount());
    }
}
