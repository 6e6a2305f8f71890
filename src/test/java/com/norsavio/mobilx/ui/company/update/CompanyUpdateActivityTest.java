package com.norsavio.mobilx.ui.company.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import api.ApiService;
import com.norsavio.mobilx.ui.company.register.CompanyRegisterFragment;
import com.norsavio.mobilx.ui.profile.StandInSession;
import com.norsavio.mobilx.utils.ValidatedInputLayout;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** Company information: the selected company is loaded into the form and an edited address is saved. */
@RunWith(RobolectricTestRunner.class)
public class CompanyUpdateActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void editedAddressIsSaved() throws Exception {
        ApiService api = StandInSession.login("5321112233", "FleetManager", 501);
        CompanyUpdateActivity activity = Robolectric.buildActivity(CompanyUpdateActivity.class).setup().get();
        // The form fragment is added asynchronously, so the test waits for the container to hold
        // it before casting.
        StandInSession.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        CompanyRegisterFragment form = (CompanyRegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits until the tax offices are loaded, so the form is filled before it is edited.
        StandInSession.await(() -> !form.getViewModel().getTaxOffices().isEmpty());

        EditText email = ((ValidatedInputLayout) activity.findViewById(R.id.til_invoice_email_address)).getBinding().etCustom;
        email.requestFocus();
        StandInSession.type(((ValidatedInputLayout) activity.findViewById(R.id.til_explicit_address)).getBinding().etCustom, "Moda Cad. No:5 Kadikoy", email);
        StandInSession.click(activity.findViewById(R.id.btn_continue));
        StandInSession.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Reads back through the same API, blocking, and takes the first company returned for 501.
        assertEquals("Moda Cad. No:5 Kadikoy", api.getCompanies(501).blockingGet().getData().get(0).getFullAddress());
    }
}
