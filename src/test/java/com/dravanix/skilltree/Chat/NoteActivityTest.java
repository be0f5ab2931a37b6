/*
 * Walks the note inbox against the Firebase database and Host's servers, reusing
 * ChatActivityTest's helpers through a static import. The first test seeds notes to and not to the
 * signed-in user, then checks the sender list, unfolding a note, replying with a push, the help
 * toast, and clearing with and without notes. The second checks that a closed inbox stops
 * listening. Each test starts the servers and resets the database itself, as the class has no
 * setUp.
 */
package com.dravanix.skilltree.Chat;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravanix.skilltree.Chat.DTO.Note;
import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.dravanix.skilltree.Chat.ChatActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {
    @Test
    public void theInboxUnfoldsRepliesExplainsAndClearsAfterAsking() {
        Host.startServers();
        FirebaseDatabase.resetForTest();
        signIn(11, "나무", 2);
        // Two notes go to user 11 and one to user 44, so only the first two are listed, each as
        // sender and date.
        push("chat_note", new Note(22, 11, "단풍", "안녕", "2024-05-01 09:30", "t22"));
        push("chat_note", new Note(33, 11, "하늘", "반가워", "2024-05-02 10:00", "t33"));
        push("chat_note", new Note(22, 44, "단풍", "남의 쪽지", "2024-05-03 11:00", "t22"));
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        Host.run(300);
        assertEquals(Arrays.asList("쪽지함", "단풍", "2024-05-01 09:30", "하늘", "2024-05-02 10:00"), Host.screen(activity));
        View first = ((RecyclerView) activity.findViewById(R.id.note_listView)).getChildAt(0);
        // Tapping the sender row unfolds that note's text and a reply button before the next
        // sender.
        first.findViewById(R.id.senderView).performClick();
        Host.run(300);
        assertEquals(Arrays.asList("단풍", "2024-05-01 09:30", "안녕", "답장", "하늘"), Host.screen(activity).subList(1, 6));

        first.findViewById(R.id.btnAnswer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("단풍", field(dialog, R.id.nt_nickname, null).getText().toString());
        // Sending with no text sets an error on the field and keeps the dialog open.
        click(dialog, R.id.nt_send);
        assertEquals("내용을 입력해 주세요.", field(dialog, R.id.nt_context, null).getError().toString());
        field(dialog, R.id.nt_context, "나도 반가워");
        int pushes = Host.backend.sentPushes().size();
        click(dialog, R.id.nt_send);
        // The reply is the fourth note, after the three seeded ones.
        Note reply = read("chat_note", Note.class).get(3);
        assertEquals(Arrays.asList(11L, 22L, "나무", "나도 반가워", token()), Arrays.asList(
                reply.getUserid(), reply.getReceiveid(), reply.getName(), reply.getContext(), reply.getToken()));
        String sent = pushAfter(pushes);
        assertTrue(sent, sent.contains("\"to\":\"t22\"") && sent.contains("나무님에게 쪽지가 도착하였습니다."));

        // The question button only shows a toast explaining how notes are sent.
        click(activity, R.id.btnQuestion);
        assertEquals("쪽지는 채팅방에서 상대방의 이름을\n길게 터치하면 보낼 수 있습니다.", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.note_clear);
        // Cancelling the confirm keeps all four notes.
        click(ShadowDialog.getLatestDialog(), R.id.btnCancel);
        assertEquals(4, read("chat_note", Note.class).size());
        click(activity, R.id.note_clear);
        assertTrue(Host.screen(activity).contains("쪽지를 모두 삭제하시겠습니까?"));
        // Confirming deletes only notes received by user 11 and finishes the screen, leaving user
        // 44's note and the reply to 22.
        click(ShadowDialog.getLatestDialog(), R.id.btnOk);
        assertEquals("쪽지함을 비웠습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<Note> left = read("chat_note", Note.class);
        assertEquals(2, left.size());
        assertFalse(left.get(0).getReceiveid() == 11 || left.get(1).getReceiveid() == 11);

        activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        Host.run(300);
        // With no notes left the inbox shows only its title, and clear gives a toast instead of a
        // confirm dialog.
        assertEquals(Arrays.asList("쪽지함"), Host.screen(activity));
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity, R.id.note_clear);
        assertEquals("받은 쪽지가 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aClosedInboxHearsNoMoreNotes() {
        Host.startServers();
        FirebaseDatabase.resetForTest();
        signIn(11, "나무", 2);
        // The list belongs to the destroyed screen, and a note pushed afterwards must not reach
        // its adapter.
        RecyclerView list = openAndClose(NoteActivity.class, R.id.note_listView);
        push("chat_note", new Note(22, 11, "단풍", "안녕", "2024-05-01 09:30", "t22"));
        Host.run(300);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
