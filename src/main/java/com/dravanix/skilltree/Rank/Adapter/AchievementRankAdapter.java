/*
 * Feeds a RecyclerView with one row per TotalRank, where onBindViewHolder formats the rank, rank
 * change, level, images, name, job and score into the holder's views. Only the last row shows the
 * more view, and only the first row shows the top divider. Clicks go back out through
 * TotalRankListener: the more view asks for the page stored by setPage, and the row body reports
 * its adapter position. The list is held by reference, so anyone who changes it must notify the
 * adapter.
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

public class AchievementRankAdapter extends RecyclerView.Adapter<AchievementRankAdapter.ViewHolder> {
    private Context context = null;
    /**
     * Shared with the caller and not copied; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<TotalRank> list;
    private int itemLayout;
    private TotalRankListener listener;
    /**
     * Page number sent with a more request; it starts at 1 and changes only through setPage.
     */
    private int page = 1;


    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvRank) TextView tvRank;
        @BindView(R.id.tvRankMove) TextView tvRankMove;
        @BindView(R.id.tvLevel) TextView tvLevel;
        @BindView(R.id.ivCharacter) ImageView ivCharacter;
        @BindView(R.id.ivLevel) ImageView ivLevel;
        @BindView(R.id.ivWorld) ImageView ivWorld;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvJob) TextView tvJob;
        @BindView(R.id.tvPoint) TextView tvPoint;
        @BindView(R.id.divider1) View divider1;
        @BindView(R.id.divider) View divider;
        @BindView(R.id.moreView) LinearLayout moreView;
        @BindView(R.id.contextView) LinearLayout contextView;

        @OnClick(R.id.moreView)
        void setMoreView(){
            // Sends the stored page as is; the adapter never advances it, so callers must do that
            // with setPage.
            listener.request(page);
        }
        @OnClick(R.id.contextView)
        void setContextView(){
            // Position at click time, which can differ from the position the row was bound at if
            // the list changed since.
            listener.moveTo(getAdapterPosition());
        }

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public AchievementRankAdapter(Context context, ArrayList<TotalRank> list, TotalRankListener listener, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
        this.listener = listener;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @NonNull
    @Override
    public AchievementRankAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.itemLayout, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull AchievementRankAdapter.ViewHolder holder, int position) {

        TotalRank data = list.get(position);
        // 랭킹 설정
        holder.tvRank.setText(data.getRank()+"위");
        // 랭킹 변동값 설정
        String move = data.getMove();
        // Three cases: "0" is shown grey with empty text; any value containing "-", such as "-3",
        // is shown green as is; anything else, such as "5", becomes "+5" in red. getMove must not
        // return null.
        if(move.equals("0")){
            holder.tvRankMove.setTextColor(Color.parseColor("#8e8e93"));
            move="";
        }else if(move.contains("-")){
            holder.tvRankMove.setTextColor(Color.parseColor("#00a68c"));
        }else {
            move = "+" + move;
            holder.tvRankMove.setTextColor(Color.parseColor("#e34132"));
        }
        holder.tvRankMove.setText(move);
        // 레벨 설정
        holder.tvLevel.setText("Lv."+data.getLevel());
        // 캐릭터 이미지
        Glide.with(context).load(data.getImgURL()).into(holder.ivCharacter);
        // 월드 아이콘
        Glide.with(context).load(data.getIcon()).into(holder.ivWorld);
        // 달성레벨 아이콘
        String icon = "http://s.nx.com/s2/game/maplestory/MapleMobile/image/bu/mobile_rank_icon";
        // The grade is appended to the base path, so grade 3 loads the file ending in icon3.png.
        icon +=  data.getGrade()+".png";
        Glide.with(context).load(icon).into(holder.ivLevel);
        // 닉네임
        holder.tvName.setText(data.getNick());
        // 직업명
        String job = data.getJob();
        // The detail job is appended after " | " only when it is non-empty, so job "A" and detail
        // "B" show as "A | B".
        if(!data.getDetail_job().equals("")){
            job += " | "+data.getDetail_job();
        }
        holder.tvJob.setText(job);
        // 포인트
        NumberFormat numberFormat = NumberFormat.getInstance();
        // The score arrives as a string and must parse as a decimal int, or Integer.valueOf
        // throws; NumberFormat then adds the default locale's grouping, so "1234567" shows as
        // "1,234,567" in an English locale.
        holder.tvPoint.setText(numberFormat.format(Integer.valueOf(data.getScore())));

        // 더보기 버튼 표시
        if(position == list.size() -1){
            holder.moreView.setVisibility(View.VISIBLE);
        }else{
            holder.moreView.setVisibility(View.GONE);
        }
        // 구분선 표시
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
}
