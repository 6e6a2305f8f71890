package com.norsavio.mobilx.ui.apppermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norsavio.mobilx.App;
import com.norsavio.mobilx.model.GetLoggedInUserResponse;
import com.norsavio.mobilx.model.UpdatePermissionRequest;
import com.norsavio.mobilx.ui.dashboard.driver.DashboardFragmentTest;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.ui.profile.StandInSession;
import com.norsavio.mobilx.utils.MobileUtils;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/**
 * App permissions, opened from the profile tab: the marketing, location and abroad rows are
 * switched on and saved, the app stores them (location allowed), and the screen opened again shows them on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPermissionsActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void switchedPermissionsAreSavedAndShownAgain() throws Exception {
        DashboardFragmentTest.logIn("5324445566");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInSession.click(main.findViewById(R.id.nav_profile));
        StandInSession.await(() -> main.findViewById(R.id.btn_app_permissions) != null);
        StandInSession.click(main.findViewById(R.id.btn_app_permissions));
        // The profile screen starts the permissions activity by intent; the test captures that
        // intent and builds the activity itself through rows().
        Intent opened = shadowOf(main).getNextStartedActivity();

        RecyclerView list = rows(opened);
        // Clicks the switch of each of the three laid-out rows. Each click must turn its row on
        // for the later checks to hold.
        for (int i = 0; i < 3; i++) StandInSession.click(list.getChildAt(i).findViewById(R.id.switch_clarification));
        // The update button lives on the activity that owns the list, which is reached through the
        // list's context.
        StandInSession.click(((android.app.Activity) list.getContext()).findViewById(R.id.btn_update));
        App app = (App) RuntimeEnvironment.getApplication();
        // Saving is asynchronous. Waiting until isGoogleAllowed is true means the response has
        // been stored before the screen is rebuilt.
        StandInSession.await(app::isGoogleAllowed);

        // A second activity built from the same intent loads its rows afresh, so checked switches
        // show the saved state, not the first screen's views.
        RecyclerView reopened = rows(opened);
        for (int i = 0; i < 3; i++) assertTrue(((CompoundButton) reopened.getChildAt(i).findViewById(R.id.switch_clarification)).isChecked());
        assertTrue(app.isAbroadAllowed());
        // USER_PERMISSONS holds the permissions as JSON. Parsing it into UserRegisterPermissions
        // and reading getIysetkText checks that the flag was stored as true.
        assertTrue(new Gson().fromJson(MobileUtils.getSessionPrefs(app).getString("USER_PERMISSONS", null),
                GetLoggedInUserResponse.UserRegisterPermissions.class).getIysetkText());
        // Sends an update listing only GlobalAgreement and blocks until it finishes, so the
        // request completes before the test ends.
        StandInSession.api().updatePermission(new UpdatePermissionRequest(List.of("GlobalAgreement"))).blockingGet();
    }

    /** The screen from its intent, once its three rows (marketing, location, abroad) are laid out. */
    private static RecyclerView rows(Intent intent) throws Exception {
        AppPermissionsActivity activity = Robolectric.buildActivity(AppPermissionsActivity.class, intent).setup().get();
        RecyclerView list = StandInSession.rows(activity.findViewById(R.id.rv_permissions_list));
        // getChildAt only sees views that are laid out, so the test waits until all three rows
        // exist as children.
        StandInSession.await(() -> StandInSession.laidOutRows(list) == 3);
        // The adapter must hold exactly three items, so no extra row lies beyond the laid-out
        // ones.
        assertEquals(3, list.getAdapter().getItemCount());
        return list;
    }
}
