/*
 * Binds each received note to a row that toggles its message open and closed, and sends a reply
 * from the row's answer button. When the reply dialog closes after a send, the adapter notifies
 * the original sender through Global.sendFCM using that note's token. It then pushes a new note
 * under "chat_note" with the sender and receiver swapped. The current user's nickname and id come
 * from the "settings" preferences when the adapter is constructed.
 */
package com.dravanix.skilltree.Chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dravanix.skilltree.Chat.DTO.Note;
import com.dravanix.skilltree.Chat.Dialog.DialogNote;
import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * NoteActivity의 Adapter입니다.
 * '답변' 버튼을 통해 상대의 '토큰'으로 FCM 알림을 보내고 답장 쪽지를 저장할 수 있습니다.
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the list reference passed in by NoteActivity, which keeps appending to it.
     */
    private ArrayList<Note> NoteData;
    private int itemLayout;

    /**
     * Static root reference, reassigned every time an adapter is constructed.
     */
    public static DatabaseReference noteDatabase;

    public SharedPreferences settings;
    private String userName;
    private long userId;

    DialogNote dialogNote;
    // Constructor
    public NoteAdapter(Context context, ArrayList<Note> NoteData, int itemLayout) {
        this.context = context;
        this.NoteData = NoteData;
        this.itemLayout = itemLayout;

        noteDatabase = FirebaseDatabase.getInstance().getReference();

        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Defaults are an empty nickname and an id of -1 when nothing is stored.
        userName = settings.getString("nickname", "");
        userId = settings.getLong("kakao_userID", -1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.senderView)
        RelativeLayout senderView;
        @BindView(R.id.sender)
        TextView sender;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.messageView)
        LinearLayout messageView;
        @BindView(R.id.note_message)
        TextView note_message;
        @BindView(R.id.btnAnswer)
        LinearLayout btnAnswer;

        /**
         * Tracks whether this row's message is expanded, so each tap flips between Global.expand
         * and Global.collapse.
         */
        boolean show = false;

        ViewHolder(View v){
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.senderView)
        void setSenderView(){
            if(show) {
                show = false;
                Global.collapse(messageView);
            } else {
                show = true;
                Global.expand(messageView);
            }
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    // Return the size of your dataset
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(NoteData != null) {
            return NoteData.size();
        } else {
            return 0;
        }
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Note item = NoteData.get(position);

        holder.sender.setText(item.getName());
        holder.date.setText(item.getDate());
        holder.note_message.setText(item.getContext());
        // Recycled holders keep their old state, so every bind starts collapsed; otherwise a
        // reused row could open already expanded.
        holder.show = false;
        holder.messageView.setVisibility(View.GONE);

        // A new listener is set on each bind, so it captures the item at this position.
        holder.btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 쪽지 다이얼로그 띄우기
                dialogNote = new DialogNote(context, item.getName());
                dialogNote.show();
                dialogNote.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(dialogNote.isSend()) {
                            // The reply carries NoteActivity.TOKEN so the recipient can answer;
                            // without a token nothing is sent or stored.
                            if(NoteActivity.TOKEN != null) {
                                String message = dialogNote.getMessage();
                                // The notification goes to the token saved on the note being
                                // answered, which is the original sender's.
                                Global.sendFCM(userName + "님에게 쪽지가 도착하였습니다.", item.getToken());

                                Date currentTime = new Date();
                                // The pattern keeps minute precision: four-digit year, month, day,
                                // then 24-hour hour and minute.
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                String date = mSimpleDateFormat.format(currentTime);

                                // userId becomes the sender and item.getUserid() the receiver, so
                                // the reply appears in the original sender's receiveid query.
                                Note note = new Note(userId, item.getUserid(), userName, message, date, NoteActivity.TOKEN);
                                // push() creates a new unique child key, so replies never
                                // overwrite one another.
                                noteDatabase.child("chat_note").push().setValue(note);
                                // The toast appears straight after setValue, without waiting for
                                // the write to finish.
                                Toast.makeText(context, "쪽지를 전송하였습니다.", Toast.LENGTH_LONG).show();
                            }
                            else
                                Toast.makeText(context, "일시적이 오류로 쪽지 전송에 실패하였습니다. 앱을 다시 실행해 주세요.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }
}
