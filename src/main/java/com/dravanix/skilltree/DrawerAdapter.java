/*
 * Feeds a RecyclerView one row per string in the menu array. Each holder gets the given item
 * layout, and each row's tvMenu shows the string at its position.
 */
package com.dravanix.skilltree;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 드로어 메뉴 Adapter
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {

    private Context context;
    private String[] menu;
    private int itemLayout;

    public DrawerAdapter(Context context, String[] menu, int itemLayout) {
        this.context = context;
        this.menu = menu;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvMenu.setText(menu[position]);
    }

    @Override
    public int getItemCount() {
        // The row count follows the array length: an empty array shows no rows, and a null array
        // throws.
        return menu.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMenu)
        TextView tvMenu;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
