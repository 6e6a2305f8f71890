/*
 * Opens the consent list the way sign-up does, with FROM set to RegisterUser, and waits for its
 * four rows. It opens the first row's consent by invoking the clickable span in its title,
 * switches on the second row and submits. The SEL_PERMISSIONS result must hold only IYSETKText,
 * the second row's code name.
 */
package com.norsavio.mobilx.ui.clarification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;

import app.clarification.ClarificationDetailFragment;
import com.norsavio.mobilx.ui.profile.StandInSession;
import java.time.Duration;
import java.util.Collections;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** Consent list of the sign-up: a consent's title in its text opens the consent; the switched-on consents go back to the caller by code name. */
@RunWith(RobolectricTestRunner.class)
public class ClarificationListActivityTest {
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void checkedConsentIsReturned() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClarificationListActivity.class).putExtra("FROM", "RegisterUser");
        ClarificationListActivity activity = Robolectric.buildActivity(ClarificationListActivity.class, intent).setup().get();
        RecyclerView list = StandInSession.rows(activity.findViewById(R.id.recycler_consent));
        // getChildAt below needs the rows laid out, so the test waits for all four.
        StandInSession.await(() -> StandInSession.laidOutRows(list) == 4);

        TextView terms = list.getChildAt(0).findViewById(R.id.tv_title);
        // Advances the main looper's clock by a second and runs the work that becomes due, before
        // the title's spans are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // Runs the work the span click queued, so the detail fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ClarificationDetailFragment.Companion.getTag()));
        ((CompoundButton) list.getChildAt(1).findViewById(R.id.switch_clarification)).setChecked(true);
        StandInSession.click(activity.findViewById(R.id.btn_agree_and_sign_up));

        // The first row was only opened, never switched on, so the returned list is exactly the
        // second row's code name.
        assertEquals(Collections.singletonList("IYSETKText"), shadowOf(activity).getResultIntent().getStringArrayListExtra("SEL_PERMISSIONS"));
    }
}
