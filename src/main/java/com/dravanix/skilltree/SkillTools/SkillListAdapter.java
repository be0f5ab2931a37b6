/*
 * Binds a list of SkillTree entries to RecyclerView rows, each row inflated from the layout id
 * given to the constructor. onBindViewHolder sets every varying property in both branches of each
 * check, because RecyclerView reuses holders and a row would otherwise keep state from the entry
 * it showed before. The level badge's background is chosen twice: first from the master flag, then
 * replaced for entries whose job class is "하이퍼".
 */
package com.dravanix.skilltree.SkillTools;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravanix.skilltree.R;

import java.util.ArrayList;

public class SkillListAdapter extends RecyclerView.Adapter<SkillListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SkillTree> list;
    private int itemLayout;

    public SkillListAdapter(Context context, ArrayList<SkillTree> list, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder( view );
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        SkillTree data = list.get( position );

        // The null check comes first so getIcon is never called on a missing image; an icon value
        // of "0" counts as no icon and removes the view from layout.
        if (data.getImage() == null || data.getImage().getIcon().equals( "0" )) {
            holder.skill_icon.setVisibility( View.GONE );
        } else {
            Glide.with( context ).load( data.getImage().getIcon() ).into( holder.skill_icon );
            // Restoring VISIBLE is needed because a recycled holder may have been hidden by an
            // earlier entry.
            holder.skill_icon.setVisibility( View.VISIBLE );
        }

        holder.skill_name.setText( data.getSkill() );
        holder.skill_name.setSelected( true ); //marquee

        // Only the exact string "1" marks a master skill; any other value resets the background to
        // transparent so a reused badge drops the rounded drawable.
        if (data.getMaster_yn().equals( "1" )) {
            holder.skill_level.setBackgroundDrawable( context.getResources().getDrawable( R.drawable.roundcorner_master ) );
        } else {
            holder.skill_level.setBackgroundColor( context.getResources().getColor( R.color.transparent ) );
        }
        holder.skill_level.setText( data.getLevel() );

        // setTextSize(float) uses sp, so these three level words render at 16sp; any other level
        // restores the inflated size, which the holder stored in pixels, hence COMPLEX_UNIT_PX.
        if (data.getLevel().equals( "필수" ) || data.getLevel().equals( "선택" ) || data.getLevel().equals( "특수" )) {
            holder.skill_level.setTextSize( 16 );
        } else {
            holder.skill_level.setTextSize( TypedValue.COMPLEX_UNIT_PX, holder.level_size );
        }

        // 하이퍼 스킬은 종류(패시브/자유분배/액티브)에 따라 배경 변경
        if (data.getJob_class().equals( "하이퍼" )) {

            // For hyper entries this overrides the master background above. A name containing "-"
            // gets the passive drawable, else a trimmed name containing "자유분배" gets the trans
            // drawable, else the active one; a master hyper skill with neither therefore ends with
            // the active drawable.
            if (data.getSkill().contains( "-" )) {
                holder.skill_level.setBackgroundDrawable( context.getResources().getDrawable( R.drawable.roundcorner_passive ) );
            } else {
                if (data.getSkill().trim().contains( "자유분배" )) {
                    holder.skill_level.setBackgroundDrawable( context.getResources().getDrawable( R.drawable.roundcorner_trans ) );
                } else {
                    if (!data.getSkill().contains( "-" )) {
                        holder.skill_level.setBackgroundDrawable( context.getResources().getDrawable( R.drawable.roundcorner_active ) );
                    }
                }
            }
        }
        // Hides the divider under the final row only; with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        if (position == list.size() - 1) {
            holder.divider.setVisibility( View.GONE );
        } else {
            holder.divider.setVisibility( View.VISIBLE );
        }

        // Same null-then-"0" guard as the icon, but read from getView and toggling the effect
        // marker.
        if (data.getImage() == null || data.getImage().getView().equals( "0" )) {
            holder.skill_eft.setVisibility( View.GONE );
        } else {
            holder.skill_eft.setVisibility( View.VISIBLE );
        }

    }


    /**
     * Holds one row's views, filled by ButterKnife from the annotated ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.skill_icon)
        ImageView skill_icon;
        @BindView(R.id.skill_name)
        TextView skill_name;
        @BindView(R.id.skill_level)
        TextView skill_level;
        @BindView(R.id.skill_eft)
        ImageView skill_eft;
        @BindView(R.id.divider)
        View divider;
        /**
         * Inflated text size of skill_level in pixels, kept so a bind can undo the 16sp override
         * on a reused row.
         */
        float level_size;

        ViewHolder(View itemView) {
            super( itemView );
            ButterKnife.bind( this, itemView );
            // Must follow bind, since skill_level is null until ButterKnife assigns it.
            level_size = skill_level.getTextSize();
        }
    }

}
