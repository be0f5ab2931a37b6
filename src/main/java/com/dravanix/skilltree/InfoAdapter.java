/*
 * Shows a list of Infomation items, one row each, filling the title and context text. Glide loads
 * an image only when the item has a web address. onBindViewHolder takes the item at the row's
 * position from the shared list, so changes to that list show once the adapter is notified.
 */
package com.dravanix.skilltree;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 꿀팁(무자본, 링크) 목록 Adapter
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Infomation> list;
    private int itemLayout;

    public InfoAdapter(Context context, ArrayList<Infomation> list, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Infomation infomation = list.get(position);

        holder.tvTitle.setText(infomation.getTitle());
        holder.tvContext.setText(infomation.getContext());

        String image = infomation.getImage();
        // Only values starting with "http" count, which covers both http and https addresses;
        // null, empty or other strings hide the view.
        if (image != null && image.startsWith("http")) {
            holder.ivImage.setVisibility(View.VISIBLE);
            // Using the application context ties the load to the app rather than to the current
            // screen's lifecycle.
            Glide.with(context.getApplicationContext()).load(image).into(holder.ivImage);
        } else {
            // Hiding is needed because rows are reused; a recycled row would otherwise keep the
            // previous item's image visible.
            holder.ivImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContext)
        TextView tvContext;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
