/*
 * Shows the notes that other users sent to the current user and lets the user clear them all.
 * setInit loads the user's id from the "settings" preferences and queries "chat_note" for nodes
 * whose receiveid matches it. Each match is appended to a list that the activity shares with
 * NoteAdapter, and the adapter handles replies. The device's FCM token is stored in the static
 * TOKEN field, and NoteAdapter reads it when sending a reply. The child listener stays attached
 * until onDestroy removes it.
 */
package com.dravanix.skilltree.Chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dravanix.skilltree.Chat.DTO.Note;
import com.dravanix.skilltree.Chat.Dialog.DialogNoteClear;
import com.dravanix.skilltree.R;

import java.util.ArrayList;

/**
 * '쪽지' 액티비티입니다.
 * 사용자에게 온 쪽지들이 RecyclerView 목록으로 나오며,
 * 사용자가 쉽게 읽고 '답변'을 할 수 있습니다.
 */
public class NoteActivity extends AppCompatActivity {

    /**
     * Set to this in setUI and used as the Context for toasts and dialogs, so setUI has to run
     * before any click handler.
     */
    Activity activity;
    // firebase 데이터베이스
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabaseReference;
    /**
     * The handle returned by addChildEventListener, kept so that onDestroy can detach it.
     */
    ChildEventListener noteListener;

    /**
     * Static so NoteAdapter can read it when replying; it stays null while no instance-id token is
     * available, and replies are refused then.
     */
    public static String TOKEN;
    /**
     * Read from preferences and -1 when no "kakao_userID" is stored.
     */
    long kakaoid;
    SharedPreferences settings;

    DialogNoteClear dialogNoteClear;

    private NoteAdapter adapter;
    private ArrayList<Note> notes;

    // 쪽지 삭제
    @BindView(R.id.note_clear)
    ImageButton note_clear;
    // '?' 설명
    @BindView(R.id.btnQuestion)
    ImageButton btnQuestion;
    // '나가기' 버튼
    @BindView(R.id.btnClose)
    ImageButton btnClose;
    // 쪽지 전채 목록
    @BindView(R.id.note_listView)
    RecyclerView note_listView;
    // 쪽지가 없으면 나오는 textview
    @BindView(R.id.empty_note)
    TextView empty_note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        ButterKnife.bind(this);

        // setUI runs first so that activity and the layout manager exist before setInit attaches
        // the adapter.
        setUI();
        setInit();
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener so that its callbacks no longer append to notes after the screen
        // is gone.
        mDatabaseReference.removeEventListener(noteListener);
        super.onDestroy();
    }

    void setUI(){
        activity = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        note_listView.setLayoutManager(layoutManager);

    }
    /**
     *  1. 파이어베이스로 보낸 토큰이 데이터로 등록되므로 사전에 토큰을 가져온다.
     *  2. adapter data
     *  3. 파이어베이스 sharedpreferences 선언.
     *  4. 해당사용자가 받은 쪽지를 걸러 아답터에 ArrayList를 통해 추가시켜준다.
     */
    void setInit(){
        // 파베로 보내는 token값 로드
        TOKEN = FirebaseInstanceId.getInstance().getToken();

        // adapter data
        notes = new ArrayList<>();
        // The adapter receives this same list instance, so appending to notes and then calling
        // notifyDataSetChanged is enough to show new rows.
        adapter = new NoteAdapter(this, notes, R.layout.note_item);
        note_listView.setAdapter(adapter);

        settings = getSharedPreferences("settings", MODE_PRIVATE);
        kakaoid = settings.getLong("kakao_userID", -1);

        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mDatabaseReference = mFirebaseDatabase.getReference("chat_note");
        // Filters on the server to the nodes whose receiveid equals kakaoid, compared as a number.
        Query receivedNotes = mDatabaseReference.orderByChild("receiveid").equalTo(kakaoid);
        noteListener = receivedNotes.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                // getValue returns null for a node with no data, which the next check guards
                // against.
                Note note = dataSnapshot.getValue(Note.class);

                // Repeats the query's receiveid filter on the client before a note is shown.
                if(note != null && kakaoid == note.getReceiveid()) {

                    notes.add(new Note(note.getUserid(), note.getReceiveid(), note.getName(), note.getContext(), note.getDate(), note.getToken()));
                    // onChildAdded fires once for each existing match when the listener attaches,
                    // then once for each new match, so every call refreshes the whole list.
                    adapter.notifyDataSetChanged();
                }
            }

            // Changes, removals, moves and cancellation are ignored, so the list only grows while
            // the screen is open.
            @Override public void onChildChanged(DataSnapshot dataSnapshot, String s) {}
            @Override public void onChildRemoved(DataSnapshot dataSnapshot) {}
            @Override public void onChildMoved(DataSnapshot dataSnapshot, String s) {}
            @Override public void onCancelled(DatabaseError databaseError) {}
        });
    }

    /**
     * '나가기' 버튼 누를 때 나가기
     */
    @OnClick(R.id.btnClose)
    void setBtnClose(){
        finish();
    }

    @OnClick(R.id.btnQuestion)
    void setBtnQuestion(){
        Toast.makeText(activity, "쪽지는 채팅방에서 상대방의 이름을\n길게 터치하면 보낼 수 있습니다.", Toast.LENGTH_SHORT).show();
    }
    /**
     * '쪽지 삭제'입니다.
     * 받는 사람 아이디가 사용자 아이디와 같은 쪽지 데이터를 모두 삭제합니다.
     */
    @OnClick(R.id.note_clear)
    void setNote_clear(){

        // Uses the size of the loaded list; with zero notes, no dialog opens and only a toast is
        // shown.
        if(notes.size() > 0) {
            dialogNoteClear = new DialogNoteClear(activity);
            dialogNoteClear.show();
            dialogNoteClear.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only a dialog result of 1 starts the delete; any other dismissal leaves the
                    // data as it is.
                    if(dialogNoteClear.getResult() == 1) {
                        // Runs the receiveid query again as a one-time read instead of walking
                        // notes, so matches not yet in the list are deleted too.
                        FirebaseDatabase.getInstance().getReference().child("chat_note").orderByChild("receiveid").equalTo(kakaoid).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // Each matching node is removed through its own reference.
                                for(DataSnapshot ds : dataSnapshot.getChildren())
                                    ds.getRef().removeValue();
                                Toast.makeText(activity, "쪽지함을 비웠습니다.", Toast.LENGTH_LONG).show();
                                // The screen closes instead of clearing notes, because the list
                                // never reacts to removals (onChildRemoved is empty).
                                finish();
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // On failure the screen stays open and nothing is removed.
                                Toast.makeText(activity, "일시적인 오류로 쪽지함을 비우지 못했습니다.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
        } else {
            Toast.makeText(activity, "받은 쪽지가 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
