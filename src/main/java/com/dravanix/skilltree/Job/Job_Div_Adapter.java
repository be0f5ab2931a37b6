/*
 * Feeds a RecyclerView one text row for each string in the given array and highlights at most one
 * selected row with a grey background. onBindViewHolder tags each row's TextView with its position
 * and records it in a list of every view it has bound. clickItem then recolors those recorded
 * views directly instead of asking for a rebind, while the stored selection lets rows bound later
 * pick up the right color.
 */
package com.dravanix.skilltree.Job;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravanix.skilltree.R;

import java.util.ArrayList;
import java.util.List;

public class Job_Div_Adapter extends RecyclerView.Adapter<Job_Div_Adapter.ViewHolder>{

    private Context context;
    private String[] itemlist;
    private int itemLayout;
    /**
     * Each distinct TextView the adapter has bound, so that clickItem can reach the rows already
     * created.
     */
    private List<TextView> itemview;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is grey until clickItem
     * is called.
     */
    private int selected = -1;

    public Job_Div_Adapter(Context context, String[] itemlist, int itemLayout) {
        this.context = context;
        this.itemlist = itemlist;
        this.itemLayout = itemLayout;

        itemview = new ArrayList<>();
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemlist.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        String text = itemlist[position];

        // Recycled holders reuse their TextView, so the contains check keeps the list from growing
        // past the number of views actually created.
        if(!itemview.contains(viewHolder.tvJob)) {
            itemview.add(viewHolder.tvJob);
        }
        // The tag holds the boxed position that clickItem compares against.
        viewHolder.tvJob.setTag(position);
        viewHolder.tvJob.setText(text);
        viewHolder.tvJob.setBackgroundColor(Color.parseColor(position == selected ? "#EAEAEA" : "#FFFFFF"));
    }

    //color change
    public void clickItem(int position){
        // For example, clickItem(2) sets selected to 2, then the view tagged 2 turns #EAEAEA and
        // every other tracked view #FFFFFF; position is autoboxed to Integer, so equals matches
        // the Integer tag.
        selected = position;
        for(TextView view : itemview){
            view.setBackgroundColor(Color.parseColor(view.getTag().equals(position) ? "#EAEAEA" : "#FFFFFF"));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvJob)
        TextView tvJob;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
