/*
 * Robolectric tests of the 1:1 inquiry screen against a reset Firebase database. The database is
 * seeded with four inquiries, two from user 11 and two from user 22, one of each answered. A
 * signed-in user should see only their own inquiries with any answers, and a GM every unanswered
 * one. The report dialog rejects blank text, pushes a new inquiry under message, and the open list
 * then shows it. push, read, signIn, click, field and openAndClose are ChatActivityTest's static
 * helpers.
 */
package com.dravanix.skilltree.Report;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.Host;
import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    @Before
    public void setUp() {
        Host.startServers();
        FirebaseDatabase.resetForTest();
        push("message", new ReportData("확인했어요", "2024-05-01", "버그", "나무", 11));
        push("message", new ReportData("", "2024-05-02", "건의", "나무", 11));
        push("message", new ReportData("", "2024-05-03", "남의 문의", "단풍", 22));
        push("message", new ReportData("답변", "2024-05-04", "남의 답변된 문의", "단풍", 22));
    }

    ReportActivity open(boolean gm) {
        // isGM is static, so it is set before building and stays set for anything built later in
        // the same run.
        MainActivity.isGM = gm;
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        Host.run(300);
        return activity;
    }

    @Test
    public void anInquiryIsSentAndTheUserSeesOwnInquiriesWithTheirAnswers() {
        signIn(11, "나무", 2);
        ReportActivity activity = open(false);
        assertEquals(Arrays.asList("1:1문의", "2024-05-01", "버그", "확인했어요", "2024-05-02", "건의"), Host.screen(activity));

        click(activity, R.id.btnReport);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("나무", field(dialog, R.id.etNickname, null).getText().toString());
        // Content of a single space is expected to count as empty, so Done shows the error and the
        // dialog stays open.
        EditText text = field(dialog, R.id.etContext, " ");
        click(dialog, R.id.btnDone);
        assertEquals("내용을 입력해주세요.", text.getError().toString());
        assertTrue(dialog.isShowing());
        text.setText("느려요");
        click(dialog, R.id.btnDone);
        assertEquals("문의 내용이 전송되었습니다.", ShadowToast.getTextOfLatestToast());
        // Index 4 is the inquiry just sent, after the four seeded in setUp; its token comes back
        // as a long, hence 11L.
        ReportData sent = read("message", ReportData.class).get(4);
        String today = Global.getDate("yyyy-MM-dd");
        assertEquals(Arrays.asList("", today, "느려요", "나무", 11L),
                Arrays.asList(sent.getAnswer(), sent.getDate(), sent.getError(), sent.getNickname(), sent.getToken()));
        List<String> screen = Host.screen(activity);
        // The new inquiry is appended after the six texts already shown, with no answer line of
        // its own.
        assertEquals(Arrays.asList(today, "느려요"), screen.subList(6, screen.size()));
    }

    @Test
    public void aClosedInquiryScreenHearsNoMoreInquiries() {
        signIn(11, "나무", 2);
        MainActivity.isGM = false;
        RecyclerView list = openAndClose(ReportActivity.class, R.id.recyclerReport);
        push("message", new ReportData("", "2024-05-05", "또 건의", "나무", 11));
        Host.run(300);
        // Still two items: the closed screen's list did not take the fifth inquiry pushed for the
        // same user.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theGmSeesEveryUnansweredInquiry() {
        signIn(99, "지엠", 0);
        assertEquals(Arrays.asList("1:1문의", "2024-05-02", "건의", "2024-05-03", "남의 문의"), Host.screen(open(true)));
    }
}
