/*
 * Exercises JobActivity's job picker, its class dialog, its back-press review dialog and its
 * floating tip menu under Robolectric. Lists are tapped through synthetic touch events, so the
 * list's touch listener handles them rather than a click handler. Picking a family, a job and a
 * class stores three strings in the "settings" preferences, starts MainActivity and finishes the
 * picker. classes() builds DialogJob on its own and reports only the class buttons that take real
 * width. tap and openMenu run the looper before and after acting, because layout and the reactions
 * arrive through posted work.
 */
package com.dravanix.skilltree.Job;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Job.Dialog.DialogJob;
import com.github.clans.fab.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class JobActivityTest {

    @Test
    public void pickingAFamilyJobAndClassSavesThemAndOpensTheSkillTree() {
        JobActivity activity = Robolectric.buildActivity(JobActivity.class).setup().get();
        tap(activity.findViewById(R.id.job_division_list), 3); // 영웅
        assertTrue(Host.screen(activity).containsAll(asList("아란", "에반", "루미너스", "메르세데스", "팬텀", "은월")));
        // Position 4 of this family's jobs is the one saved below as 팬텀; tapping it opens the
        // class dialog.
        tap(activity.findViewById(R.id.job_list), 4);
        List<String> screen = Host.screen(activity);
        assertTrue(screen.toString(), screen.containsAll(asList("0차", "1차", "2차", "3차", "4차", "하이퍼", "5차", "5차공용")));
        // The 하이퍼 button in the class dialog saves all three choices and leaves the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.class_h).performClick();
        Host.run(100);
        SharedPreferences settings = activity.getSharedPreferences("settings", 0);
        // Each key is read with an empty default, so a key that was never saved shows as an empty
        // string in the failure message.
        assertEquals(asList("영웅", "팬텀", "하이퍼"), asList(settings.getString("Select_Division", ""),
                settings.getString("Select_Job", ""), settings.getString("Select_Class", "")));
        // nextStarted polls for up to 500 ms, because the start of MainActivity can come after
        // more looper work.
        assertEquals(MainActivity.class.getName(), Host.nextStarted(500).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyDualBladeGetsTheHalfClasses() {
        // Neither job shows a 0차 button. Only 듀얼블레이드 gets two extra buttons between its first and
        // third classes, and both lists end with 하이퍼, 5차 and 5차공용.
        assertEquals(asList("전사", "파이터", "크루세이더", "히어로", "하이퍼", "5차", "5차공용"), classes("히어로"));
        assertEquals(asList("로그", "세미듀어러", "듀어러", "듀얼마스터", "슬래셔", "듀얼 블레이더", "하이퍼", "5차", "5차공용"),
                classes("듀얼블레이드"));
    }

    @Test
    public void arrowFoldsAndUnfoldsTheFamilies() {
        JobActivity activity = Robolectric.buildActivity(JobActivity.class).setup().get();
        // The first click on the arrow hides the family list and the second shows it again; 300 ms
        // lets each toggle settle.
        activity.findViewById(R.id.menuView).performClick();
        Host.run(300);
        assertFalse(activity.findViewById(R.id.job_division_list).isShown());
        activity.findViewById(R.id.menuView).performClick();
        Host.run(300);
        // Tapping position 0 after unfolding proves the list still answers taps after the toggle.
        tap(activity.findViewById(R.id.job_division_list), 0);
        assertTrue(Host.screen(activity).containsAll(asList("모험가", "기타", "히어로", "듀얼블레이드")));
    }

    @Test
    public void backOffersReviewExitOrCancel() {
        JobActivity activity = Robolectric.buildActivity(JobActivity.class).setup().get();
        // Cancel dismisses the review dialog and keeps the activity, so the same activity can be
        // used again for the exit case.
        review(activity, R.id.btnCancel);
        assertFalse(activity.isFinishing());
        review(activity, R.id.btnExit);
        assertTrue(activity.isFinishing());
        // nextStarted(100) polls at 0 ms and again after 100 ms; null means exit started nothing.
        assertNull(Host.nextStarted(100));

        // A fresh activity is needed because the previous one is already finishing.
        activity = Robolectric.buildActivity(JobActivity.class).setup().get();
        review(activity, R.id.btnReview);
        Intent store = Host.nextStarted(100);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The review button sends an ACTION_VIEW intent for the app's own store page and finishes
        // the activity as well.
        assertEquals("https://play.google.com/store/apps/details?id=com.dravanix.skilltree", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuButtonsListTheirShareOfTheTips() {
        JobActivity activity = Robolectric.buildActivity(JobActivity.class).setup().get();
        openMenu(activity).findViewById(R.id.fab_link).performClick();
        Host.run(300);
        List<String> screen = Host.screen(activity);
        assertTrue(screen.toString(), screen.containsAll(asList("링크 스킬 모으기", "추천 링크 스킬", "링크 스킬 레벨")));
        // The money tip must be missing, so each button shows only its own share of the tips.
        assertFalse(screen.contains("몬스터파크 매일 돌기"));
        // The link dialog is closed before the menu is opened again.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close).performClick();
        Host.run(100);

        openMenu(activity).findViewById(R.id.fab_money).performClick();
        Host.run(300);
        screen = Host.screen(activity);
        assertTrue(screen.toString(), screen.containsAll(asList("몬스터파크 매일 돌기", "유니온 레벨 올리기", "주간 보스 결정석 판매")));
        assertFalse(screen.contains("링크 스킬 모으기"));
    }

    static void review(JobActivity activity, int button) {
        // Back must raise the dialog holding 리뷰 작성 first; the assertion stops the test there if it
        // does not appear.
        activity.onBackPressed();
        Host.run(100);
        assertTrue(Host.screen(activity).contains("리뷰 작성"));
        // getLatestDialog returns the review dialog that was just shown, so the button id is
        // looked up in it.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Host.run(100);
    }

    // Opens the FloatingActionMenu with its own button.
    static View openMenu(JobActivity activity) {
        ViewGroup menu = activity.findViewById(R.id.fab_menu);
        // The menu's own toggle is taken to be the FloatingActionButton child without an id; item
        // buttons such as fab_link carry ids and are skipped.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && child.getId() == View.NO_ID) child.performClick();
        }
        // 500 ms lets the menu finish opening before one of its items is clicked.
        Host.run(500);
        return menu;
    }

    // The class buttons that DialogJob shows for the job with some room to tap.
    static List<String> classes(String job) {
        // The dialog is built on the application context and shown without any JobActivity.
        DialogJob dialog = new DialogJob(RuntimeEnvironment.getApplication(), job);
        dialog.show();
        Host.run(100);
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.class_0, R.id.class_1, R.id.class_1_5, R.id.class_2, R.id.class_2_5, R.id.class_3,
                R.id.class_4, R.id.class_h, R.id.class_5, R.id.class_p}) {
            TextView button = dialog.findViewById(id);
            // Width is checked as well as isShown, so a button that is shown but laid out with
            // zero width is not counted.
            if (button.isShown() && button.getWidth() > 0) shown.add(button.getText().toString());
        }
        // Dismissing stops dialogs from piling up when one test calls this twice.
        dialog.dismiss();
        return shown;
    }

    // A finger's tap on the list's item at position, as RecyclerItemClickListener sees it.
    public static void tap(RecyclerView list, int position) {
        // The looper runs first so the list has laid out children before getChildAt is called.
        Host.run(100);
        // getChildAt takes the position as a child index, which matches the adapter position only
        // while the list sits at the top.
        View item = list.getChildAt(position);
        // Centre of the item in the list's coordinates: an item with left 0 and width 200 gives x
        // = 100 when the list is not scrolled.
        float x = item.getLeft() + item.getWidth() / 2f - list.getScrollX();
        float y = item.getTop() + item.getHeight() / 2f - list.getScrollY();
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart, read as one tap rather than a drag or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.run(300);
    }
}
