/*
 * Runs MainActivity with a saved job and class and checks the tab row, each page's skill list, the
 * skill info and effect dialogs, the drawer entries, and the chat and GM state read from the
 * database. start saves the choices, builds the activity and waits 800 ms; list finds the pager
 * page being shown, skills reads its row names, and background gives the drawable resource behind
 * a row's level. chatServerOpen and isGM are static, so they keep their values from one test to
 * the next and are reset before each test.
 */
package com.dravanix.skilltree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravanix.skilltree.Chat.DTO.ChatServer;
import com.dravanix.skilltree.Chat.DTO.MapleGM;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.dravanix.skilltree.Job.JobActivityTest.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.startServers();
        FirebaseDatabase.resetForTest();
        // Reset here because a previous test's activity may have left them set.
        MainActivity.chatServerOpen = false;
        MainActivity.isGM = false;
    }

    @Test
    public void dualBladeGetsItsPlusTabsAndOpensAtTheSavedClass() {
        MainActivity activity = start("듀얼블레이드", "2.5차");
        ViewPager pager = activity.findViewById(R.id.container);
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        // Skipping the first visible text leaves the nine tab labels; 듀얼블레이드 gets the two plus
        // tabs Ⅰ+ and Ⅱ+.
        assertEquals(asList("Ⅰ", "Ⅰ+", "Ⅱ", "Ⅱ+", "Ⅲ", "Ⅳ", "H", "Ⅴ", "P"), Host.screen(activity).subList(1, 10));
        // The saved class 2.5차 must open tab index 3, Ⅱ+, and the pager and the tab row must agree
        // on it.
        assertTrue(pager.getCurrentItem() == 3 && tabs.getChildAt(3).isSelected());
        assertEquals(asList("슬래시 스톰", "플래시 뱅"), skills(activity));

        // Clicking the tab at index 8, P, must switch the pager to that page's skills.
        tabs.getChildAt(8).performClick();
        assertEquals(asList("디센트 샤프아이즈", "디센트 하이퍼 바디", "로프 커넥트"), skills(activity));
        pager.setCurrentItem(1); // as a swipe
        // Swiping the pager must move the tab selection along with it.
        assertTrue(tabs.getChildAt(1).isSelected());
        assertEquals(asList("트리플 스탭", "카타라 마스터리"), skills(activity));
    }

    @Test
    public void beginnerJobGetsTheZeroTabAndHyperRowsShowTheirKinds() {
        MainActivity activity = start("팬텀", "하이퍼");
        // 팬텀 gets a 0 tab in front and no plus tabs, so only eight labels follow the first text.
        assertEquals(asList("0", "Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "H", "Ⅴ", "P"), Host.screen(activity).subList(1, 9));
        assertEquals(asList("얼티밋 드라이브 - 리인포스", "템페스트 오브 카드 - 리인포스", "자유분배", "헤븐즈 도어"), skills(activity));
        RecyclerView list = list(activity);
        // Rows 0, 2 and 3 use three different level backgrounds; row 2 is 자유분배.
        assertEquals(asList(R.drawable.roundcorner_passive, R.drawable.roundcorner_trans, R.drawable.roundcorner_active),
                asList(background(list, 0), background(list, 2), background(list, 3)));
        tap(list, 2); // 자유분배 has nothing to show
        assertNull(ShadowDialog.getLatestDialog());
        // No AD_Watch key is written, since no interstitial ever loads in this setup.
        assertFalse(activity.getSharedPreferences("settings", 0).contains("AD_Watch")); // no interstitial ever loads
    }

    @Test
    public void tappingASkillShowsItsInfoAndItsEffect() {
        MainActivity activity = start("히어로", "4차");
        assertEquals(asList("레이징 블로우", "어드밴스드 콤보", "인사이징"), skills(activity));
        RecyclerView list = list(activity);
        // Only the first row uses the master background, and only that row shows its effect
        // button.
        assertEquals(R.drawable.roundcorner_master, background(list, 0));
        assertNotEquals(R.drawable.roundcorner_master, background(list, 2));
        assertTrue(list.getChildAt(0).findViewById(R.id.skill_eft).isShown() && !list.getChildAt(1).findViewById(R.id.skill_eft).isShown());

        tap(list, 0);
        Dialog info = ShadowDialog.getLatestDialog();
        List<String> screen = Host.screen(activity);
        assertTrue(screen.toString(), screen.containsAll(asList("레이징 블로우", "[마스터 레벨 : 30]",
                "주위의 적을 휩쓸어 공격한다.\n최대 8명을 공격한다.", "선행 스킬 : 콤보 어택 레벨 20 이상",
                "관련 스킬 : 레이징 블로우 - 리인포스\n관련 스킬 : 레이징 블로우 - 보너스 어택")));
        // skill_detail expands the info dialog with the per-level text.
        info.findViewById(R.id.skill_detail).performClick();
        Host.run(100);
        assertTrue(Host.screen(activity).contains("[30레벨]\nMP 20 소비, 최대 8명을 데미지 300%로 5번 공격"));

        info.findViewById(R.id.skill_eft).performClick();
        Host.run(300);
        Dialog effect = ShadowDialog.getLatestDialog();
        // Opening the effect closes the info dialog, so the effect dialog is now the latest one.
        assertTrue(!info.isShowing() && effect.findViewById(R.id.effect).isShown());
        effect.findViewById(R.id.effect).performClick();
        Host.run(100);
        // A click on the effect view closes its dialog.
        assertFalse(effect.isShowing());
    }

    @Test
    public void drawerEntriesStartWhatTheyName() {
        MainActivity activity = start("히어로", "1차");
        String[] menu = activity.getResources().getStringArray(R.array.drawer_menu);
        // started follows drawer order; null marks the one entry checked by the data string of a
        // view intent instead of a class name.
        String[] started = {"Notice.NoticeActivity", "Job.JobListActivity", "Boss.BossActivity", "Hunt.HuntActivity",
                "Tips.TipsActivity", "DPM.DPMActivity", "Rank.TotalRankActivity", "Boss.DojangActivity",
                "Kakao.LoginActivity", "Kakao.LoginActivity", null, "Setting.SettingActivity"};
        // Index i is both the drawer position and the index into started, so both arrays must keep
        // the same order.
        for (int i = 0; i < menu.length; i++) {
            openDrawer(activity);
            assertTrue(Host.screen(activity).containsAll(asList(menu)));
            tap(activity.findViewById(R.id.recyclerMenu), i);
            // Choosing an entry must close the drawer before the next screen starts.
            assertFalse(activity.findViewById(R.id.drawer).isShown());
            Intent next = Host.nextStarted(100);
            // The menu text is the failure message, so a mismatch names the entry that failed.
            assertEquals(menu[i], started[i] == null ? "http://pf.kakao.com/_example" : "com.dravanix.skilltree." + started[i],
                    started[i] == null ? next.getDataString() : next.getComponent().getClassName());
        }
        openDrawer(activity);
        // The character image opens JobInfoActivity for the saved job, 히어로.
        activity.findViewById(R.id.ivCharacter).performClick();
        Host.run(100);
        Intent job = Host.nextStarted(100);
        assertEquals("com.dravanix.skilltree.Job.JobInfoActivity", job.getComponent().getClassName());
        assertEquals("히어로", job.getStringExtra("name"));
        openDrawer(activity);
        activity.findViewById(R.id.btnHome).performClick();
        Host.run(100);
        assertEquals("com.dravanix.skilltree.Job.JobActivity", Host.nextStarted(100).getComponent().getClassName());
        // Home goes back to the job picker and finishes MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatRoomAndGameMasterFollowTheDatabase() {
        // User id 7 is saved so that the first GM entry below matches this user.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putLong("kakao_userID", 7).commit();
        DatabaseReference server = FirebaseDatabase.getInstance().getReference("chat_server").child("server");
        ChatServer chat = new ChatServer();
        chat.setOpen("false");
        server.setValue(chat);
        MapleGM gm = new MapleGM();
        gm.setUserid(7);
        FirebaseDatabase.getInstance().getReference("maplegm").push().setValue(gm);
        gm.setUserid(8);
        DatabaseReference other = FirebaseDatabase.getInstance().getReference("maplegm").push();
        other.setValue(gm); // another GM, listed after the user
        MainActivity activity = start("히어로", "1차");
        // isGM must already be true by the time start has run the looper.
        assertTrue(MainActivity.isGM);
        gm.setUserid(9);
        // The other entry changes from 8 to 9, and isGM must stay true because the user's own
        // entry still holds 7.
        other.setValue(gm);
        Host.run(100);
        assertTrue(MainActivity.isGM);
        openDrawer(activity);
        tap(activity.findViewById(R.id.recyclerMenu), 9); // 채팅방
        // With the server closed, the chat entry starts nothing and shows the closed-server dialog
        // instead.
        assertNull(Host.nextStarted(100));
        assertTrue(Host.screen(activity).contains("채팅 서버가 닫혀있습니다."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Once the database marks the server open, the same drawer entry must start ChatActivity.
        chat.setOpen("true");
        server.setValue(chat);
        openDrawer(activity);
        tap(activity.findViewById(R.id.recyclerMenu), 9);
        assertEquals("com.dravanix.skilltree.Chat.ChatActivity", Host.nextStarted(100).getComponent().getClassName());
    }

    static MainActivity start(String job, String jobClass) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("Select_Division", "모험가")
                .putString("Select_Job", job).putString("Select_Class", jobClass).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.run(800); // past the delay before the saved class's page is shown
        return activity;
    }

    static void openDrawer(MainActivity activity) {
        activity.findViewById(R.id.btnMenu).performClick();
        Host.run(100);
    }

    // The skill list of the page the pager shows.
    static RecyclerView list(MainActivity activity) {
        Host.run(100);
        ViewPager pager = activity.findViewById(R.id.container);
        for (int i = 0; ; i++) {
            // A ViewPager also keeps neighbouring pages as children, so the shown child is
            // searched for rather than taken at the current index.
            if (pager.getChildAt(i).isShown()) return pager.getChildAt(i).findViewById(R.id.skilltree_list);
        }
    }

    static List<String> skills(MainActivity activity) {
        RecyclerView list = list(activity);
        List<String> names = new ArrayList<>();
        // Only laid-out rows are children, so the names cover the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.skill_name)).getText().toString());
        }
        return names;
    }

    // The drawable resource behind a row's level.
    static int background(RecyclerView list, int row) {
        // The shadow gives the resource id the drawable was created from, so rows are compared by
        // resource, not by drawable object.
        return shadowOf(list.getChildAt(row).findViewById(R.id.skill_level).getBackground()).getCreatedFromResId();
    }
}
