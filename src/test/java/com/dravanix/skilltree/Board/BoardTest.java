/*
 * Drives the board screens under Robolectric against the servers that Host.startServers starts
 * before each test. The helpers sign a user in by writing the same "settings" keys the activities
 * read. They open screens and then step the main looper with until until each screen's progress
 * dialog closes, which marks a reply as handled. Each test then reads the visible texts and checks
 * them. Results between screens are passed by hand with receiveResult, using the intent taken from
 * Host.nextStarted.
 */
package com.dravanix.skilltree.Board;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravanix.skilltree.Board.DTO.Board;
import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The free board: list with paging and search, writing and editing, reading a post with its replies. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    @Before
    public void servers() {
        // Every test starts signed in as 2001 "테스터" on server 3; some tests sign in again before
        // opening a screen.
        Host.startServers();
        signIn(2001, "테스터", 3);
    }

    static void signIn(long userId, String nickname, int server) {
        // commit writes synchronously, so an activity built afterwards reads these values in its
        // setInit.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putLong("kakao_userID", userId).putString("nickname", nickname).putInt("my_server", server).commit();
    }

    /** Runs the main looper until the condition holds (up to 10 s): the loopback replies take their time. */
    static void until(BooleanSupplier done) {
        int t = 0;
        // Steps 100 ms at a time, for at most 100 steps. The do-while runs at least one step even
        // when the condition already holds; a condition met on the third step returns after 300
        // ms.
        do Host.run(100); while ((t += 100) < 10000 && !done.getAsBoolean());
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The visible texts of a view and its children. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown, non-empty TextViews count, so hidden labels and cleared fields are left out.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        // The isShown test in the loop condition skips every child of a hidden group. Results are
        // collected depth first, in child order.
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static RecyclerView list(BoardActivity board) {
        return board.findViewById(R.id.recyclerBoard);
    }

    /** The titles of the rows, top to bottom. */
    static List<String> titles(BoardActivity board) {
        List<String> out = new ArrayList<>();
        // Reads each row's tvContext view, which holds the post's title, from the laid-out
        // children only.
        for (int i = 0; i < list(board).getChildCount(); i++) out.add(texts(list(board).getChildAt(i).findViewById(R.id.tvContext)).get(0));
        return out;
    }

    static View row(BoardActivity board, String title) {
        // Finds the row by the index its title has in titles, so the title must be among the rows
        // laid out.
        return list(board).getChildAt(titles(board).indexOf(title));
    }

    static BoardActivity open() {
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        // The first page has been handled once its progress dialog is gone.
        until(() -> !board.progressDialog.isShowing());
        return board;
    }

    static void write(BoardEditActivity edit, String title, String text) {
        ((EditText) edit.findViewById(R.id.tvTitle)).setText(title);
        ((EditText) edit.findViewById(R.id.tvContext)).setText(text);
        edit.findViewById(R.id.btnDone).performClick();
        // When a check fails, no dialog appears, so this returns after the first 100 ms step.
        until(() -> !edit.progressDialog.isShowing());
    }

    static BoardViewActivity show(Intent intent) {
        BoardViewActivity view = Robolectric.buildActivity(BoardViewActivity.class, intent).setup().get();
        // Waits for the reply list request that setInit starts.
        until(() -> !view.progressDialog.isShowing());
        return view;
    }

    static void reply(BoardViewActivity view, String text) {
        ((EditText) view.findViewById(R.id.etReple)).setText(text);
        view.findViewById(R.id.btnReple).performClick();
        // A successful reply reshows the dialog for the reload, so this waits for the reloaded
        // list too.
        until(() -> !view.progressDialog.isShowing());
    }

    @Test
    public void postsNewestFirstAPageAtATimeUpToTheLastPage() {
        BoardActivity board = open();
        List<String> page1 = titles(board);
        // The first page holds ten posts, with the newer post above the older one.
        assertEquals(10, page1.size());
        assertTrue(page1.indexOf("루시드 후기") < page1.indexOf("캡틴 DPM"));
        assertEquals(Arrays.asList("단풍잎", "03월 15일 23:00", "루시드 후기"), texts(row(board, "루시드 후기")).subList(0, 3));
        // Only the tenth row carries a shown moreView for loading the next page.
        View more = list(board).getChildAt(9).findViewById(R.id.moreView);
        assertTrue(more.isShown());

        more.performClick();
        until(() -> !board.progressDialog.isShowing());
        List<String> all = titles(board);
        // The next page is appended below the first ten rows without changing them.
        assertEquals(page1, all.subList(0, 10));
        assertEquals(Arrays.asList("검은마법사", "03월 01일 09:00", "히어로 육성 질문", "+2"),
                texts(list(board).getChildAt(all.size() - 1)));
        // After the last page, no row offers "더보기".
        assertFalse(texts(list(board)).contains("더보기"));
    }

    @Test
    public void searchListsMatchingPostsAndRestoreBringsAllBack() {
        BoardActivity board = open();
        EditText etSearch = board.findViewById(R.id.etSearch);
        board.findViewById(R.id.btnSearch).performClick();
        Host.run(300);
        assertTrue(etSearch.isShown());
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty field shows the empty-text toast and leaves the ten rows in
        // place.
        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, titles(board).size());

        etSearch.setText("어디");
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // before the reply: the rows shown are the rows the list's adapter has, as a relayout binds them
        assertEquals(list(board).getAdapter().getItemCount(), list(board).getChildCount());
        until(() -> !board.progressDialog.isShowing());
        assertEquals(Arrays.asList("아케인심볼 작", "히어로 육성 질문"), titles(board));
        assertFalse(texts(list(board)).contains("더보기"));

        // A second tap on btnSearch hides the field and reloads the full list.
        board.findViewById(R.id.btnSearch).performClick();
        Host.run(300);
        until(() -> !board.progressDialog.isShowing());
        assertEquals(10, titles(board).size());
        assertFalse(etSearch.isShown());
    }

    @Test
    public void newPostWithTheSavedNicknameAndServerTopsTheReloadedList() {
        BoardActivity board = open();
        board.findViewById(R.id.btnAdd).performClick();
        Intent request = Host.nextStarted(500);
        BoardEditActivity edit = Robolectric.buildActivity(BoardEditActivity.class, request).setup().get();
        // The editor shows the nickname signed in above.
        assertTrue(Host.screen(edit).contains("테스터"));

        write(edit, "첫 글입니다", "반갑습니다 여러분");
        assertTrue(edit.isFinishing());
        assertEquals("게시글을 작성했습니다.", ShadowToast.getTextOfLatestToast());
        // Passes the editor's result back to the list, which then reloads.
        shadowOf(board).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        until(() -> !board.progressDialog.isShowing());
        assertEquals("첫 글입니다", titles(board).get(0));
        assertEquals("테스터", texts(row(board, "첫 글입니다")).get(0));
        ImageView icon = row(board, "첫 글입니다").findViewById(R.id.ivIcon);
        // Signed in on server 3, the new post's row draws server_icon_3.
        assertEquals(R.drawable.server_icon_3, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void emptyTitleOrTextShowsItsErrorAndSendsNothing() {
        BoardEditActivity edit = Robolectric.buildActivity(BoardEditActivity.class).setup().get();
        EditText title = edit.findViewById(R.id.tvTitle);
        EditText text = edit.findViewById(R.id.tvContext);
        title.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // The title error can appear from the keyboard's next action alone, without a tap on
        // btnDone.
        assertEquals("제목을 입력해주세요.", String.valueOf(title.getError()));

        // A whitespace-only title counts as empty, and only the first failing field gets its
        // error.
        write(edit, "  ", "내용");
        assertEquals("제목을 입력해주세요.", String.valueOf(title.getError()));
        assertNull(text.getError());
        write(edit, "제목", " ");
        assertEquals("내용을 입력해주세요.", String.valueOf(text.getError()));
        assertFalse(edit.isFinishing());
        // No progress dialog ever appeared, so nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void readAPostAddAReplyAndTheListShowsTheNewCount() {
        // Signed in as someone who did not write "루시드 후기", so setBoard hides the edit button.
        signIn(2002, "댓글러", 4);
        BoardActivity board = open();
        row(board, "루시드 후기").findViewById(R.id.boardView).performClick();
        Intent request = Host.nextStarted(500);
        BoardViewActivity view = show(request);
        assertTrue(Host.screen(view).containsAll(Arrays.asList("단풍잎", "루시드 후기", "노멀 루시드 첫 클리어!", "댓글 0")));
        assertFalse(view.findViewById(R.id.btnEdit).isShown());

        reply(view, "축하드려요");
        assertEquals("댓글을 작성했습니다.", ShadowToast.getTextOfLatestToast());
        // The reply reload shows the new count and the new row with this user's nickname.
        assertTrue(Host.screen(view).containsAll(Arrays.asList("댓글 1", "댓글러", "축하드려요")));
        assertEquals("", ((EditText) view.findViewById(R.id.etReple)).getText().toString());

        view.findViewById(R.id.btnClose).performClick();
        Host.run(100);
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        // finish returned RESULT_OK with reple_count 1, which the list row shows as "+1".
        shadowOf(board).receiveResult(request, Activity.RESULT_OK, shadowOf(view).getResultIntent());
        assertEquals("+1", texts(row(board, "루시드 후기")).get(3));
    }

    @Test
    public void theAuthorEditsThePostAndSeesItChanged() {
        signIn(1002, "메이플짱", 2);
        BoardActivity board = open();
        row(board, "이벤트 정리").findViewById(R.id.boardView).performClick();
        BoardViewActivity view = show(Host.nextStarted(500));
        view.findViewById(R.id.btnEdit).performClick();
        Intent editing = Host.nextStarted(500);
        BoardEditActivity edit = Robolectric.buildActivity(BoardEditActivity.class, editing).setup().get();
        assertTrue(Host.screen(edit).containsAll(Arrays.asList("이벤트 정리", "이번 이벤트 보상 정리했습니다.")));

        write(edit, "이벤트 보상 정리", "보상 목록을 고쳤습니다.");
        assertTrue(edit.isFinishing());
        // The edited post comes back through onActivityResult, and setBoard redraws it.
        shadowOf(view).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(Host.screen(view).containsAll(Arrays.asList("이벤트 보상 정리", "보상 목록을 고쳤습니다.")));
        // A freshly opened list shows the new title, so the edit reached the server.
        assertTrue(titles(open()).contains("이벤트 보상 정리"));
    }

    @Test
    public void onlySignedInUsersReplyWithTextAndAMissingPostTakesNone() {
        Board gone = new Board();
        // A post id the server does not have; it also gets a date for setBoard to format.
        gone.setIdx(999);
        gone.setDate("2019-03-01 09:00:00");
        Intent intent = new Intent().putExtra("board", gone);
        // Signed out, because userId is -1 and the nickname is empty, so the login toast appears.
        signIn(-1, "", 0);
        reply(show(intent), "글이 없어요");
        assertEquals("로그인 후 이용해주세요.", ShadowToast.getTextOfLatestToast());

        signIn(2003, "늦은이", 1);
        BoardViewActivity view = show(intent);
        reply(view, " ");
        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        reply(view, "글이 없어요"); // the backend refuses it: no such post
        // Only two toasts, login and empty text, were shown: the refused reply had no code 200, so
        // neither the success toast nor field clearing happened.
        assertEquals(2, ShadowToast.shownToastCount());
        // The counter stays at 댓글 0, and the unsent text stays in the field.
        assertTrue(Host.screen(view).containsAll(Arrays.asList("댓글 0", "글이 없어요")));
    }
}
