/*
 * Runs a live group chat screen on top of Firebase Realtime Database. setInit reads the nickname,
 * user id and server icon from the "settings" preferences and builds the adapter over items. It
 * then attaches child listeners on "chat", "chat_ban" and "chat_notice" that keep the local lists
 * and the notice banner in step with the database. Sending pushes a Chat node that carries the FCM
 * instance token. A long press opens a ban flow for a game master, or the note dialog for anyone
 * else. onDestroy detaches the three listeners, so it relies on setFirebaseDatabase having run
 * during onCreate.
 */
package com.dravanix.skilltree.Chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dravanix.skilltree.Board.BoardActivity;
import com.dravanix.skilltree.Chat.DTO.Chat;
import com.dravanix.skilltree.Chat.DTO.ChatBan;
import com.dravanix.skilltree.Chat.DTO.ChatNotice;
import com.dravanix.skilltree.Chat.DTO.DispenserReport;
import com.dravanix.skilltree.Chat.DTO.Note;
import com.dravanix.skilltree.Chat.Dialog.DialogBan;
import com.dravanix.skilltree.Chat.Dialog.DialogChatBan;
import com.dravanix.skilltree.Chat.Dialog.DialogNickName;
import com.dravanix.skilltree.Chat.Dialog.DialogNote;
import com.dravanix.skilltree.Chat.Dialog.DialogReportBan;
import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.RecyclerItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ChatActivity extends AppCompatActivity {


    /**
     * All of these point at the database root. Each feature keeps its own field and narrows it
     * with child() at the point of use.
     */
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    DatabaseReference bandatabaseReference;
    DatabaseReference dispenser_db;
    DatabaseReference chat_noticeReference;
    /**
     * Static, so every instance of this class shares one reference, and each call to
     * setFirebaseDatabase overwrites it.
     */
    static DatabaseReference noteDatabase;

    Activity activity;

    @BindView(R.id.chat_notice)
    TextView chat_notice;

    @BindView(R.id.message_text)
    EditText message_text;

    @BindView(R.id.chat_list)
    RecyclerView chat_list;
    /**
     * items and chatKeys are parallel lists: chatKeys.get(i) is the database key of items.get(i),
     * which lets removal events find a message by key.
     */
    ArrayList<Chat> items;
    /**
     * bans and banKeys are parallel in the same way, so a changed ban can be replaced at the index
     * of its key.
     */
    ArrayList<ChatBan> bans;
    ArrayList<String> chatKeys;
    ArrayList<String> banKeys;
    ChatAdapter adapter;
    /**
     * These are the handles returned by addChildEventListener, kept so onDestroy can detach
     * exactly these listeners.
     */
    ChildEventListener chatListener;
    ChildEventListener banListener;
    ChildEventListener noticeListener;

    @BindView(R.id.go_bottom)
    ImageView go_bottom;

    @BindView(R.id.chat_menu_button)
    ImageButton chat_menu_button;

    @BindView(R.id.menuView)
    LinearLayout menuView;

    @BindView(R.id.btnBan)
    LinearLayout btnBan;

    @BindView(R.id.send_button)
    ImageButton send_button;

    @BindView(R.id.delete_chat)
    ImageView delete_chat;

    @BindView(R.id.chat_close_button)
    ImageView chat_close_button;

    DialogBan dialogBan;
    DialogReportBan dialogReportBan;
    DialogNickName dialogNickName;
    DialogNote dialogNote;
    DialogChatBan dialogChatBan;

    public SharedPreferences settings;


    /**
     * The defaults -1 and "" stand for no stored value; setInit overwrites them from preferences
     * and the nickname dialog can replace userName. Both are public static, so they outlive this
     * activity.
     */
    public static long userId = -1;
    public static String userName = "";
    /**
     * FCM instance token read in setInit; it can be null, and every send path checks for null
     * before writing.
     */
    private static String TOKEN;

    /**
     * Server icon id read from "my_server", default 0, and stored with each outgoing message.
     */
    int serverIcon = 0;
    @BindView(R.id.btnNickName)
    LinearLayout btnNickName;

    @BindView(R.id.btnBoard)
    LinearLayout btnBoard;

    @BindView(R.id.btnNote)
    LinearLayout btnNote;

    /**
     * Tracks whether menuView is expanded; only setPopupMenu flips it.
     */
    boolean showMenu = false;

    /**
     * ButterKnife.bind has to come before setUI and setInit, because both of them touch the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    /**
     * Each listener is removed from the same child path it was added on; a listener on another
     * path would keep firing after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        databaseReference.child("chat").removeEventListener(chatListener);
        bandatabaseReference.child("chat_ban").removeEventListener(banListener);
        chat_noticeReference.child("chat_notice").removeEventListener(noticeListener);
        super.onDestroy();
    }

    /**
     * Sets activity, which setInit uses for getResources() and the dialogs, so setUI must run
     * before setInit.
     */
    void setUI(){
        activity = this;

        final LinearLayoutManager layoutManager= new LinearLayoutManager(activity);
        chat_list.setLayoutManager(layoutManager);


        message_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed length decides the icon, so whitespace-only input such as "  " keeps
                // the gray send icon.
                if (s.toString().trim().length() > 0){
                    send_button.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_send));
                }else{
                    send_button.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_send_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void setInit(){


        TOKEN = FirebaseInstanceId.getInstance().getToken();

        // Only game masters get the button that wipes the whole chat.
        if (MainActivity.isGM){
            delete_chat.setVisibility(View.VISIBLE);
        }else{
            delete_chat.setVisibility(View.GONE);
        }

        // Putting the notice view into the selected state is what lets a marquee-ellipsized
        // TextView scroll.
        chat_notice.setSelected(true);

        settings = getSharedPreferences("settings",MODE_PRIVATE);
        userName = settings.getString("nickname","");
        userId = settings.getLong("kakao_userID",-1);
        serverIcon = settings.getInt("my_server",0);

        // showMenu is always false here, so the menu starts hidden. setPopupMenu, called further
        // down in setInit, then flips it to expanded.
        if (!showMenu){
            chat_menu_button.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_expend));
            menuView.setVisibility(View.GONE);
        }

        // With no stored nickname, the user is asked for one right away; sending stays blocked
        // until a nickname exists.
        if(userName.equals("")){
            dialog_nickname();
        }


        // These lists are created before the adapter, which holds the same items list. Listener
        // appends therefore appear once notifyDataSetChanged runs.
        items = new ArrayList<>();
        bans = new ArrayList<>();
        chatKeys = new ArrayList<>();
        banKeys = new ArrayList<>();
        adapter = new ChatAdapter(this, items, R.layout.chat_item);
        chat_list.setAdapter(adapter);


        chat_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The jump-to-bottom arrow is hidden only when the last item is completely
                // visible. For example, with 10 items and last fully visible position 9 it hides;
                // at position 7 it shows.
                if (items.size() > 0) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                        go_bottom.setVisibility(View.GONE);
                    } else {
                        go_bottom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        setFirebaseDatabase();
        setPopupMenu();
        setSendButton();
        setUserBan();
        scrollMyListViewToBottom();
    }

    /**
     * All references are created before the listeners are attached. On attach, Firebase delivers
     * onChildAdded once for each existing child and then once for each later push.
     */
    void setFirebaseDatabase() {
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
        bandatabaseReference = firebaseDatabase.getReference();
        dispenser_db = firebaseDatabase.getReference();
        chat_noticeReference = firebaseDatabase.getReference();
        noteDatabase = firebaseDatabase.getReference();


        chatListener = databaseReference.child("chat").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Existing messages arrive in push-key order, which is chronological, so appending
                // keeps the list in time order.
                Chat chat = dataSnapshot.getValue(Chat.class);
                items.add(chat);
                chatKeys.add(dataSnapshot.getKey());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                // The index is looked up before the key is removed, keeping items and chatKeys
                // aligned. Removing the key first would lose its position.
                items.remove(chatKeys.indexOf(dataSnapshot.getKey()));
                chatKeys.remove(dataSnapshot.getKey());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Every ban record, including those already present on attach, is added locally and
        // triggers a new check of whether the current user is banned.
        banListener = bandatabaseReference.child("chat_ban").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                ChatBan chatBan = dataSnapshot.getValue(ChatBan.class);
                bans.add(chatBan);
                banKeys.add(dataSnapshot.getKey());

                setUserBanCheck();
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                ChatBan chatBan = dataSnapshot.getValue(ChatBan.class);
                // Replaces the ban in place at its key's index so both lists keep the same order.
                bans.set(banKeys.indexOf(dataSnapshot.getKey()), chatBan);
                setUserBanCheck();
            }


            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Whichever notice child was added or changed last sets the banner text; removing a child
        // clears it.
        noticeListener = chat_noticeReference.child("chat_notice").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                ChatNotice chatNotice = dataSnapshot.getValue(ChatNotice.class);
                chat_notice.setText(chatNotice.getNotice());
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                ChatNotice chatNotice = dataSnapshot.getValue(ChatNotice.class);
                chat_notice.setText(chatNotice.getNotice());
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                chat_notice.setText("");
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    /**
     * A missing nickname opens the nickname dialog instead of sending. Otherwise the text must be
     * non-blank after trimming and a token must exist; the untrimmed text is what gets stored.
     */
    @OnClick(R.id.send_button)
    void setSend_button(){
        if (userName.trim().equals("")){
            dialog_nickname();
        }else {
            // A blank message sent while a token exists does nothing at all; the toast appears
            // only when the token is null.
            if (message_text.getText().toString().trim().length() > 0 && TOKEN != null) {
                Chat chat = new Chat(userId, userName, serverIcon, message_text.getText().toString(),TOKEN);
                // push() creates a new child under "chat". Every listening client, this one
                // included, then gets onChildAdded and shows the message, so nothing is added to
                // items here.
                databaseReference.child("chat").push().setValue(chat); // 아이템 추가
                message_text.setText(""); // 내용 지우기

                scrollMyListViewToBottom();
            }else if (TOKEN == null) {
                Toast.makeText(ChatActivity.this, "일시적이 오류로 메시지 전송에 실패하였습니다. 앱을 다시 실행해 주세요.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Tapping the input field scrolls to the newest message so it stays visible above the
     * keyboard.
     */
    @OnClick(R.id.message_text)
    void setMessage_text(){
        scrollMyListViewToBottom();
    }

    @OnClick(R.id.chat_menu_button)
    void setChat_menu_button(){
        setPopupMenu();
    }
    /**
     * The arrow is hidden at once instead of waiting for a scroll event.
     */
    @OnClick(R.id.go_bottom)
    void setGo_bottom(){
        scrollMyListViewToBottom();
        go_bottom.setVisibility(View.GONE);
    }
    @OnClick(R.id.chat_close_button)
    void setChat_close_button(){
        finish();
    }

    @OnClick(R.id.delete_chat)
    void setDelete_chat(){
        setDeleteChat();
    }

    @OnClick(R.id.btnBan)
    void setBtnBan(){
        dialog_dispenser();
    }

    @OnClick(R.id.btnNote)
    void setBtnNote(){
        startActivity(new Intent(ChatActivity.this, NoteActivity.class));
    }

    @OnClick(R.id.btnNickName)
    void setBtnNickName(){

        dialog_nickname();

    }

    @OnClick(R.id.btnBoard)
    void setBtnBoard(){
        startActivity(new Intent(activity, BoardActivity.class));
    }


    /**
     * The scroll is posted so it runs after pending layout, when the adapter's latest count is in
     * place.
     */
    private void scrollMyListViewToBottom() {
        chat_list.post(new Runnable() {
            @Override
            public void run() {
                chat_list.scrollToPosition(items.size() - 1);
            }
        });
    }
    /**
     * Handles the keyboard send action. This path checks the raw, untrimmed length and does not
     * check the nickname, unlike the send button. It returns true only for IME_ACTION_SEND, so
     * other actions get their default handling.
     */
    private void setSendButton(){
        message_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (message_text.getText().toString().length() > 0 && TOKEN != null) {

                        Chat chat = new Chat(userId, userName, serverIcon, message_text.getText().toString(),TOKEN);
                        databaseReference.child("chat").push().setValue(chat); // 아이템 추가
                        message_text.setText(""); // 내용 지우기

                        scrollMyListViewToBottom();
                    }else{
                        if (TOKEN == null) {
                            Toast.makeText(ChatActivity.this, "일시적이 오류로 메시지 전송에 실패하였습니다. 앱을 다시 실행해 주세요.", Toast.LENGTH_LONG).show();
                        }
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * After confirmation, deleting the whole "chat" node fires onChildRemoved for every message on
     * every connected client. A single operator-named notice with icon 0 is then pushed as the new
     * first message.
     */
    private void setDeleteChat() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //제목셋팅
        builder.setTitle("채팅초기화");

        //AlertDialog 셋팅
        builder.setMessage("채팅을 초기화 합니다.")
                .setCancelable(true)
                .setPositiveButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                databaseReference.child("chat").removeValue();

                                Chat chat = new Chat(userId, "운영자", 0, "채팅방이 초기화 되었습니다.",TOKEN);
                                databaseReference.child("chat").push().setValue(chat); // 아이템 추가
                            }
                        }).create();

        //알림창 출력
        builder.show();

    }

    /**
     * Long-press handling on a message. A game master gets the ban dialog; anyone else may open a
     * private note to the sender.
     */
    private void setUserBan(){

        chat_list.addOnItemTouchListener(new RecyclerItemClickListener(activity, chat_list, new RecyclerItemClickListener.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                }

                @Override public void onLongItemClick(View view, int position) {
                    if (MainActivity.isGM) {
                    final Chat selectedUser = items.get(position);
                        dialogBan = new DialogBan(activity,selectedUser);
                        dialogBan.show();
                        dialogBan.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // A result of 1 from the ban dialog means confirmed. It writes a
                                // ChatBan for the author's user id, pushes an announcement into
                                // the chat, and then deletes that user's notes.
                                if (dialogBan.getResult() == 1){
                                    ChatBan chatBan = new ChatBan(selectedUser.getUserid());
                                    bandatabaseReference.child("chat_ban").push().setValue(chatBan);

                                    String message = selectedUser.getName() + "님이 추방되었습니다.";

                                    Chat chat = new Chat(userId, "운영자", serverIcon, message,TOKEN);
                                    databaseReference.child("chat").push().setValue(chat); // 아이템 추가

                                    //차단한 유저 쪽지 삭제
                                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                                    // Two one-shot queries remove every note where the banned user
                                    // is the receiver (receiveid) and then every note where they
                                    // are the sender (userid).
                                    database.getReference().child("chat_note").orderByChild("receiveid").equalTo(selectedUser.getUserid()).addListenerForSingleValueEvent(new ValueEventListener() {

                                        @Override
                                        public void onDataChange(DataSnapshot dataSnapshot) {

                                            for (DataSnapshot deleteSnapshot : dataSnapshot.getChildren()) {

                                                deleteSnapshot.getRef().removeValue();

                                            }

                                        }

                                        @Override
                                        public void onCancelled(DatabaseError databaseError) {

                                        }
                                    });

                                    database.getReference().child("chat_note").orderByChild("userid").equalTo(selectedUser.getUserid()).addListenerForSingleValueEvent(new ValueEventListener() {

                                        @Override
                                        public void onDataChange(DataSnapshot dataSnapshot) {

                                            for (DataSnapshot deleteSnapshot : dataSnapshot.getChildren()) {

                                                deleteSnapshot.getRef().removeValue();

                                            }

                                        }

                                        @Override
                                        public void onCancelled(DatabaseError databaseError) {

                                        }
                                    });

                                }
                            }
                        });


                    }else{


                        // Checked in order: own message, the game master's account, then a message
                        // missing its name or token; only when all three pass does the note dialog
                        // open.
                        if (userId == items.get(position).getUserid()){
                            Toast.makeText(ChatActivity.this, "본인에게는 쪽지를 보낼 수 없습니다.", Toast.LENGTH_LONG).show();
                        }else if(items.get(position).getUserid() == ChatAdapter.GM_USER_ID){
                            Toast.makeText(ChatActivity.this, "운영자에게는 건의/문의하기 기능을 이용해 주세요!", Toast.LENGTH_LONG).show();
                        }else if ((items.get(position).getName() == null) || (items.get(position).getToken() == null )){
                            Toast.makeText(ChatActivity.this, "쪽지를 보낼 수 없는 사용자 입니다.", Toast.LENGTH_LONG).show();
                        }else {
                            dialog_note(items.get(position).getName(),items.get(position).getUserid(),items.get(position).getToken());

                        }

                    }
                }
            })
        );
    }
    /**
     * Scans every ban for the current user id. Since dialogChatBan is never reset to null, the ban
     * dialog appears at most once per activity instance, and dismissing it closes the screen.
     */
    private void setUserBanCheck(){
        for (ChatBan b :  bans ) {
            if (b.getUserid() == userId && dialogChatBan == null){
                dialogChatBan = new DialogChatBan(activity);
                dialogChatBan.show();

                dialogChatBan.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });

            }
        }
    }
    /**
     * Toggles the side menu. For example, when showMenu is true the menu collapses, the expand
     * icon is shown and showMenu becomes false.
     */
    private void setPopupMenu(){

        if (showMenu) {
            chat_menu_button.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_expend));
            showMenu=false;

            Global.collapse(menuView);
        }else{
            chat_menu_button.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_fold));
            showMenu=true;

            Global.expand(menuView);
        }
    }

    /**
     * A report is written only when the dialog returns a non-empty nickname. It stores the
     * reporter's userName together with the reported nickname under "dispenser".
     */
    private void dialog_dispenser(){

            dialogReportBan = new DialogReportBan(activity);
            dialogReportBan.show();
            dialogReportBan.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    String nickname = dialogReportBan.getUser_name();

                    if (!nickname.equals("")){

                        DispenserReport d = new DispenserReport(userName,nickname);
                        dispenser_db.child("dispenser").push().setValue(d);

                        Toast.makeText(ChatActivity.this, "신고가 접수되었습니다.", Toast.LENGTH_LONG).show();
                    }
                }
            });

    }

    /**
     * The token parameter belongs to the recipient and is used for the push notification, while
     * TOKEN is the sender's own token stored inside the note.
     */
    private void dialog_note(String name,final long receiveid,final String token){

        dialogNote = new DialogNote(activity,name);
        dialogNote.show();
        dialogNote.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Nothing is sent unless the dialog reports a send. Without a sender token, no
                // notification and no note are written.
                if (dialogNote.isSend()) {
                    if (TOKEN != null) {
                        String message = dialogNote.getMessage();
                        Global.sendFCM(userName + "님에게 쪽지가 도착하였습니다.", token);

                        Date todayDate = new Date();
                        // The send time is stored as text in the pattern "yyyy-MM-dd HH:mm", using
                        // the device's clock and default time zone.
                        SimpleDateFormat fdate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Note note = new Note(userId,receiveid,userName,message,fdate.format(todayDate),TOKEN);
                        noteDatabase.child("chat_note").push().setValue(note);

                        Toast.makeText(ChatActivity.this, "쪽지를 전송하였습니다.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ChatActivity.this, "일시적이 오류로 쪽지 전송에 실패하였습니다. 앱을 다시 실행해 주세요.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }


    /**
     * When the dialog reports a change, the static userName is replaced and the server icon is
     * re-read from "my_server", so later messages carry both.
     */
    private void dialog_nickname(){

        dialogNickName = new DialogNickName(activity);
        dialogNickName.show();
        dialogNickName.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(dialogNickName.isChanged()){
                    userName = dialogNickName.getChange_userName();
                    serverIcon = settings.getInt("my_server",0);
                }
            }
        });

    }

}
