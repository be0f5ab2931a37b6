/*
 * Shows a list of TotalRank entries as rows inflated from itemLayout, filling each row in
 * onBindViewHolder. The rank change is formatted with grouping, a sign and a color, job and detail
 * are joined, a blank guild shows "-", and two images are loaded through Glide. Only the last row
 * shows moreView; tapping it passes the current page, set by the caller through setPage, to
 * listener.request. Each row's contextView passes that row's adapter position to listener.moveTo.
 * The adapter keeps the caller's list reference, so getItemCount and binding reflect changes made
 * to that list.
 */
package com.dravanix.skilltree.Rank.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.DTO.TotalRank;
import com.dravanix.skilltree.Rank.Listener.TotalRankListener;

import java.text.NumberFormat;
import java.util.ArrayList;

public class TotalRankAdapter extends RecyclerView.Adapter<TotalRankAdapter.ViewHolder> {

    private Context context = null;
    private ArrayList<TotalRank> list;
    private int itemLayout;
    /**
     * Sent to listener.request when the more row is tapped. It starts at 1 and changes only
     * through setPage, never inside the adapter.
     */
    private int page = 1;

    private TotalRankListener listener;

    public TotalRankAdapter(Context context, ArrayList<TotalRank> list, TotalRankListener listener, int layout){
        this.context = context;
        this.list = list;
        this.itemLayout = layout;
        this.listener =  listener;
    }

    public void setPage(int page){
        this.page = page;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout,parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TotalRank model = list.get(position);

        // The rank number is shown followed by the suffix "위".
        holder.tvRank.setText(model.getRank() + "위");

        // 천단위 콤마 설정용.
        NumberFormat nf = NumberFormat.getNumberInstance();
        // The move must be an integer string or Integer.valueOf throws; the value is then grouped
        // for the default locale, e.g. "-1234" becomes "-1,234" in an English locale.
        String move = nf.format(Integer.valueOf(model.getMove()));

        // A zero move shows nothing in gray, a negative one keeps its minus and turns green, and a
        // positive one gets a plus and turns red, e.g. 5 becomes "+5".
        if(move.equals("0")){
            holder.tvRankMove.setTextColor(Color.parseColor("#8e8e93"));
            move = "";
        }else if(move.contains("-")){
            holder.tvRankMove.setTextColor(Color.parseColor("#00a68c"));
        }else{
            move = "+" + move;
            holder.tvRankMove.setTextColor(Color.parseColor("#e34132"));
        }
        holder.tvRankMove.setText(move);
        holder.tvLevel.setText(model.getLevel());

        Glide
                .with(context)
                .load(model.getImgURL())
                .into(holder.ivCharacter);

        Glide
                .with(context)
                .load(model.getIcon())
                .into(holder.ivWorld);

        holder.tvName.setText(model.getNick());

        // The detail must be non-null. Job "A" with detail "" shows "A", and with detail "B" it
        // shows "A | B".
        String job = model.getJob();
        String det = model.getDetail_job();
        if(det.equals("")){
            job = model.getJob();
        }else{
            job = job + " | " + det;
        }
        holder.tvJob.setText(job);
        holder.tvPopular.setText(model.getPopular());

        // Trimming makes a whitespace-only guild show "-" as well.
        if(model.getGuild().trim().equals("")){
            holder.tvGuild.setText("-");
        }else{
            holder.tvGuild.setText(model.getGuild());
        }

        // Rows are recycled, so both branches reset visibility; with 3 items only position 2 shows
        // moreView.
        if(position == list.size() - 1){
            holder.moreView.setVisibility(View.VISIBLE);
        }else{
            holder.moreView.setVisibility(View.GONE);
        }

        // Only the first row shows divider1.
        if(position == 0){
            holder.divider1.setVisibility(View.VISIBLE);
        }else{
            holder.divider1.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Not static, so its click handlers read listener and page from the enclosing adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvRank) TextView tvRank;
        @BindView(R.id.tvRankMove) TextView tvRankMove;
        @BindView(R.id.tvLevel) TextView tvLevel;
        @BindView(R.id.ivCharacter) ImageView ivCharacter;
        @BindView(R.id.ivWorld) ImageView ivWorld;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvJob) TextView tvJob;
        @BindView(R.id.tvPopular) TextView tvPopular;
        @BindView(R.id.tvGuild) TextView tvGuild;
        @BindView(R.id.divider1) View divider1;
        @BindView(R.id.divider) View divider;
        @BindView(R.id.moreView) LinearLayout moreView;
        @BindView(R.id.contextView) LinearLayout contextView;


        ViewHolder(View itemView){
            super(itemView);

            // Binding fills the annotated fields and wires the two @OnClick methods to their
            // views.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.moreView)
        void setMoreView(){
            listener.request(page);
        }

        @OnClick(R.id.contextView)
        void setContextView(){
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) if the row is tapped while
            // its item is no longer in the adapter.
            listener.moveTo(getAdapterPosition());
        }
    }
}
