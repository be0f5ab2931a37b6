/*
 * Binds each Hunt in the given list to a row inflated from the given layout, showing the level
 * with a "Lv." prefix, the map and the mob. Tapping a row's container hides or shows its mob
 * section through Global.collapse and Global.expand. The holder's show flag records which of the
 * two states the section is in.
 */
package com.dravanix.skilltree.Hunt;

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
import com.dravanix.skilltree.Hunt.DTO.Hunt;
import com.dravanix.skilltree.R;

import java.util.ArrayList;

public class HuntAdapter extends RecyclerView.Adapter<HuntAdapter.ViewHolder> {
  private ArrayList<Hunt> list;
  private Context context = null;
  private int itemLayout;

  public HuntAdapter(Context context, ArrayList<Hunt> list, int itemLayout) {
    this.context = context;
    this.list    = list;
    this.itemLayout = itemLayout;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
    return new HuntAdapter.ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Each bind resets the row to expanded, because a recycled holder may still carry a collapsed
    // state from another item.
    final Hunt item = list.get(position);

    holder.tvLevel.setText("Lv." + item.getLevel());
    holder.tvMap.setText(item.getMap());
    holder.tvMob.setText(item.getMob());
    holder.show = true;
    holder.mobView.setVisibility(View.VISIBLE);
    // Hides the divider only under the last row. For example, with 3 items, positions 0 and 1 show
    // it and position 2 does not.
    if(position != list.size() - 1)
      holder.divider.setVisibility(View.VISIBLE);
    else
      holder.divider.setVisibility(View.GONE);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.container)      LinearLayout container;
    @BindView(R.id.tvLevel)        TextView tvLevel;
    @BindView(R.id.tvMap)          TextView tvMap;
                 /**
                  * Records whether mobView is expanded. The click handler trusts this flag rather
                  * than reading the view, so onBindViewHolder resets the flag and the visibility
                  * together.
                  */
                 boolean show = true;
                 @BindView(R.id.mobView)        LinearLayout mobView;
                 @BindView(R.id.tvMob)          TextView tvMob;
                 @BindView(R.id.divider)        View divider;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.container)
    void setShowView() {
      if(show) {
        show = false;
        Global.collapse(mobView);
      } else {
        show = true;
        Global.expand(mobView);
      }
    }
  }
}
