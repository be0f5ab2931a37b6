/*
 * Robolectric test that builds the tips screen, reads its visible text through Host.screen, and
 * checks the heading and the first and last tips. It also checks that a tip without a picture
 * hides its image, then clicks close and expects the activity to finish.
 */
package com.dravanix.skilltree.Tips;

import android.view.View;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TipsActivityTest {

    @Test
    public void listsEveryTipWithItsTextAndCloses() {
        TipsActivity activity = Robolectric.buildActivity(TipsActivity.class).setup().get();
        List<String> screen = Host.screen(activity);
        // One heading plus a title and a text for each of six tips: 1 + 6 × 2 = 13 entries.
        assertEquals(1 + 6 * 2, screen.size());
        assertEquals(Arrays.asList("꿀팁모음", "몬스터파크 매일 돌기",
                "몬스터파크는 하루 2번 무료로 입장할 수 있습니다.\n레벨에 맞는 던전을 돌면 경험치를 많이 얻습니다."), screen.subList(0, 3));
        // Entries 11 and 12 are the sixth tip's title and text, because tip k starts at 1 + 2 × (k
        // − 1).
        assertEquals(Arrays.asList("링크 스킬 레벨", "같은 링크를 가진 캐릭터를 더 키우면 링크 스킬 레벨이 올라갑니다."), screen.subList(11, 13));
        // tips without a picture ("0") show no image
        assertEquals(View.GONE, activity.recyclerTips.getChildAt(0).findViewById(R.id.ivImage).getVisibility());

        activity.btnClose.performClick();
        Host.run(100);
        assertTrue(activity.isFinishing());
    }
}
