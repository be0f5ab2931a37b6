/*
 * Drives the chat screen against the Firebase database's test form and the servers Host starts,
 * with a user signed in by writing id, nickname and server into the "settings" preferences. setUp
 * resets the database and the static GM flag before each test, so no messages, notes or bans carry
 * over. The public static helpers seed and read database paths, click views in an activity or
 * dialog, simulate a long press, wait for outgoing pushes and open then close a screen.
 * NoteActivityTest uses them through a static import. Nearly every step idles Host afterwards,
 * because database listeners and click handlers deliver their results through queued work.
 */
package com.dravanix.skilltree.Chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravanix.skilltree.Board.BoardActivity;
import com.dravanix.skilltree.Chat.DTO.Chat;
import com.dravanix.skilltree.Chat.DTO.ChatBan;
import com.dravanix.skilltree.Chat.DTO.Note;
import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static android.view.inputmethod.EditorInfo.IME_ACTION_SEND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Before
    public void setUp() {
        Host.startServers();
        FirebaseDatabase.resetForTest();
        // isGM is static and outlives a test, so it is cleared here; tests needing GM rights set
        // it themselves after signing in.
        MainActivity.isGM = false;
    }

    // helpers, also for NoteActivityTest and ReportActivityTest
    public static void signIn(long id, String nickname, int server) {
        // commit writes synchronously, so an activity opened right after reads these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putLong("kakao_userID", id).putString("nickname", nickname).putInt("my_server", server).commit();
    }

    public static void push(String path, Object value) {
        // push stores the value under a new generated key, so children read back in the order they
        // were pushed.
        FirebaseDatabase.getInstance().getReference(path).push().setValue(value);
    }

    /**
     * Reads every child of the path once, converted to the given type. The list is filled by the
     * listener, which the Host.run(0) below lets run before the list is returned.
     */
    public static <T> List<T> read(String path, final Class<T> type) {
        final List<T> out = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot s) { for (DataSnapshot c : s.getChildren()) out.add(c.getValue(type)); }
            @Override public void onCancelled(DatabaseError e) { }
        });
        Host.run(0);
        return out;
    }

    public static void click(Object on, int id) {
        (on instanceof Dialog ? ((Dialog) on).findViewById(id) : ((Activity) on).findViewById(id)).performClick();
        Host.run(300);
    }

    /**
     * Passing null only looks the field up, which tests use to read its text or its error.
     */
    public static EditText field(Dialog dialog, int id, String text) {
        EditText field = dialog.findViewById(id);
        if (text != null) field.setText(text);
        return field;
    }

    /** A finger held on the list's item, as RecyclerItemClickListener sees it. */
    static void longPress(RecyclerView list, int position) {
        // getChildAt counts from the first attached row, and the touch point is that row's centre
        // less the list's scroll offset.
        View item = list.getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f - list.getScrollY();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding 800 ms between down and up is what makes the listener see a long press rather
        // than a tap.
        Host.run(800);
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Host.run(100);
    }

    public static String pushAfter(int before) {
        // Polls up to 50 times at 100 ms, about five seconds, until more pushes than before have
        // gone out. The assert then demands exactly one new push and returns it; with before = 3
        // it returns the fourth push sent.
        for (int i = 0; i < 50 && Host.backend.sentPushes().size() <= before; i++) Host.run(100);
        assertEquals(before + 1, Host.backend.sentPushes().size());
        return Host.backend.sentPushes().get(before);
    }

    public static String token() {
        // Sent messages and notes are expected to carry this device token.
        return FirebaseInstanceId.getInstance().getToken();
    }

    /** Opens the screen, closes it as the back key does, and hands back its list. */
    public static RecyclerView openAndClose(Class<? extends Activity> type, int list) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
        Host.run(300);
        RecyclerView view = screen.get().findViewById(list);
        // Running the full pause, stop and destroy lets callers check that a closed screen stops
        // listening; the returned list can still be read through its adapter.
        screen.pause().stop().destroy();
        return view;
    }

    static ChatActivity open() {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        Host.run(300);
        return activity;
    }

    @Test
    public void messagesInOrderUnderTheNoticeAndSentByButtonOrKeyboard() {
        signIn(11, "나무", 2);
        // The notice is a map with a single "notice" key and is shown above the messages.
        push("chat_notice", Collections.singletonMap("notice", "채팅 예절"));
        push("chat", new Chat(22, "단풍", 1, "안녕", "t22"));
        push("chat", new Chat(11, "나무", 2, "반가워", "t11"));
        push("chat", new Chat(33, "운영자", 0, "공지", "t33"));
        ChatActivity activity = open();
        // All seeded messages share one date here, so the first one's date stands for each of
        // them.
        String date = read("chat", Chat.class).get(0).getDate();
        // Others' messages show name, text and date. The signed-in user's own message (id 11)
        // shows only text and date.
        assertEquals(Arrays.asList("채팅 예절", "메뉴", "닉네임 변경", "자유게시판", "쪽지함", "신고하기",
                "단풍", "안녕", date, "반가워", date, "운영자", "공지", date, "보내기"), Host.screen(activity));
        RecyclerView list = activity.findViewById(R.id.chat_list);
        // Row 1 is the user's own message in the own-bubble layout, and row 2, from id 33, shows
        // its isGM view.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.my_chat_bubble_layout).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.isGM).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.delete_chat).getVisibility()); // GM only

        EditText text = activity.findViewById(R.id.message_text);
        text.setText("버튼");
        click(activity, R.id.send_button);
        text.setText("키보드");
        text.onEditorAction(IME_ACTION_SEND);
        // Blank text, whether spaces or empty and sent by button or keyboard, adds nothing. Only
        // two of the four attempts are stored, giving 3 + 2 = 5 messages.
        text.setText("  ");
        click(activity, R.id.send_button);
        text.setText("");
        text.onEditorAction(IME_ACTION_SEND);
        Host.run(300);
        List<Chat> chats = read("chat", Chat.class);
        assertEquals(5, chats.size());
        // The two new messages carry the signed-in id, nickname and server, plus the device token.
        for (Chat sent : chats.subList(3, 5)) {
            assertEquals(Arrays.asList(11L, "나무", 2, token()), Arrays.asList(sent.getUserid(), sent.getName(), sent.getServerIcon(), sent.getToken()));
        }
        List<String> screen = Host.screen(activity);
        assertEquals(Arrays.asList("버튼", chats.get(3).getDate(), "키보드", chats.get(4).getDate(), "보내기"), screen.subList(screen.size() - 5, screen.size()));
    }

    @Test
    public void theBottomArrowScrollsToTheNewestMessage() {
        signIn(11, "나무", 2);
        // Thirty messages overflow the visible list, which still starts at the newest, position
        // 29.
        for (int i = 0; i < 30; i++) push("chat", new Chat(22, "단풍", 1, "글 " + i, "t22"));
        ChatActivity activity = open();
        click(activity, R.id.chat_menu_button); // the menu folded leaves room for the list
        RecyclerView list = activity.findViewById(R.id.chat_list);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(29, layout.findLastCompletelyVisibleItemPosition());
        list.scrollBy(0, -list.getScrollY()); // back up to the oldest, as a finger would
        View arrow = activity.findViewById(R.id.go_bottom);
        // Scrolled away from the bottom, the arrow shows; pressing it returns to position 29 and
        // hides the arrow again.
        assertEquals(View.VISIBLE, arrow.getVisibility());
        click(activity, R.id.go_bottom);
        assertEquals(View.GONE, arrow.getVisibility());
        assertEquals(29, layout.findLastCompletelyVisibleItemPosition());
    }

    @Test
    public void theMenuFoldsAndOpensBoardNotesReportAndNickname() {
        signIn(11, "나무", 2);
        TimeZone zone = TimeZone.getDefault(); // one where it is now 2 p.m.
        // The offset is 14 minus the current UTC hour: at 05 UTC the zone becomes GMT+9, at 20 UTC
        // GMT-6.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 14 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        ChatActivity activity = open();
        View menu = activity.findViewById(R.id.menuView);
        click(activity, R.id.chat_menu_button);
        assertEquals(View.GONE, menu.getVisibility());
        click(activity, R.id.chat_menu_button);
        assertEquals(View.VISIBLE, menu.getVisibility());

        click(activity, R.id.btnBoard);
        // Host.nextStarted hands back the next intent the screen started; the board and note
        // buttons start their screens.
        assertEquals(BoardActivity.class.getName(), Host.nextStarted(0).getComponent().getClassName());
        click(activity, R.id.btnNote);
        assertEquals(NoteActivity.class.getName(), Host.nextStarted(0).getComponent().getClassName());

        // Sending the report dialog with a nickname writes a record under "dispenser" holding the
        // reporter's nickname, the reported name and a date.
        click(activity, R.id.btnBan);
        Dialog report = ShadowDialog.getLatestDialog();
        field(report, R.id.dr_nickname, "나쁜놈");
        click(report, R.id.dr_send);
        assertEquals("신고가 접수되었습니다.", ShadowToast.getTextOfLatestToast());
        Map<?, ?> sent = read("dispenser", Map.class).get(0);
        assertEquals(Arrays.asList("나무", "나쁜놈"), Arrays.asList(sent.get("userid"), sent.get("dispenserid")));
        // The zone is restored before the date assertion, so a failure does not leave the changed
        // zone for later tests.
        TimeZone.setDefault(zone);
        assertTrue(sent.get("date").toString(), sent.get("date").toString().contains(" 14:"));

        click(activity, R.id.btnNickName);
        // The nickname dialog opens filled with the current nickname.
        assertEquals("나무", field(ShadowDialog.getLatestDialog(), R.id.nm_nickname, null).getText().toString());
    }

    @Test
    public void aNicknameHasTwoToEightCharactersChangesOnceADayAndKeepsTheServer() {
        // An empty nickname makes the screen ask for one as soon as it opens.
        signIn(11, "", 0);
        ChatActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog(); // no nickname yet: asked on entering
        // Blank, one-character and nine-character names are refused with an error on the field
        // while the dialog stays open.
        String[][] refused = {{" ", "닉네임은 공백일 수 없습니다."}, {"가", "닉네임이 너무 짧습니다. (2자 이상)"},
                {"가나다라마바사아자", "닉네임이 너무 깁니다. (8자 이하)"}};
        for (String[] r : refused) {
            field(dialog, R.id.nm_nickname, r[0]);
            click(dialog, R.id.nm_send);
            assertEquals(r[1], field(dialog, R.id.nm_nickname, null).getError().toString());
        }
        ((Spinner) dialog.findViewById(R.id.nm_server)).setSelection(3); // of maple_server
        field(dialog, R.id.nm_nickname, "새나무");
        click(dialog, R.id.nm_send);
        assertFalse(dialog.isShowing());
        // The chosen server position is saved as my_server and becomes the server icon of later
        // messages.
        assertEquals(3, activity.getSharedPreferences("settings", 0).getInt("my_server", 0));
        ((EditText) activity.findViewById(R.id.message_text)).setText("첫 글");
        click(activity, R.id.send_button);
        assertEquals(Arrays.asList("새나무", 3), Arrays.asList(read("chat", Chat.class).get(0).getName(), read("chat", Chat.class).get(0).getServerIcon()));

        click(activity, R.id.btnNickName);
        dialog = ShadowDialog.getLatestDialog();
        field(dialog, R.id.nm_nickname, "또바꿈");
        click(dialog, R.id.nm_send);
        // A second change on the same day is refused and the saved nickname stays as it was.
        assertEquals("오늘은 닉네임을 변경하였습니다.", field(dialog, R.id.nm_nickname, null).getError().toString());
        assertEquals("새나무", activity.getSharedPreferences("settings", 0).getString("nickname", ""));
    }

    @Test
    public void aLongPressSendsANoteWithItsPushExceptToOneselfTheOperatorOrUsersWithoutNameOrToken() {
        signIn(11, "나무", 2);
        push("chat", new Chat(22, "단풍", 1, "안녕", "t22"));
        push("chat", new Chat(11, "나무", 2, "내 글", "t11"));
        // Rows 1 to 4 are the cases a long press must refuse: the user's own message, this id, a
        // message with no token and a message with no name.
        push("chat", new Chat(565841814, "운영자", 0, "운영", "tgm"));
        push("chat", new Chat(44, "무토큰", 0, "글", null));
        push("chat", new Chat(55, null, 0, "글", "t55"));
        ChatActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.chat_list);
        longPress(list, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A long press on another user's message opens the note dialog with that user's name
        // filled in.
        assertEquals("단풍", field(dialog, R.id.nt_nickname, null).getText().toString());
        field(dialog, R.id.nt_context, "사냥 가요");
        int pushes = Host.backend.sentPushes().size();
        click(dialog, R.id.nt_send);
        assertEquals("쪽지를 전송하였습니다.", ShadowToast.getTextOfLatestToast());
        // The note stores sender id, receiver id, sender name, text and sender token, and a push
        // then goes to the receiver's token.
        Note note = read("chat_note", Note.class).get(0);
        assertEquals(Arrays.asList(11L, 22L, "나무", "사냥 가요", token()), Arrays.asList(
                note.getUserid(), note.getReceiveid(), note.getName(), note.getContext(), note.getToken()));
        String sent = pushAfter(pushes);
        assertTrue(sent, sent.contains("\"to\":\"t22\"") && sent.contains("나무님에게 쪽지가 도착하였습니다."));

        String[] refusals = {"본인에게는 쪽지를 보낼 수 없습니다.", "운영자에게는 건의/문의하기 기능을 이용해 주세요!",
                "쪽지를 보낼 수 없는 사용자 입니다.", "쪽지를 보낼 수 없는 사용자 입니다."};
        // Each refused row only shows its toast and opens no dialog, so the latest dialog remains
        // the first one.
        for (int i = 0; i < refusals.length; i++) {
            longPress(list, i + 1);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            assertEquals(dialog, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void theGmEmptiesTheChatAndBansAUserWhoseNotesGoBothWays() {
        signIn(99, "지엠", 0);
        MainActivity.isGM = true; // as MainActivity sets it for the user id listed in maplegm
        push("chat", new Chat(22, "단풍", 1, "도배", "t22"));
        push("chat_note", new Note(22, 11, "단풍", "받아라", "d", "t22"));
        push("chat_note", new Note(11, 22, "나무", "답장", "d", "t11"));
        push("chat_note", new Note(11, 33, "나무", "남는 쪽지", "d", "t11"));
        ChatActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete_chat).getVisibility());
        // Confirming the reset leaves a single system message in place of the chat.
        click(activity, R.id.delete_chat);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(300);
        List<Chat> chats = read("chat", Chat.class);
        assertEquals(1, chats.size());
        assertEquals("운영자: 채팅방이 초기화 되었습니다.", chats.get(0).getName() + ": " + chats.get(0).getMessage());

        push("chat", new Chat(22, "단풍", 1, "또 도배", "t22"));
        activity = open();
        RecyclerView list = activity.findViewById(R.id.chat_list);
        // Row 0 is now the reset message, so row 1 is the new message. As GM, a long press opens a
        // ban dialog, and cancelling it stores no ban.
        longPress(list, 1);
        click(ShadowDialog.getLatestDialog(), R.id.btnCancel);
        assertTrue(read("chat_ban", ChatBan.class).isEmpty());
        longPress(list, 1);
        Dialog ban = ShadowDialog.getLatestDialog();
        assertEquals("단풍", ((TextView) ban.findViewById(R.id.tvUser)).getText().toString());
        assertTrue(Host.screen(activity).containsAll(Arrays.asList("취소", "확인")));
        // Confirming stores the ban, posts a notice as the third message and deletes notes sent by
        // or to the banned user, leaving only the note from 11 to 33.
        click(ban, R.id.btnOk);
        assertEquals(22, read("chat_ban", ChatBan.class).get(0).getUserid());
        assertEquals("단풍님이 추방되었습니다.", read("chat", Chat.class).get(2).getMessage());
        List<Note> notes = read("chat_note", Note.class);
        assertEquals(1, notes.size());
        assertEquals("남는 쪽지", notes.get(0).getContext());
    }

    @Test
    public void aClosedChatHearsNoMoreMessagesNoticesOrBans() {
        signIn(22, "단풍", 1);
        RecyclerView list = openAndClose(ChatActivity.class, R.id.chat_list);
        // The notice view is taken from the closed screen's view tree and must stay empty when a
        // new notice arrives.
        TextView notice = list.getRootView().findViewById(R.id.chat_notice);
        // A message, a notice and a ban for the signed-in user would each reach a listener still
        // registered.
        push("chat", new Chat(33, "하늘", 0, "안녕", "t33"));
        push("chat_notice", Collections.singletonMap("notice", "새 공지"));
        push("chat_ban", new ChatBan(22));
        Host.run(300);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("", notice.getText().toString());
        // Not even a ban dialog has been shown since the screen closed.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aBannedUserSeesTheBanAndLeavesOnEnteringOrWhileInside() {
        signIn(22, "단풍", 1);
        // A ban stored before opening shows on entering, and OK finishes the screen.
        push("chat_ban", new ChatBan(22));
        ChatActivity activity = open();
        assertTrue(Host.screen(activity).contains("운영자에 의해 채팅방에서 추방되었습니다."));
        click(ShadowDialog.getLatestDialog(), R.id.btnOk);
        assertTrue(activity.isFinishing());

        // After the reset, a ban for another user opens nothing, so the latest dialog is still the
        // dismissed one from the first screen.
        FirebaseDatabase.resetForTest();
        push("chat_ban", new ChatBan(33));
        activity = open();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A ban for this user arriving while the screen is open shows the dialog too.
        push("chat_ban", new ChatBan(22));
        Host.run(300);
        click(ShadowDialog.getLatestDialog(), R.id.btnOk);
        assertTrue(activity.isFinishing());
    }
}
