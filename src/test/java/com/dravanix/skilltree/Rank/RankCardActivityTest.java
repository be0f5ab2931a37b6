/*
 * Robolectric tests of the rank card reached by tapping a row of the total ranking. They check the
 * card's texts for a character with records and one without, and its save and share buttons. These
 * ask for both storage permissions, write a JPEG into the SkillTree folder of external storage and
 * offer it through a chooser with a fileprovider URI. cardOf drives the ranking to its first row,
 * captures the intent that tap starts and builds the card from it, so each test begins on a loaded
 * card.
 */
package com.dravanix.skilltree.Rank;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankCardActivityTest {
    /**
     * Both storage permissions, in the order the card is expected to request them;
     * assertArrayEquals also checks that order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        Host.startServers();
    }

    @Test
    public void tappingARowShowsTheCardWhichSavesAndSharesItsImage() {
        RankCardActivity card = cardOf(null);
        List<String> screen = Host.screen(card);
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("검은마법사", "275", "전사 | 히어로", "3,210", "아케인",
                "62층\n12분 0초", "그랜드마스터 Ⅱ\nLv.8,500", "45층\n25분 0초")));

        card.findViewById(R.id.btnSave).performClick();
        Host.run(300);
        // Save at first only requests the permissions. The toast and file are checked only after
        // the shadow grants them and the callback is replayed with request code 100.
        assertArrayEquals(STORAGE, shadowOf(card).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        card.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Host.run(300);
        assertEquals("이미지를 저장하였습니다.", ShadowToast.getTextOfLatestToast());
        // Exactly one file is expected, so a second save within the same test would break this
        // count.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "SkillTree").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg") && saved[0].length() > 0);

        card.findViewById(R.id.btnShare).performClick();
        // Share is expected to open a chooser wrapping an ACTION_SEND intent. The stream's path is
        // read back as a file to show it points at the non-empty saved image.
        Intent chooser = Host.nextStarted(1000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dravanix.skilltree.fileprovider", stream.getAuthority());
        assertTrue(new File(stream.getPath()).length() > 0);
    }

    @Test
    public void aCharacterWithoutRecordsShowsDashesAndARefusedPermissionLeadsToTheSettings() {
        RankCardActivity card = cardOf("뉴비");
        List<String> screen = Host.screen(card);
        // With no records, three figures are shown as a lone dash each.
        assertEquals(3, screen.stream().filter("-"::equals).count());
        assertTrue(screen.containsAll(Arrays.asList("뉴비", "35", "초보자 | 초보자", "5")));

        card.findViewById(R.id.btnShare).performClick();
        Host.run(300);
        // Denying both permissions should toast the request and then open this app's details
        // settings page.
        card.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("이미지 저장을 위해 권한을 허용해주세요.", ShadowToast.getTextOfLatestToast());
        Intent settings = Host.nextStarted(1000);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.dravanix.skilltree", settings.getDataString());
    }

    @Test
    public void aSaveThatCannotWriteTheImageReportsTheErrorAndSharesNothing() throws Exception {
        RankCardActivity card = cardOf(null);
        File folder = new File(Environment.getExternalStorageDirectory(), "SkillTree");
        // mkdirs creates the storage root and createNewFile puts a plain file at the SkillTree
        // path. The non-short-circuit | runs both calls, and the assertion holds if either created
        // something.
        assertTrue(folder.getParentFile().mkdirs() | folder.createNewFile()); // a file where the folder must go
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);

        card.findViewById(R.id.btnSave).performClick();
        Host.run(300);
        assertEquals("이미지를 저장하는 중 오류가 발생하였습니다.", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.btnShare).performClick();
        // A null from nextStarted within 500 means share started nothing after the failed save.
        assertNull(Host.nextStarted(500));
    }

    /** Taps the first row of the total ranking (searched by name when given) and opens the card it starts. */
    static RankCardActivity cardOf(String name) {
        TotalRankActivity ranking = Robolectric.buildActivity(TotalRankActivity.class).setup().get();
        // search is TotalRankActivityTest's helper, so a given name narrows the list before its
        // first row is tapped.
        if (name != null) TotalRankActivityTest.search(ranking, name);
        RecyclerView list = ranking.findViewById(R.id.recyclerTotalRank);
        list.getChildAt(0).findViewById(R.id.contextView).performClick();
        Intent intent = Host.nextStarted(1000);
        assertEquals(RankCardActivity.class.getName(), intent.getComponent().getClassName());
        RankCardActivity card = Robolectric.buildActivity(RankCardActivity.class, intent).setup().get();
        // Lets the card load and bind its data before the callers read its screen.
        Host.run(500);
        return card;
    }
}
