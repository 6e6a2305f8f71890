/*
 * Compares the FAQ screen with what the backend serves. One test fetches the questions through the
 * API client and checks the row count on screen. The other checks that tapping the first question
 * reveals its answer, rendered from HTML. Each test logs in with StandInSession.login before
 * building the screen, so the screen starts with a session.
 */
package com.norsavio.mobilx.ui.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.ui.profile.StandInSession;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendStandInRule;
import tr.com.opet.otobilim.R;

/** The FAQ screen lists the questions the backend serves. */
@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {
    /**
     * One backend is shared by the class's tests.
     */
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void listsTheServedQuestions() throws Exception {
        // The size of the API's list is the expected number of rows.
        int served = StandInSession.login("5321112233", "FleetManager", 0).getFaq(null).blockingGet().getData().size();
        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_faq);
        // Waits until the adapter holds rows before comparing the totals.
        StandInSession.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(served, list.getAdapter().getItemCount());
    }

    /** A tap on a question shows its answer under it. */
    @Test
    public void tapOnAQuestionShowsItsAnswer() throws Exception {
        String answer = StandInSession.login("5321112233", "FleetManager", 0).getFaq(null).blockingGet().getData().get(0).getAnswer();
        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_faq);
        // Waits until rows exist as laid-out views, since getChildAt(0) is null before layout.
        StandInSession.await(() -> StandInSession.laidOutRows(list) > 0);
        // The answer starts hidden.
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_answer).isShown());
        StandInSession.click(list.getChildAt(0).findViewById(R.id.tv_question));
        StandInSession.await(() -> StandInSession.laidOutRows(list) > 0 && list.getChildAt(0).findViewById(R.id.tv_answer).isShown());
        TextView shown = list.getChildAt(0).findViewById(R.id.tv_answer);
        // The answer is served as HTML. fromHtml with flag 0 strips the tags, giving the plain
        // text the TextView shows.
        assertEquals(HtmlCompat.fromHtml(answer, 0).toString(), shown.getText().toString());
    }
}
