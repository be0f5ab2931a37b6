/*
 * Binds report entries to rows of a vertical list, showing date and question text, the answer area
 * only for answered reports, and a divider between rows. It reads the list it was given, so items
 * the activity appends appear once the adapter is notified.
 */
package com.dravanix.skilltree.Report;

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

import com.dravanix.skilltree.R;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ReportData> reportData;
    private int itemLayout;

    public ReportAdapter(Context context, ArrayList<ReportData> reportData, int itemLayout) {
        this.context = context;
        this.reportData = reportData;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(itemLayout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() { return reportData.size(); }

    /**
     * onBindViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final ReportData eachItem = reportData.get(position);

        viewHolder.tvDate.setText(eachItem.getDate());
        viewHolder.tvQuestion.setText(eachItem.getError());

        //답변이 있을 경우에만 표시
        if (!eachItem.getAnswer().equals("아직 답변이 없습니다.")) {
            viewHolder.answerView.setVisibility(View.VISIBLE);
            viewHolder.answer.setText(eachItem.getAnswer());
        } else {
            viewHolder.answerView.setVisibility(View.GONE);
        }

        //마지막의 divider 제거
        if (position == reportData.size()-1)
            viewHolder.divider.setVisibility(View.GONE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the five views ButterKnife finds in each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate) TextView tvDate;
        @BindView(R.id.tvQuestion) TextView tvQuestion;

        @BindView(R.id.answerView) LinearLayout answerView;
        @BindView(R.id.answer) TextView answer;

        @BindView(R.id.divider) View divider;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
