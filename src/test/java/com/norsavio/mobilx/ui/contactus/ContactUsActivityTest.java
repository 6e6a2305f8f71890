package com.norsavio.mobilx.ui.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norsavio.mobilx.ui.profile.StandInSession;
import com.norsavio.mobilx.utils.CustomTextInputLayout;
import com.norsavio.mobilx.utils.MobileUtils;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** Contact us: the call centre's number is shown whole; a subject picked from the served list and a message are sent as a contact form, whose answer gives the success message. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void formIsSentWithThePickedSubject() throws Exception {
        Object upload = StandInSession.login("5321112233", "VehicleDriver", 0).getSettings().blockingGet().getData().getFileUploadSettings();
        // The settings are written as JSON under FILE_UPLOAD_SETTINGS. commit() writes
        // synchronously, so the value is in the preferences before the activity is built.
        MobileUtils.getSessionPrefs(RuntimeEnvironment.getApplication()).edit().putString("FILE_UPLOAD_SETTINGS", new Gson().toJson(upload)).commit();
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        CustomTextInputLayout subject = activity.findViewById(R.id.til_subject);
        // A click listener on the subject field is the sign that it can open its sheet.
        StandInSession.await(() -> subject.getBinding().etCustom.hasOnClickListeners());

        StandInSession.click(subject.getBinding().etCustom);
        Dialog sheet = null;
        // The sheet is found by its search list; the last shown dialog that has one is used.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(R.id.recycler_search) != null) sheet = shown;
        RecyclerView subjects = StandInSession.rows(sheet.findViewById(R.id.recycler_search));
        // Any non-zero count will do, since only the first subject is picked.
        StandInSession.await(() -> StandInSession.laidOutRows(subjects) > 0);
        StandInSession.click(subjects.getChildAt(0).findViewById(R.id.item_layout));
        StandInSession.click(sheet.findViewById(R.id.btn_apply));
        EditText message = activity.findViewById(R.id.et_message);
        message.setText("Fatura adresi guncellenmeli");
        // The message field takes focus before continue, as it would after typing.
        message.requestFocus();
        StandInSession.click(activity.findViewById(R.id.btn_continue));
        StandInSession.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getStringExtra("MESSAGE_RES_ID").isEmpty());
        // Compared exactly, with the trailing space included.
        assertEquals("444 12 34 ", ((TextView) activity.findViewById(R.id.layout_call_center).findViewById(R.id.tv_desc)).getText().toString());
    }
}
