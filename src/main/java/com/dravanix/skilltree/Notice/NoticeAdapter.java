/*
 * Shows Notice items in a RecyclerView, where each row has a date, a title and a body that can be
 * expanded. onBindViewHolder fills the texts and always starts the body hidden. Tapping a row's
 * title view flips a per-holder flag and calls Global.expand or Global.collapse on the body view.
 */
package com.dravanix.skilltree.Notice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.R;

import java.util.ArrayList;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder>
{
    private Context context;
    private ArrayList<Notice> notices;
    /**
     * Layout resource id inflated for every row, passed in by the caller (NoticeActivity passes
     * R.layout.notice).
     */
    private int itemLayout;

    public NoticeAdapter(Context context, ArrayList<Notice> notices, int itemLayout)
    {
        this.context = context;
        this.itemLayout = itemLayout;
        this.notices = notices;
    }
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        return notices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        Notice notice = notices.get(position);
        holder.tvDate.setText(notice.getDate());
        holder.tvUpdate.setText(notice.getUpdate());
        holder.tvContext.setText(notice.getContext());
        // Reset on every bind because holders are recycled: without it, a row scrolled into view
        // could inherit another notice's expanded state.
        holder.show = false;
        holder.contextView.setVisibility(View.GONE);
    }

    class ViewHolder extends  RecyclerView.ViewHolder
    {
        @BindView(R.id.titleView)
        LinearLayout titleView;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvUpdate)
        TextView tvUpdate;
        @BindView(R.id.contextView)
        LinearLayout contextView;
        @BindView(R.id.tvContext)
        TextView tvContext;
        @BindView(R.id.divider)
        View divider;

        /**
         * Tracks whether contextView is currently expanded. It belongs to the holder, not the
         * notice, so it does not survive rebinding.
         */
        boolean show = false;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @OnClick(R.id.titleView)
        void setShowView()
        {
            // The first tap after a bind finds show false and expands. The next tap collapses.
            if(show)
            {
                show = false;
                Global.collapse(contextView);
            }else {
                show = true;
                Global.expand(contextView);
            }
        }
    }
}
