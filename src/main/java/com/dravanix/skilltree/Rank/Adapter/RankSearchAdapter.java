/*
 * Shows a list of RankData entries as rows whose only content is the nickname. Taps on the name or
 * on the delete button are reported to a SearchItemListener with the row's adapter position. The
 * adapter never changes the list itself, so acting on a delete, and notifying the adapter
 * afterwards, is left to the listener.
 */
package com.dravanix.skilltree.Rank.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.DTO.RankData;

import java.util.ArrayList;

public class RankSearchAdapter extends RecyclerView.Adapter<RankSearchAdapter.ViewHolder> {
    private Context context = null;
    /**
     * Held by reference, so the row count follows the caller's list size.
     */
    private ArrayList<RankData> list;
    private int itemLayout;
    private SearchItemListener listener;


    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btnDelete) ImageButton btnDelete;
        @BindView(R.id.tvSearch) TextView tvSearch;

        @OnClick(R.id.tvSearch)
        void setSearch(){
            // Adapter position at tap time, so the listener indexes the current list even if rows
            // shifted since binding.
            listener.onSearch(getAdapterPosition());
        }
        @OnClick(R.id.btnDelete)
        void setBtnDelete(){
            // Only reports the position; removing the entry and refreshing the rows is up to the
            // listener.
            listener.onDelete(getAdapterPosition());
        }

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RankSearchAdapter(Context context, ArrayList<RankData> list, SearchItemListener listener, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RankSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.itemLayout, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RankSearchAdapter.ViewHolder holder, int position) {

        RankData data = list.get(position);
        // Only the nickname is shown; other RankData fields are not read here.
        holder.tvSearch.setText(data.getNick());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
