package com.norsavio.mobilx.ui.faq;

import static org.junit.Assert.assertEquals;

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
    @ClassRule
    public static BackendStandInRule backend = new BackendStandInRule();

    @Test
    public void listsTheServedQuestions() throws Exception {
        int served = StandInSession.login("5321112233", "FleetManager", 0).getFaq(null).blockingGet().getData().size();
        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_faq);
        StandInSession.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(served, list.getAdapter().getItemCount());
    }
}
