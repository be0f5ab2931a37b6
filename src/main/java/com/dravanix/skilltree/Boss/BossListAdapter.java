/*
 * Shows an array of boss names as a RecyclerView list with one row per name. Each row is inflated
 * from a layout the caller chooses, which must contain ivMob and tvMob. Each row's circular image
 * comes from Utils.getBossImg for that name.
 */
package com.dravanix.skilltree.Boss;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BossListAdapter extends RecyclerView.Adapter<BossListAdapter.ViewHolder> {

    private String[] list;
    private Context context = null;

    private int itemLayout;

    /**
     * The array is kept by reference here and must be non-null, since getItemCount reads its
     * length.
     */
    public BossListAdapter(Context context, String[] list, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The same name string is both the image lookup key and the visible label.
        final String name = list[position];

        holder.ivMob.setImageDrawable(Utils.getBossImg(context, name));
        holder.tvMob.setText(name);
    }


    @Override
    public int getItemCount() {
        return list.length;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMob)
        CircleImageView ivMob;
        @BindView(R.id.tvMob)
        TextView tvMob;

        ViewHolder(View v) {
            super(v);
            // Fills ivMob and tvMob from the row view, so the layout passed to the adapter must
            // define both ids.
            ButterKnife.bind(this, v);
        }
    }
}
