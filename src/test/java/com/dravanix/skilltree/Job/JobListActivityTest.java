/*
 * Checks that JobListActivity's grid shows every name from eight string arrays, in array order,
 * and that a tap starts JobInfoActivity with that name. tap scrolls toward the item, sends a DOWN
 * and an UP at its centre through the list's touch listeners, and runs the looper on both sides.
 * It uses the adapter position as a child index, which works here because the test expects all 43
 * items to be laid out as children.
 */
package com.dravanix.skilltree.Job;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JobListActivityTest {

    /** Taps the item at this adapter position as a finger would, through the list's item touch listeners. */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.run(100);
        View item = list.getChildAt(position);
        // Centre taken from the two edges: left 0 and right 300 give x = 150 before the scroll
        // offset is taken off.
        float x = (item.getLeft() + item.getRight()) / 2f - list.getScrollX();
        float y = (item.getTop() + item.getBottom()) / 2f - list.getScrollY();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            list.dispatchTouchEvent(event);
            // Each event is recycled after dispatch, returning it to the pool that
            // MotionEvent.obtain draws from.
            event.recycle();
        }
        Host.run(100);
    }

    @Test
    public void gridShowsEveryJobOfTheEightArraysAndATapOpensItsInfo() {
        JobListActivity activity = Robolectric.buildActivity(JobListActivity.class).setup().get();
        List<String> expected = new ArrayList<>();
        for (int id : new int[]{R.array.jobs_adventurer, R.array.jobs_cygnus, R.array.jobs_hero, R.array.jobs_resistance,
                R.array.jobs_noba, R.array.jobs_lev, R.array.jobs_anima, R.array.jobs_etc}) {
            expected.addAll(Arrays.asList(activity.getResources().getStringArray(id)));
        }
        // Forty-three is the total of the eight arrays, so a change to any of them changes this
        // count.
        assertEquals(43, expected.size());
        List<String> screen = Host.screen(activity);
        // The first visible text is not a job name; every text after it must match the names in
        // array order.
        assertEquals(expected, screen.subList(1, screen.size()));
        RecyclerView grid = activity.findViewById(R.id.recyclerJob);
        // The last item's icon is shown, so all 43 items are laid out as children, which tap
        // relies on.
        assertTrue(grid.getChildAt(42).findViewById(R.id.job_icon).isShown());

        // Position 33 is in the second half of the grid, so the tap also covers an item that is
        // not on the first screen.
        tap(grid, 33); // 제논, below the first screenful
        Intent next = Host.nextStarted(500);
        assertEquals(JobInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("제논", next.getStringExtra("name"));
    }
}
