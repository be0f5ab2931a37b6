/*
 * Robolectric tests of the ranking screen, plus helpers other tests reuse. The category menu swaps
 * the ranking and its title. The search button opens a panel whose world and job spinners, week
 * and bracket buttons and name field narrow the list. 더보기 under the last row appends the next
 * page, and a history list re-runs or deletes earlier names. Results are read back as one text per
 * bound row, so every check runs on what the RecyclerView shows. fromDrawer reaches the screen
 * from MainActivity's drawer with a real touch.
 */
package com.dravanix.skilltree.Rank;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.DTO.TotalRank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TotalRankActivityTest {
    /**
     * Toast expected when a search or a next page returns no rows.
     */
    static final String NONE = "검색 결과가 없습니다.";
    /**
     * The four reboot-world characters in ranking order, which a 리부트 search is expected to return
     * in every category.
     */
    static final List<String> REBOOT = asList("리부트용사", "리부트궁수", "리부트도적", "리부트해적");

    @Before
    public void setUp() {
        Host.startServers();
    }

    @Test
    public void totalRankingFromTheDrawerListsMoreRowsAndSearchesByName() {
        Intent intent = fromDrawer("종합랭킹");
        assertEquals(TotalRankActivity.class.getName(), intent.getComponent().getClassName());
        TotalRankActivity a = Robolectric.buildActivity(TotalRankActivity.class, intent).setup().get();
        // The first twelve texts are the title, the category button, the first row's texts and the
        // start of the second row.
        assertEquals(asList("종합랭킹", "분류", "1위", "+2", "검은마법사", "전사 | 히어로", "Lv.275", "3,210", "아케인", "2위", "+6", "리부트용사"),
                Host.screen(a).subList(0, 12));
        // A page holds ten rows and more appends rather than replaces, so indexes 10 and 11 are
        // the second page's first two names.
        assertEquals(10, names(a).size());
        more(a);
        assertEquals(asList("시드도전", "아란장인"), names(a).subList(10, 12));
        search(a, "메이플");
        assertEquals(asList("메이플짱"), names(a));
        more(a); // the search's next page, not the whole ranking's
        assertEquals(asList("메이플짱"), names(a));
        // The name search keeps the character's place in the whole ranking, 3위, instead of
        // numbering results from 1.
        assertEquals(asList("3위"), col(a, R.id.tvRank));
        click(a, R.id.fabSearch);
        assertEquals(asList("메이플"), history(a));
    }

    @Test
    public void rankingIsByLevelToItsEndAndWorldAndJobNarrowIt() {
        TotalRankActivity a = Robolectric.buildActivity(TotalRankActivity.class).setup().get();
        more(a);
        more(a);
        // Three pages give 25 rows; the last four are read by index to check the tail of the
        // ranking.
        assertEquals(asList("은월이", "엔버소녀", "빛과어둠", "뉴비"), names(a).subList(21, 25));
        more(a);
        // The fourth page is empty, so the toast appears and the list keeps its 25 rows.
        assertEquals(NONE, ShadowToast.getTextOfLatestToast());
        assertEquals(25, names(a).size());

        click(a, R.id.fabSearch);
        pick(a, R.id.spWorld, 5); // 스카니아
        pick(a, R.id.spJob, 2);   // 전사
        click(a, R.id.btnSearch);
        assertEquals(asList("검은마법사"), names(a));
        click(a, R.id.fabSearch);
        // Switching to the reboot worlds replaces the world spinner's entries, so position 1
        // further down is 리부트2.
        click(a, R.id.btnRebootWorld); // its worlds: 전체, 리부트2, 리부트
        // The job spinner goes back to position 0 so the earlier 전사 filter stops narrowing the
        // list.
        pick(a, R.id.spJob, 0);
        click(a, R.id.btnSearch);
        assertEquals(REBOOT, names(a));
        click(a, R.id.fabSearch);
        pick(a, R.id.spWorld, 1);
        click(a, R.id.btnSearch);
        assertEquals(asList("리부트도적", "리부트해적"), names(a));
        assertEquals(asList("1위", "2위"), col(a, R.id.tvRank));

        search(a, "리부트"); // kept with 리부트2; a search in 스카니아 follows, then the kept one is tapped
        click(a, R.id.fabSearch);
        click(a, R.id.btnCommonWorld);
        pick(a, R.id.spWorld, 5);
        click(a, R.id.btnSearch);
        click(a, R.id.fabSearch);
        ((RecyclerView) a.findViewById(R.id.recyclerSearch)).getChildAt(0).findViewById(R.id.tvSearch).performClick();
        Host.run(1000);
        assertEquals(asList("리부트도적", "리부트해적"), names(a));
        click(a, R.id.fabSearch); // the world list is the reboot one again
        click(a, R.id.btnSearch);
        assertEquals(REBOOT, names(a));
    }

    @Test
    public void searchHistoryKeepsEachNameOnceSearchesAgainOnTapAndForgetsDeletedNames() {
        TotalRankActivity a = Robolectric.buildActivity(TotalRankActivity.class).setup().get();
        // 메이플 is searched twice and 없는캐릭터 finds nothing. The history check below expects one entry
        // for 메이플 and no entry for the failed name.
        for (String name : asList("메이플", "리부트", "메이플", "없는캐릭터")) search(a, name);
        assertEquals(NONE, ShadowToast.getTextOfLatestToast());
        click(a, R.id.fabSearch);
        assertEquals(asList("메이플", "리부트"), history(a));
        ((RecyclerView) a.findViewById(R.id.recyclerSearch)).getChildAt(1).findViewById(R.id.tvSearch).performClick();
        Host.run(1000);
        // Tapping an entry hides the search panel and runs that name's search.
        assertEquals(View.GONE, a.findViewById(R.id.searchView).getVisibility());
        assertEquals(REBOOT, names(a));

        click(a, R.id.fabSearch);
        // findViewById on the list returns the first row's delete button, which here removes 메이플.
        a.findViewById(R.id.recyclerSearch).findViewById(R.id.btnDelete).performClick();
        Host.run(300);
        assertEquals(asList("리부트"), history(a));
        // A fresh activity shows the same history, so deletions outlive the activity that made
        // them.
        TotalRankActivity again = Robolectric.buildActivity(TotalRankActivity.class).setup().get();
        click(again, R.id.fabSearch);
        assertEquals(asList("리부트"), history(again));
    }

    @Test
    public void categoryMenuShowsEachRankingWithItsTitleListPagingSearchAndCard() {
        TotalRankActivity a = Robolectric.buildActivity(TotalRankActivity.class).setup().get();
        // e[0] is the menu button and e[1] the title. e[2] is the first row's name, and e[3] with
        // e[4] are the figure's view and text. e[5] is the row count after two more pages.
        Object[][] entries = { // with their first row's name and figure, and how many are on them
                {R.id.btnUnion, "유니온랭킹", "유니온왕", R.id.tvUnionLevel, "Lv.8,800", 24},
                {R.id.btnAchievement, "업적랭킹", "유니온왕", R.id.tvPoint, "33,000", 25},
                {R.id.btnPop, "인기도랭킹", "검은마법사", R.id.tvPopular, "3210", 25},
                {R.id.btnDojang, "무릉도장랭킹", "검은마법사", R.id.tvFloor, "62층", 24},
                {R.id.btnSeed, "더시드랭킹", "시드도전", R.id.tvFloor, "50층", 20},
                {R.id.btnTotal, "종합랭킹", "검은마법사", R.id.tvLevel, "Lv.275", 25}};
        for (Object[] e : entries) {
            click(a, R.id.btnCategory);
            assertEquals(View.VISIBLE, a.findViewById(R.id.menuView).getVisibility());
            click(a, (Integer) e[0]);
            assertEquals(View.GONE, a.findViewById(R.id.menuView).getVisibility());
            assertEquals(e[1], ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(e[2], names(a).get(0));
            assertEquals(e[4], col(a, (Integer) e[3]).get(0));
            // 종합랭킹 is last; only its title and first row are checked, since other tests cover its
            // paging.
            if (e[0].equals(R.id.btnTotal)) break;
            more(a);
            more(a);
            assertEquals(e[5], names(a).size());
            // Resetting first ensures the NONE toast comes from this empty page and not from an
            // earlier one.
            ShadowToast.reset();
            more(a);
            assertEquals(NONE, ShadowToast.getTextOfLatestToast());

            search(a, "리부트");
            assertEquals(REBOOT, names(a));
            more(a);
            // REBOOT fits one page, so paging the search leaves the list unchanged.
            assertEquals(REBOOT, names(a));
            ((RecyclerView) a.findViewById(R.id.recyclerTotalRank)).getChildAt(0).findViewById(R.id.contextView).performClick();
            Intent card = Host.nextStarted(1000);
            assertEquals(RankCardActivity.class.getName(), card.getComponent().getClassName());
            // The card gets the tapped row as a TotalRank Serializable extra named info.
            assertEquals("리부트용사", ((TotalRank) card.getSerializableExtra("info")).getNick());
            ShadowToast.reset();
            search(a, "없는캐릭터");
            assertEquals(NONE, ShadowToast.getTextOfLatestToast());
            assertTrue(names(a).isEmpty());
        }
    }

    @Test
    public void dojangAndSeedListWeeksWorldsJobsAndLevelBrackets() {
        TotalRankActivity a = Robolectric.buildActivity(TotalRankActivity.class).setup().get();
        open(a, R.id.btnDojang);
        click(a, R.id.fabSearch);
        click(a, R.id.btnLastWeek);
        click(a, R.id.btnSearch);
        assertEquals(asList("검은마법사", "리부트용사", "무릉도사", "메이플짱"), names(a).subList(0, 4));
        assertEquals(asList("60층", "13분 20초"), asList(col(a, R.id.tvFloor).get(0), col(a, R.id.tvDuration).get(0)));
        click(a, R.id.fabSearch);
        pick(a, R.id.spWorld, 8); // 루나
        pick(a, R.id.spJob, 1);   // 전사
        click(a, R.id.btnSearch);
        assertEquals(asList("벨룸사냥꾼"), names(a));
        click(a, R.id.fabSearch);
        click(a, R.id.btnThisWeek);
        click(a, R.id.btnType0); // 입문: below Lv.200
        pick(a, R.id.spWorld, 0);
        pick(a, R.id.spJob, 0);
        click(a, R.id.btnSearch);
        assertEquals(asList("은월이", "엔버소녀", "빛과어둠"), names(a));
        click(a, R.id.fabSearch);
        click(a, R.id.btnType1); // 통달: Lv.200 and up
        click(a, R.id.btnSearch);
        more(a);
        more(a);
        // The 24 dojang rows minus the three 입문 ones leave 21 across three pages, none of them
        // 은월이.
        assertEquals(21, names(a).size());
        assertFalse(names(a).contains("은월이"));

        open(a, R.id.btnSeed);
        click(a, R.id.fabSearch);
        click(a, R.id.btnLastWeek);
        pick(a, R.id.spWorld, 10); // 크로아
        click(a, R.id.btnSearch);
        assertEquals(asList("시드도전", "심볼러", "배메고수"), names(a));
        assertEquals(asList("1위", "2위", "3위"), col(a, R.id.tvRank));
        click(a, R.id.fabSearch);
        click(a, R.id.btnThisWeek); // closed unsearched: the list and its cards stay last week's
        click(a, R.id.btnSearchClose);
        ((RecyclerView) a.findViewById(R.id.recyclerTotalRank)).getChildAt(0).findViewById(R.id.contextView).performClick();
        Host.run(300);
        // seed_week 1 follows the last week that was searched, not this week, which was picked but
        // never searched.
        assertEquals(1, Host.nextStarted(1000).getIntExtra("seed_week", -1));
    }

    /** Opens MainActivity's drawer, taps the entry and returns the activity it starts once the drawer has closed. */
    public static Intent fromDrawer(String entry) {
        // Commits a division and job to the settings preferences before MainActivity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("Select_Division", "모험가").putString("Select_Job", "히어로").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.run(300);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(main.findViewById(R.id.drawer));
        Host.run(300);
        RecyclerView menu = main.findViewById(R.id.recyclerMenu);
        // The entry's index in drawer_menu is used as its child index, so every entry up to it
        // must be bound.
        View item = menu.getChildAt(asList(main.getResources().getStringArray(R.array.drawer_menu)).indexOf(entry));
        // Scrolls the item to the top, then aims at its centre in list coordinates.
        menu.scrollBy(0, item.getTop() - menu.getScrollY());
        float x = item.getWidth() / 2f, y = item.getTop() - menu.getScrollY() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms later at the same point reach the list as a tap through its own
        // touch dispatch.
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Waits up to 2000 for the started activity, leaving the drawer time to close.
        return Host.nextStarted(2000);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Each tap is followed by Host.run(1000) so loads it starts can finish before the next
        // check.
        Host.run(1000);
    }

    static void open(Activity a, int entry) {
        click(a, R.id.btnCategory);
        click(a, entry);
    }

    static void pick(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
    }

    /** Taps 더보기 under the last row. */
    static void more(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerTotalRank);
        // The 더보기 view is looked for only in the last bound child.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.moreView).performClick();
        Host.run(1000);
    }

    static void search(Activity a, String name) {
        click(a, R.id.fabSearch);
        ((TextView) a.findViewById(R.id.etName)).setText(name);
        click(a, R.id.btnSearch);
    }

    public static List<String> names(Activity a) {
        return col(a, R.id.tvName);
    }

    /** One text of each row of the ranking. */
    static List<String> col(Activity a, int textId) {
        return texts(a.findViewById(R.id.recyclerTotalRank), textId);
    }

    static List<String> history(Activity a) {
        return texts(a.findViewById(R.id.recyclerSearch), R.id.tvSearch);
    }

    static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must hold a TextView with textId, or the cast or getText fails.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
