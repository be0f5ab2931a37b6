/*
 * Checks that the drawer's dojang entry starts DojangActivity, that the screen lists the ranking
 * served by the servers Host starts, with ten names, and that the close button finishes it.
 */
package com.dravanix.skilltree.Boss;

import android.content.Intent;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.TotalRankActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DojangActivityTest {

    @Before
    public void setUp() {
        Host.startServers();
    }

    @Test
    public void drawerEntryShowsTheDojangRankingAndCloses() {
        // fromDrawer from the ranking tests hands back the intent that the drawer item with this
        // label starts.
        Intent intent = TotalRankActivityTest.fromDrawer("무릉도장");
        assertEquals(DojangActivity.class.getName(), intent.getComponent().getClassName());
        DojangActivity dojang = Robolectric.buildActivity(DojangActivity.class, intent).setup().get();
        // A full second of idling lets the ranking request be answered before the first eight
        // screen texts, the title and first entry, are compared.
        Host.run(1000);
        assertEquals(Arrays.asList("무릉도장", "1위", "+2", "검은마법사", "전사 | 히어로", "Lv.275", "62층", "12분 0초"),
                Host.screen(dojang).subList(0, 8));
        assertEquals(10, TotalRankActivityTest.names(dojang).size());
        TotalRankActivityTest.click(dojang, R.id.btnClose); // idles too, so ButterKnife takes clicks again
        assertTrue(dojang.isFinishing());
    }
}
