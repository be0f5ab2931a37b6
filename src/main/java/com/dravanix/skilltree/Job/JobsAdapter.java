/*
 * Feeds a RecyclerView one row per job name. Each row shows the name and an icon that Glide loads
 * from the URL Utils.setJobImageUrl builds. A progress spinner stays visible until the load
 * succeeds or fails. ViewHolder binds the row views through ButterKnife and tints the spinner with
 * the adapter's context.
 */
package com.dravanix.skilltree.Job;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.Utils;

import java.util.ArrayList;

public class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.ViewHolder> {

    public SharedPreferences settings;

    private Context context;
    private ArrayList<String> JobList;
    private int itemLayout;

    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder always read its current
     * contents.
     */
    public JobsAdapter(Context context, ArrayList<String> JobList, int itemLayout) {
        this.context = context;
        this.JobList = JobList;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent applies the item layout's params, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemLayout, parent, false);
        return new ViewHolder(view);
   }

    @Override
    public int getItemCount() {
        return JobList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {
        String jobName = JobList.get(pos);

        // Set Data
        viewHolder.progress.setVisibility(View.VISIBLE);
        viewHolder.job_name.setText(jobName);

        // Set ImageView
        setJobImage(jobName, viewHolder.job_icon, viewHolder.progress);

    }

    // 직업 이미지 변경
    private void setJobImage(String jobName, ImageView imageView, ProgressBar progressBar) {
        String url = Utils.setJobImageUrl(jobName);

        // Both listener callbacks return false, so Glide still sets the drawable or error state
        // itself; the callbacks only hide the spinner. The application context ties the load to
        // the app's lifecycle rather than a screen's.
        Glide.with(context.getApplicationContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    /**
     * The class is inner rather than static so the constructor can use the adapter's context to
     * resolve the tint color.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.job_icon)      ImageView job_icon;
        @BindView(R.id.job_name)      TextView job_name;
        @BindView(R.id.progress)      ProgressBar progress;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // SRC_IN recolors the spinner's indeterminate drawable with colorPrimarys while
            // keeping its shape.
            progress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimarys), PorterDuff.Mode.SRC_IN);
        }
    }

}
