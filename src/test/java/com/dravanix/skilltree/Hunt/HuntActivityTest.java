/*
 * Drives HuntActivity under Robolectric against the loopback replacement servers and reads each
 * list row back as visible text. The first page must show twelve texts, four rows of three: level,
 * place and monsters. Switching buttons must change which grounds are listed. A tap on a row's
 * container hides its monster text and a second tap brings it back. Every check goes through
 * Host.screen, so a text counts only while its view is shown.
 */
package com.dravanix.skilltree.Hunt;

import android.view.View;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HuntActivityTest {

    @Before
    public void setUp() {
        // startServers returns at once when the backend already exists, so calling it before every
        // test starts the servers only once per JVM.
        Host.startServers();
    }

    private static List<String> rows(HuntActivity activity) {
        List<String> screen = Host.screen(activity);
        // Dropping the first four texts leaves only row texts; with twelve left, texts 9 to 11 are
        // the fourth row.
        return screen.subList(4, screen.size()); // after the title and the three buttons
    }

    @Test
    public void showsTheSelectedButtonsGroundsAndFoldsTheirMonsters() {
        HuntActivity activity = Robolectric.buildActivity(HuntActivity.class).setup().get();
        List<String> rows = rows(activity);
        assertEquals(12, rows.size());
        assertEquals(Arrays.asList("Lv.200", "소멸의 여로 : 동굴 아랫길", "동굴 속 자쿰, 웅크린 자쿰"), rows.subList(0, 3));

        activity.findViewById(R.id.btnDiv3).performClick();
        // Running the looper lets the button's reload reach the layout before the texts are read
        // again.
        Host.run(100);
        rows = rows(activity);
        assertEquals(12, rows.size());
        assertEquals(Arrays.asList("Lv.250", "세르니움 : 세르니움 광장", "세르니움 경비병"), rows.subList(9, 12));
        // a divider between rows, none after the last
        assertEquals(View.VISIBLE, activity.recyclerHunt.getChildAt(2).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, activity.recyclerHunt.getChildAt(3).findViewById(R.id.divider).getVisibility());

        activity.findViewById(R.id.btnDiv2).performClick();
        Host.run(100);
        // The first row's view is held so that both clicks below go to the same row.
        View row = activity.recyclerHunt.getChildAt(0);
        assertEquals(Arrays.asList("Lv.200", "소멸의 여로 : 풍화된 기쁨의 땅", "기쁨의 에르다스"), rows(activity).subList(0, 3));

        row.findViewById(R.id.container).performClick();
        Host.run(300);
        // Once the row is folded its monster text is not shown, so the third visible text is the
        // next one on screen, "Lv.215".
        assertEquals(Arrays.asList("Lv.200", "소멸의 여로 : 풍화된 기쁨의 땅", "Lv.215"), rows(activity).subList(0, 3));
        row.findViewById(R.id.container).performClick();
        Host.run(300);
        // A second click shows the monster text again in the same place.
        assertEquals("기쁨의 에르다스", rows(activity).get(2));
    }
}
