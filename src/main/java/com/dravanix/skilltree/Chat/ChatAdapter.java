/*
 * Binds chat messages to rows that each hold two layouts: a right-hand bubble for the signed-in
 * user's own messages, and a left-hand bubble with name, server icon and optional badge for
 * everyone else. The signed-in id is read once from the "settings" preferences in the constructor.
 * Each bind then picks one layout by comparing the message's user id and its sender name.
 */
package com.dravanix.skilltree.Chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravanix.skilltree.Chat.DTO.Chat;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.Utils;

import java.util.ArrayList;

/**
 * 채팅방 메시지 Adapter
 * 내 메시지는 오른쪽 말풍선, 다른 사람의 메시지는 닉네임/서버 아이콘과 함께 왼쪽 말풍선에 보여준다.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    /**
     * Messages from this user id get the launcher-icon badge next to the sender's name.
     */
    static final long GM_USER_ID = 565841814;

    private Context context;
    private ArrayList<Chat> list;
    private int itemLayout;

    public SharedPreferences settings;
    /**
     * Read once when the adapter is built; a later sign-in is not seen until a new adapter is
     * made. It is -1 when no id is stored.
     */
    private long userId;

    public ChatAdapter(Context context, ArrayList<Chat> list, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;

        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        userId = settings.getLong("kakao_userID", -1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Chat chat = list.get(position);

        // A sender named 운영자 is treated as a system message, whatever its user id.
        boolean isSystem = "운영자".equals(chat.getName());

        // A system message is never drawn as the user's own, even when it carries the user's id.
        if (chat.getUserid() == userId && !isSystem) {
            // 내 메시지
            holder.userView.setVisibility(View.GONE);
            // Both bubbles are set on every bind, because a recycled holder may still show the
            // other layout.
            holder.chat_bubble_layout.setVisibility(View.GONE);
            holder.my_chat_bubble_layout.setVisibility(View.VISIBLE);

            holder.my_message_item.setText(chat.getMessage());
            holder.my_message_date.setText(chat.getDate());
        } else {
            // 다른 사람의 메시지
            holder.userView.setVisibility(View.VISIBLE);
            holder.chat_bubble_layout.setVisibility(View.VISIBLE);
            holder.my_chat_bubble_layout.setVisibility(View.GONE);

            // The badge is shown for the fixed id or for a system message, and hidden otherwise,
            // so a recycled row does not keep an old badge.
            if (chat.getUserid() == GM_USER_ID || isSystem) {
                holder.isGM.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher_round));
                holder.isGM.setVisibility(View.VISIBLE);
            } else {
                holder.isGM.setVisibility(View.GONE);
            }

            holder.user_name.setText(chat.getName());
            // The server icon is looked up from the message's server value through
            // Utils.getServerIcon.
            holder.user_server.setImageDrawable(Utils.getServerIcon(context, chat.getServerIcon()));
            holder.message_item.setText(chat.getMessage());
            holder.message_date.setText(chat.getDate());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the owner of the list must notify the adapter after
        // changing it.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userView)
        LinearLayout userView;
        @BindView(R.id.isGM)
        ImageView isGM;
        @BindView(R.id.user_server)
        ImageView user_server;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.chat_bubble_layout)
        RelativeLayout chat_bubble_layout;
        @BindView(R.id.message_item)
        TextView message_item;
        @BindView(R.id.message_date)
        TextView message_date;
        @BindView(R.id.my_chat_bubble_layout)
        RelativeLayout my_chat_bubble_layout;
        @BindView(R.id.my_message_item)
        TextView my_message_item;
        @BindView(R.id.my_message_date)
        TextView my_message_date;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row; all ten ids must be present in
            // itemLayout.
            ButterKnife.bind(this, itemView);
        }
    }
}
