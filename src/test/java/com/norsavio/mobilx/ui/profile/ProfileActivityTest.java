/*
 * Signs a user in with StandInSession, waits for the profile form to be filled from the backend
 * and types a new first name. It taps update once the button is enabled. It then checks that the
 * screen finished OK with the InformationUpdated message id and that the backend returns OYA as
 * the first name.
 */
package com.norsavio.mobilx.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import api.ApiService;
import com.norsavio.mobilx.utils.CustomTextInputLayout;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** Personal information: the form is filled from the backend and an edited name is saved there. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void editedNameIsSavedAndTheScreenClosesWithItsMessage() throws Exception {
        ApiService api = StandInSession.login("5324445566", "FleetManager", 0);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        CustomTextInputLayout name = activity.findViewById(R.id.til_profile_name);
        // The name field stays empty until the profile request answers, so its trimmed length
        // shows that the form is filled.
        StandInSession.await(() -> name.getTrimmedText().length() > 0);

        StandInSession.type(name.getBinding().etCustom, "Oya", ((CustomTextInputLayout) activity.findViewById(R.id.til_profile_surname)).getBinding().etCustom);
        View update = activity.findViewById(R.id.btn_update);
        // The click waits until the button is enabled after the typed change, because
        // StandInSession.click performs the click either way.
        StandInSession.await(update::isEnabled);
        StandInSession.click(update);
        StandInSession.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(R.string.Profile_Label_InformationUpdated, shadowOf(activity).getResultIntent().getIntExtra("MESSAGE_RES_ID", 0));
        // The name is sent as Oya and read back as OYA, so it is upper-cased between the screen
        // and the stored profile.
        assertEquals("OYA", api.getLoggedInUserById(0).blockingGet().getData().getFirstName());
    }
}
