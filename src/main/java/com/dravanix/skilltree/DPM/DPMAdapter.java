/*
 * Displays a list of DPM entries in a RecyclerView, one row per entry, each inflated from the
 * layout id passed in. A row shows a rank derived from its position, a job image loaded by Glide,
 * the job name and the formatted DPM text. The divider under the last row is hidden.
 */
package com.dravanix.skilltree.DPM;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DPMAdapter extends RecyclerView.Adapter<DPMAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference, not copied, so changes to it show only after the adapter is
     * notified.
     */
    private ArrayList<DPM> list;
    private int itemLayout;

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.ivJob)
        CircleImageView ivJob;
        @BindView(R.id.tvJobName)
        TextView tvJobName;
        @BindView(R.id.tvDpm)
        TextView tvDpm;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public DPMAdapter(Context context, ArrayList<DPM> list, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public DPMAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new DPMAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DPMAdapter.ViewHolder holder, int position) {
        DPM dpm = list.get(position);
        // The rank comes from list order, so position 0 shows "1위"; the order received is taken as
        // the ranking.
        holder.tvRank.setText( String.valueOf(position + 1) + "위");
        // The image URL is built from the job name by Utils.setJobImageUrl.
        Glide.with(context).load(Utils.setJobImageUrl(dpm.getJobName())).into(holder.ivJob);
        holder.tvJobName.setText(dpm.getJobName());
        holder.tvDpm.setText(dpm.getDpm());

        // Both branches set visibility because recycled holders keep the previous row's state.
        // With 5 items, only position 4 hides its divider.
        if(position == list.size() - 1){
            holder.divider.setVisibility(View.GONE);
        }
        else{
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
