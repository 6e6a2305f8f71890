/*
 * Contains two tests on the company registration tabs, opened from the main screen by a fleet
 * manager. The first fills the form on page 0, picking tax city, tax office, city and district
 * from search sheets, and agrees to the consent dialog. It then feeds the registration result back
 * to MainActivity and follows the success sheet to the card-phone activity. The second checks only
 * that the TC field's validator accepts one identity number. Fields are reached through each
 * ValidatedInputLayout's binding, and each picker chooses its first row.
 */
package com.norsavio.mobilx.ui.company.register.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.clarification.ClarificationDetailFragment;

import com.norsavio.mobilx.ui.company.register.CompanyRegisterFragment;
import com.norsavio.mobilx.ui.dashboard.driver.DashboardFragmentTest;
import com.norsavio.mobilx.ui.invoice.FleetManagerSession;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.ui.payment.phone.PaymentCompanyPhoneActivity;
import com.norsavio.mobilx.ui.profile.StandInSession;
import com.norsavio.mobilx.ui.vehicle.register.StandInFleet;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import filter.sheet.SearchBottomSheet;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** A fleet manager adds a company from the main screen; the success sheet's button leads on to the card-phone step. */
@RunWith(RobolectricTestRunner.class)
public class CompanyRegisterTabActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void aRegisteredCompanyLeadsOnToTheCardPhoneStep() throws Exception {
        DashboardFragmentTest.logIn(FleetManagerSession.PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openCompanyRegister();
        Intent opened = shadowOf(main).getNextStartedActivity();
        CompanyRegisterTabActivity register = Robolectric.buildActivity(CompanyRegisterTabActivity.class, opened).setup().get();
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; position 0
        // is the form.
        CompanyRegisterFragment form = (CompanyRegisterFragment) register.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_new_company + ":0");
        // Waits for cities and consent items to load, because the pickers and the consent step
        // read these lists.
        StandInSession.await(() -> !form.getViewModel().getCities().isEmpty() && !form.getViewModel().getConsentItems().isEmpty());

        EditText email = field(form, R.id.til_invoice_email_address);
        StandInSession.type(field(form, R.id.til_corporate_name), "Deniz Lojistik", email);
        StandInSession.type(field(form, R.id.til_vkn), "4765128396", email);
        StandInSession.type(field(form, R.id.til_explicit_address), "Liman Cad. No:3", email);
        StandInSession.type(email, "filo@deniz.example", field(form, R.id.til_vkn));
        pick(field(form, R.id.til_tax_office_city));
        // Tax offices are loaded for the chosen tax city, so the office picker waits for that
        // list. The district picker below waits the same way after the city.
        StandInSession.await(() -> !form.getViewModel().getTaxOffices().isEmpty());
        pick(field(form, R.id.til_tax_office));
        pick(field(form, R.id.til_city));
        StandInSession.await(() -> !form.getViewModel().getDistricts().isEmpty());
        pick(field(form, R.id.til_district));
        StandInSession.click(form.requireView().findViewById(R.id.btn_continue));
        // Continue shows the consent as a dialog fragment in the form's child fragment manager.
        // After agree, the register activity finishing marks the registration as done.
        StandInSession.await(() -> form.getChildFragmentManager().findFragmentByTag(ClarificationDetailFragment.Companion.getTag()) != null);
        DialogFragment consent = (DialogFragment) form.getChildFragmentManager().findFragmentByTag(ClarificationDetailFragment.Companion.getTag());
        StandInSession.click(consent.requireDialog().findViewById(R.id.btn_agree));
        StandInSession.await(register::isFinishing);

        // Delivers the register activity's result code to MainActivity under the intent it
        // started, as the system would; no data intent is needed.
        shadowOf(main).receiveResult(opened, shadowOf(register).getResultCode(), null);
        // MainActivity answers the result with a sheet whose proceed button must be visible.
        StandInSession.await(() -> StandInFleet.lastSheet() != null);
        View proceed = StandInFleet.lastSheet().findViewById(R.id.btn_proceed);
        assertTrue(proceed.isShown());
        StandInSession.click(proceed);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals(PaymentCompanyPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The card-phone screen must be opened with PROCESS_TYPE set to PROCESS_TYPE_ADD.
        assertEquals("PROCESS_TYPE_ADD", next.getStringExtra("PROCESS_TYPE"));
    }

    /** A real identity number whose tenth-digit sum is negative before the remainder (7 - 36) passes the TC field's check. */
    @Test
    public void aValidIdentityNumberPassesTheTcCheck() throws Exception {
        DashboardFragmentTest.logIn(FleetManagerSession.PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openCompanyRegister();
        CompanyRegisterTabActivity register = Robolectric.buildActivity(CompanyRegisterTabActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        CompanyRegisterFragment form = (CompanyRegisterFragment) register.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_new_company + ":0");
        ValidatedInputLayout tc = form.requireView().findViewById(R.id.til_tc);
        // The odd places 1,0,0,0,0 sum to 1, times 7 is 7. The even places 9,9,9,9 sum to 36. 7-36
        // = -29, whose Java remainder is -9, yet the tenth digit is 1 = -29 mod 10 taken
        // non-negative. The eleventh digit 8 is the first ten digits' sum 38 mod 10.
        tc.setText("19090909018");
        assertTrue(tc.validateTckn());
    }

    private static EditText field(CompanyRegisterFragment form, int id) {
        // Typing and clicks go to the EditText inside the layout, reached through its binding.
        return ((ValidatedInputLayout) form.requireView().findViewById(id)).getBinding().etCustom;
    }

    /** Opens a picker field's list, chooses its first row and applies it. */
    private static void pick(View field) throws InterruptedException {
        StandInSession.click(field);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = null;
        // Earlier pickers' sheets stay in the shown-dialog list, so the loop keeps the last
        // SearchBottomSheet that is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof SearchBottomSheet && dialog.isShowing()) sheet = dialog;
        RecyclerView list = StandInSession.rows(sheet.findViewById(R.id.recycler_search));
        // Its result is not used; the call is made so that row 0 exists as a child before it is
        // clicked.
        StandInSession.laidOutRows(list);
        StandInSession.click(list.getChildAt(0));
        StandInSession.click(sheet.findViewById(R.id.btn_apply));
    }
}
