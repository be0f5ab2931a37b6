/*
 * Checks the DPM ranking screen against the servers Host starts. It compares the ranked jobs and
 * their percentages, then opens the notice dialog twice: once to check that its finish button
 * starts nothing, once to check that its other button starts a view intent for the notice page.
 */
package com.dravanix.skilltree.DPM;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DPMActivityTest {
    @Before
    public void servers() {
        Host.startServers();
    }

    @Test
    public void jobsByDpmAndTheNoticeLinkOpensItsPage() {
        DPMActivity activity = Robolectric.buildActivity(DPMActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerDPM);
        // Polls up to 100 times at 100 ms until the list has rows, since the ranking only arrives
        // from the server after setup.
        for (int t = 0; t < 100 && list.getChildCount() == 0; t++) Host.run(100);
        // Rows show rank, job and percentage from highest to lowest.
        assertEquals(Arrays.asList("DPM순위", "1위", "캡틴", "110.3%", "2위", "제로", "107.8%", "3위", "듀얼블레이드", "104.5%",
                "4위", "히어로", "100%", "5위", "팬텀", "96.2%", "6위", "아란", "92.1%", "7위", "비숍", "78.4%"),
                Host.screen(activity));

        activity.findViewById(R.id.btnNotice).performClick();
        Host.run(100);
        assertTrue(Host.screen(activity).contains("DPM 순위 안내"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFinish).performClick();
        // The finish button closes the dialog without starting anything, so no started intent
        // turns up.
        assertNull(Host.nextStarted(300));

        // The dialog is opened again because finishing closed it.
        activity.findViewById(R.id.btnNotice).performClick();
        Host.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBlog).performClick();
        // The blog button starts an ACTION_VIEW intent whose data is the notice page's URL.
        Intent page = Host.nextStarted(500);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://blog.example/dpm-notice", page.getDataString());
    }
}
