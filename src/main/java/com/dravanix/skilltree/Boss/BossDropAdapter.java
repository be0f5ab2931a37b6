/*
 * Shows boss drop items in a RecyclerView. Each row takes its item name from a BossDrop and loads
 * a picture with Glide from the Items entry of the same name. Only the item 결정석 also shows the
 * price passed to the constructor. Rows are inflated from the caller's itemLayout, whose views
 * ViewHolder binds through ButterKnife.
 */
package com.dravanix.skilltree.Boss;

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
import com.dravanix.skilltree.Boss.DTO.BossDrop;
import com.dravanix.skilltree.Boss.DTO.Items;
import com.dravanix.skilltree.R;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * 보스 보상(드롭 아이템) Adapter
 */
public class BossDropAdapter extends RecyclerView.Adapter<BossDropAdapter.ViewHolder> {

    private Context context;
    private ArrayList<BossDrop> list;
    private ArrayList<Items> items;
    private String price;
    private int itemLayout;

    public BossDropAdapter(Context context, ArrayList<BossDrop> list, ArrayList<Items> items, String price, int itemLayout) {
        this.context = context;
        this.list = list;
        this.items = items;
        this.price = price;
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
        String item = list.get(position).getItem();

        holder.tvItem.setText(item);

        // Both branches set tvPrice because holders are recycled; without the else a reused row
        // could keep an earlier price.
        if (item.equals("결정석")) {
            // 결정석은 판매 가격을 같이 보여준다.
            String text;
            try {
                // Groups digits in the device locale, e.g. "1500000" becomes "1,500,000 메소" where
                // the grouping mark is a comma; a null or non-numeric price throws
                // NumberFormatException and is shown unchanged with the suffix.
                text = NumberFormat.getNumberInstance().format(Long.valueOf(price)) + " 메소";
            } catch (NumberFormatException e) {
                text = price + " 메소";
            }
            holder.tvPrice.setText(text);
            holder.tvPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrice.setText("");
            holder.tvPrice.setVisibility(View.GONE);
        }

        String url = getItemUrl(item);
        // An empty URL or "0" counts as missing, and the image is cleared so a recycled row does
        // not keep another item's picture.
        if (url != null && !url.equals("") && !url.equals("0")) {
            Glide.with(context).load(url).into(holder.ivItem);
        } else {
            holder.ivItem.setImageDrawable(null);
        }
    }

    // 아이템 이름으로 이미지 주소 찾기
    private String getItemUrl(String name) {
        // Linear search: the first Items entry whose name equals the argument wins, and a null
        // list or no match gives null.
        if (items == null) return null;
        for (Items i : items) {
            if (name.equals(i.getName())) {
                return i.getUrl();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivItem)
        ImageView ivItem;
        @BindView(R.id.tvItem)
        TextView tvItem;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
