/*
 * Lists every job name from eight string-array resources in a two-column grid and opens
 * JobInfoActivity for the tapped entry. onCreate inflates the layout and binds views and arrays
 * before calling setUI and then setInit, because setInit uses the activity reference and the
 * RecyclerView that setUI prepares. alJob is shared by the adapter and the click handler, so a
 * tapped position indexes straight into it.
 */
package com.dravanix.skilltree.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class JobListActivity extends AppCompatActivity {

    /**
     * Null until setUI runs; used as the Context for the layout manager, adapter, listener and
     * intent.
     */
    Activity activity;

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.recyclerJob)
    RecyclerView recyclerJob;

    @BindArray(R.array.jobs_adventurer)
    String[] jobs_adventurer;
    @BindArray(R.array.jobs_cygnus)
    String[] jobs_cygnus;
    @BindArray(R.array.jobs_hero)
    String[] jobs_hero;
    @BindArray(R.array.jobs_resistance)
    String[] jobs_resistance;
    @BindArray(R.array.jobs_noba)
    String[] jobs_noba;
    @BindArray(R.array.jobs_lev)
    String[] jobs_lev;
    @BindArray(R.array.jobs_etc)
    String[] jobs_etc;
    @BindArray(R.array.jobs_anima)
    String[] jobs_anima;

    ArrayList<String> alJob;
    JobListAdapter jobListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    void setUI(){
        activity =this;

        // A span count of 2 lays the items out in two columns.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity,2);
        recyclerJob.setLayoutManager(layoutManager);
    }

    void setInit(){
        alJob = new ArrayList<>();
        // The addAll order fixes grid order, and anima comes before etc here; with five adventurer
        // entries, position 5 is the first cygnus job.
        alJob.addAll(Arrays.asList(jobs_adventurer));
        alJob.addAll(Arrays.asList(jobs_cygnus));
        alJob.addAll(Arrays.asList(jobs_hero));
        alJob.addAll(Arrays.asList(jobs_resistance));
        alJob.addAll(Arrays.asList(jobs_noba));
        alJob.addAll(Arrays.asList(jobs_lev));
        alJob.addAll(Arrays.asList(jobs_anima));
        alJob.addAll(Arrays.asList(jobs_etc));

        jobListAdapter = new JobListAdapter(activity, alJob, R.layout.item_jobs);
        recyclerJob.setAdapter(jobListAdapter);
        // Clicks are caught by one touch listener on the RecyclerView, and the position it reports
        // must line up with alJob's order for the right name to be sent.
        recyclerJob.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerJob, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, JobInfoActivity.class);
                // Only the job name string travels to the detail screen, under the key "name".
                intent.putExtra("name", alJob.get(position));
                startActivity(intent);
            }

            // Long presses are deliberately left without an action.
            @Override public void onLongItemClick(View view, int position) {
            }
        }));
    }

    @OnClick(R.id.btnClose)
    void setBtnClose(){
        // Closes this screen and returns to whatever activity started it.
        finish();
    }
}
