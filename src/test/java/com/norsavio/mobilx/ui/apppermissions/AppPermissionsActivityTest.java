package com.norsavio.mobilx.ui.apppermissions;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import com.norsavio.mobilx.model.GetPermissionResponse;
import com.norsavio.mobilx.ui.profile.StandInSession;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** App permissions: saving keeps the optional permission the user has given, together with the required ones. */
@RunWith(RobolectricTestRunner.class)
public class AppPermissionsActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void givenOptionalPermissionIsKeptOnSave() throws Exception {
        ApiService api = StandInSession.login("5321112233", "FleetManager", 0);
        AppPermissionsActivity activity = Robolectric.buildActivity(AppPermissionsActivity.class).setup().get();
        RecyclerView list = StandInSession.rows(activity.findViewById(R.id.rv_permissions_list));
        StandInSession.await(() -> StandInSession.laidOutRows(list) > 0);

        StandInSession.click(activity.findViewById(R.id.btn_update));
        StandInSession.await(() -> activity.getPrefs().contains("USER_PERMISSONS"));

        boolean iys = false;
        for (GetPermissionResponse.Item item : api.getPermission().blockingGet().getData().getItems()) {
            if (item.getCodeName().equals("IysEtk")) iys = item.isRegister();
        }
        assertTrue(iys);
    }
}
