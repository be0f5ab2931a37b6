/*
 * Shows a paged list of board posts in a RecyclerView, fills each row from a Board item and
 * reports taps through a BoardListener. The list reference is stored, not copied, so the adapter
 * reads whatever the caller later puts in it. page holds the highest page requested so far. The
 * last row shows a "more" control while page is below that item's total page count. Tapping it
 * asks the listener for the next page and advances page.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.Board.DTO.Board;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.ViewHolder> {

    private Context context = null;
    /**
     * Starts at 1 for the first page. setMoreView raises it, and onBindViewHolder compares it with
     * each item's total page count.
     */
    private int page = 1;

    private BoardListener listener;
    private ArrayList<Board> list;
    private int itemLayout;


    public BoardAdapter(Context context, ArrayList<Board> list, BoardListener listener, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
        this.listener = listener;

    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return this.page;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        Board data = list.get(position);

        // Posts from this one fixed user id get the launcher icon and a fixed display name in
        // place of their own icon and name.
        if (data.getUserid() == 565841814) {
            holder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher_round));
            holder.tvUserName.setText("운영자");
        } else {
            holder.ivIcon.setImageDrawable(Utils.getServerIcon(context, data.getIcon()));
            holder.tvUserName.setText(data.getUserName());
        }

        // If the date cannot be parsed, the exception is only logged and tvDate keeps whatever
        // text the holder last had.
        try {
            holder.tvDate.setText(Utils.getBeforeTime(data.getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A count of 3 shows "+3". Zero or less sets empty text, so a recycled holder does not
        // keep an earlier row's count.
        if (data.getRepleCount() > 0) {
            holder.tvReple.setText("+" + String.valueOf(data.getRepleCount()));
        } else {
            holder.tvReple.setText("");
        }

        holder.tvContext.setText(data.getTitle());

        // Only the last row can show "more". With page 1, a total page count of 3 and 20 items,
        // position 19 shows it. Once page reaches 3 it stays hidden.
        if (page < data.getTotalPage() && position == list.size() - 1) {
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly because holders are reused and may still be visible from an
            // earlier last row.
            holder.moreView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.boardView)
        LinearLayout boardView;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvReple)
        TextView tvReple;
        @BindView(R.id.tvContext)
        TextView tvContext;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.moreView)
        LinearLayout moreView;


        @OnClick(R.id.boardView)
        void setBoardView() {
            listener.moveTo(getAdapterPosition());
        }

        @OnClick(R.id.moreView)
        void setMoreView() {
            // The listener gets the next page number before the adapter's own page moves: at page
            // 2 it calls request(3), then page becomes 3.
            listener.request(page + 1);
            setPage(page + 1);
        }


        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and hooks up the @OnClick methods. The returned unbinder
            // is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
