/*
 * Robolectric test of the notice screen. It starts the servers before each test and waits for the
 * notice list to fill. It checks that titles and timestamps come newest first, then taps the first
 * title twice to unfold and fold its text.
 */
package com.dravanix.skilltree.Notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    @Before
    public void servers() {
        Host.startServers();
    }

    @Test
    public void noticesNewestFirstAndATapUnfoldsItsText() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notice_list);
        // Polls at most 100 times, calling Host.run(100) each round, and stops as soon as the list
        // has a row, so a slow load is waited for rather than failed.
        for (int t = 0; t < 100 && list.getChildCount() == 0; t++) Host.run(100);
        assertEquals(Arrays.asList("공지사항", "DPM 순위 갱신", "2019-03-05 09:00:00", "자유게시판 이용 안내", "2019-02-01 12:30:00",
                "스킬나무 1.0 업데이트", "2019-01-10 10:00:00"), Host.screen(activity));

        View first = list.getChildAt(0);
        first.findViewById(R.id.titleView).performClick();
        Host.run(300);
        assertTrue(Host.screen(activity).contains("최신 패치 기준으로 DPM 표를 갱신했습니다."));

        first.findViewById(R.id.titleView).performClick();
        Host.run(300);
        assertFalse(first.findViewById(R.id.contextView).isShown());
    }
}
