/*
 * Checks that the boss grid shows every name from R.array.boss_list with a picture, and that
 * tapping a cell starts BossTipActivity with that boss's name.
 */
package com.dravanix.skilltree.Boss;

import android.content.Intent;
import android.widget.ImageView;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.Job.JobListActivityTest;
import com.dravanix.skilltree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BossActivityTest {

    @Test
    public void gridShowsEveryBossWithItsPictureAndATapOpensItsTips() {
        BossActivity activity = Robolectric.buildActivity(BossActivity.class).setup().get();
        String[] bosses = activity.getResources().getStringArray(R.array.boss_list);
        // The array holds 24 names, and each must appear in the grid.
        assertEquals(24, bosses.length);
        List<String> screen = Host.screen(activity);
        // Every visible text after the first one matches the array in order, one per cell.
        assertEquals(Arrays.asList(bosses), screen.subList(1, screen.size()));
        for (int i = 0; i < bosses.length; i++) {
            assertNotNull(bosses[i], ((ImageView) activity.recyclerBoss.getChildAt(i).findViewById(R.id.ivMob)).getDrawable());
        }

        // Taps the cell at index 16; the started intent carries that position's name as
        // "boss_name".
        JobListActivityTest.tap(activity.recyclerBoss, 16);
        Intent next = Host.nextStarted(500);
        assertEquals(BossTipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("스우", next.getStringExtra("boss_name"));
    }
}
