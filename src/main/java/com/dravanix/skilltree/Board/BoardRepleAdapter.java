/*
 * Lists replies in a RecyclerView, one row per BoardReple in the list, showing the author's name,
 * an icon, the reply text and a relative time. The list reference is stored, not copied, so the
 * row count follows the caller's list. Binding fills only the name, icon, message text and message
 * date. The other bound views are left as the item layout sets them.
 */
package com.dravanix.skilltree.Board;

import android.content.Context;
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

import com.dravanix.skilltree.Board.DTO.BoardReple;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class BoardRepleAdapter extends RecyclerView.Adapter<BoardRepleAdapter.ViewHolder> {
    private Context context = null;
    private ArrayList<BoardReple> list;
    private int itemLayout;


    public BoardRepleAdapter(Context context, ArrayList<BoardReple> list, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // itemLayout comes from the caller and must contain every id the ViewHolder binds, or
        // ButterKnife throws when the holder is built.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        BoardReple data = list.get(position);

        holder.user_name.setText(data.getUserName());
        holder.user_server.setImageDrawable(Utils.getServerIcon(context, data.getIcon()));


        // The text goes into message_item. my_message_item is bound but never written here.
        holder.message_item.setText(data.getReple());

        // A date that fails to parse is only logged, and message_date keeps the text it last
        // showed on a reused holder.
        try {
            holder.message_date.setText(Utils.getBeforeTime(data.getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the stored list each time, so it reflects any changes the caller
        // has made to that list.
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * userView, isGM, chat_bubble_layout and the three my_* views are bound but never changed
         * in onBindViewHolder.
         */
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
            // Fills the @BindView fields from itemView. The returned unbinder is discarded, so the
            // bindings are never cleared.
            ButterKnife.bind(this, itemView);
        }
    }
}
