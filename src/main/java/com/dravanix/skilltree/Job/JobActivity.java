/*
 * Lets the user choose a job division and then a job from string-array resources, stores the
 * choice in the "settings" preferences, and moves on to MainActivity. Creation binds the views,
 * sets up the two grids, parses the raw tips XML into two lists that feed the floating-menu
 * dialogs, loads a banner ad and wires the selectors and the review dialog. A division tap refills
 * Job_arr and installs a fresh job adapter. A job tap opens DialogJob, and a non-empty result from
 * it saves the division and class and finishes this screen. Back presses go through the review
 * dialog instead of closing directly.
 */
package com.dravanix.skilltree.Job;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dravanix.skilltree.Dialog.Dialog_Review;
import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.Infomation;
import com.dravanix.skilltree.Job.Dialog.DialogJob;
import com.dravanix.skilltree.Job.Dialog.DialogLink;
import com.dravanix.skilltree.Job.Dialog.DialogMoney;
import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.GridDividerItemDecoration;
import com.dravanix.skilltree.Tools.RecyclerItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class JobActivity extends AppCompatActivity {
    public SharedPreferences settings;
    Activity activity;
    /**
     * Tracks whether jobView is shown; it starts true, so the first tap on menuView collapses the
     * panel.
     */
    boolean showMenu = true;
    /**
     * Only Select_Division is assigned in this class; it is read back when DialogJob is dismissed
     * to store the chosen division.
     */
    public static String Select_Division = "", Select_Job = "", Select_Class = "";
    DialogJob dialogJob;
    @BindView(R.id.menuView)
    RelativeLayout menuView;
    @BindView(R.id.jobView)
    LinearLayout jobView;
    @BindView(R.id.ivJob)
    ImageView ivJob;
    @BindView(R.id.job_division_list)
    RecyclerView job_division_list;
    Job_Div_Adapter job_div_adapter;
    @BindView(R.id.job_list)
    RecyclerView job_list;
    /**
     * One list instance that JobArray clears and refills, so the job click listener, registered
     * once, always reads the current division's jobs.
     */
    private ArrayList<String> Job_arr;
    @BindArray(R.array.jobs_division)
    String[] jobs_division;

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
    @BindArray(R.array.jobs_anima)
    String[] jobs_anima;
    @BindArray(R.array.jobs_etc)
    String[] jobs_etc;
    private JobsAdapter adapter;
    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;
    @BindView(R.id.fab_link)
    FloatingActionButton fab_link;
    @BindView(R.id.fab_money)
    FloatingActionButton fab_money;
    /**
     * Filled by xmlParser from the tips resource: entries whose info text matches the literal
     * checked there go to infomationMoney, all others to infomationLink.
     */
    ArrayList<Infomation> infomationMoney, infomationLink;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        // Binding must come before setUI and setInit because both use the bound views and arrays.
        ButterKnife.bind(this);
        setUI();
        setInit();

    }

    /**
     * Divisions show in three columns and jobs in two; setting activity here is required because
     * setInit and the click handlers pass it to adapters and dialogs.
     */
    void setUI(){
        activity = this;
        GridLayoutManager divisionLayoutManager = new GridLayoutManager(activity, 3);
        job_division_list.setLayoutManager(divisionLayoutManager);
        job_division_list.addItemDecoration(new GridDividerItemDecoration(1));
        GridLayoutManager jobLayoutManager = new GridLayoutManager(activity, 2);
        job_list.setLayoutManager(jobLayoutManager);
        job_list.addItemDecoration(new GridDividerItemDecoration(10));
    }

    /**
     * The two lists are created before xmlParser because the parser adds to them, and settings
     * must exist before any job click writes to it.
     */
    void setInit(){
        settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        infomationMoney = new ArrayList<>();
        infomationLink = new ArrayList<>();
        xmlParser();
        setAd();
        setJobSelector();
        setReviewDialog();
    }

    @OnClick(R.id.menuView)
    void setMenuView(){
        if(showMenu){
            showMenu = false;
            ivJob.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_expend));
            Global.collapse(jobView);
        } else {
            showMenu = true;
            ivJob.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_fold));
            Global.expand(jobView);
            // Expanding again installs a new division adapter, so any selection made through
            // clickItem on the previous adapter is not carried over.
            job_div_adapter = new Job_Div_Adapter(activity, jobs_division, R.layout.job_list);
            job_division_list.setAdapter(job_div_adapter);
        }
    }

    Dialog_Review dialog_review;

    /**
     * The dismiss listener decides by getResult: 0 opens the store page and finishes, 1 only
     * finishes, and any other value leaves the activity open.
     */
    private void setReviewDialog(){
        dialog_review = new Dialog_Review(JobActivity.this);
        dialog_review.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                switch (dialog_review.getResult()){
                    case 0:
                        Intent marketLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravanix.skilltree"));
                        startActivity(marketLaunch);
                        finish();
                        break;
                    case 1:
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * The default back behaviour is replaced, so the activity closes only through the review
     * dialog's result.
     */
    @Override
    public void onBackPressed() {
            dialog_review.show();
    }

    private void setAd(){
        // Admob
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Two nested touch listeners are used: the division grid's listener is added once here, and
     * the job grid's listener is added on the first division tap.
     */
    private void setJobSelector() {
        // 직업 선택
        job_div_adapter = new Job_Div_Adapter(activity, jobs_division, R.layout.job_list);
        job_division_list.setAdapter(job_div_adapter);
        job_division_list.addOnItemTouchListener(new RecyclerItemClickListener(activity, job_division_list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                job_div_adapter.clickItem(position);

                // Position maps to an array in this fixed order, which must match the order of
                // jobs_division; a position outside 0 to 7 leaves Job_arr unchanged.
                switch(position){
                    case 0: JobArray(jobs_adventurer); break;
                    case 1: JobArray(jobs_cygnus); break;
                    case 2: JobArray(jobs_resistance); break;
                    case 3: JobArray(jobs_hero); break;
                    case 4: JobArray(jobs_noba); break;
                    case 5: JobArray(jobs_lev); break;
                    case 6: JobArray(jobs_anima); break;
                    case 7: JobArray(jobs_etc); break;
                }
                // For example, a tap at position 2 loads jobs_resistance and records
                // jobs_division[2] as the division.
                Select_Division = jobs_division[position];
                boolean first = adapter == null; // 직업 리스트 클릭 리스너는 처음 한 번만 등록 (Job_arr 를 그때그때 읽음)
                // A new adapter is built on every division tap, while the click listener below is
                // added only when adapter was still null.
                adapter = new JobsAdapter(activity,  Job_arr, R.layout.job_layout);
                job_list.setAdapter(adapter);
                if (first) job_list.addOnItemTouchListener(new RecyclerItemClickListener(activity, job_list, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {

                        // The job name is saved right away, before the dialog is shown, whether or
                        // not a class is picked later.
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("Select_Job", Job_arr.get(position));
                        editor.apply();

                        dialogJob = new DialogJob(activity, Job_arr.get(position));
                        dialogJob.show();
                        // The listener is attached after show(), which is enough because it only
                        // runs when the dialog is dismissed.
                        dialogJob.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // An empty result means no class was picked; the user stays on
                                // this screen and can tap another job.
                                if(!dialogJob.getResult().equals("")) {
                                    SharedPreferences.Editor editor = settings.edit();
                                    editor.putString("Select_Division", Select_Division);
                                    editor.putString("Select_Class", dialogJob.getResult());
                                    editor.apply();
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Reusing the same list keeps the reference held by the job listener valid; the first call
     * creates it.
     */
    private void JobArray(String[] strings){
        if (Job_arr == null) Job_arr = new ArrayList<>();
        else Job_arr.clear();
        Collections.addAll(Job_arr, strings);
    }

    /**
     * The menu is closed with animation before the dialog opens so it does not stay expanded
     * behind it.
     */
    @OnClick(R.id.fab_link)
    void setFab_link(){
        fab_menu.close(true);
        DialogLink();
    }

    @OnClick(R.id.fab_money)
    void setFab_money(){
        fab_menu.close(true);
        DialogMoney();
    }

    /**
     * The dialog receives the list filled by xmlParser; if parsing failed, the list is empty but
     * still not null.
     */
    private void DialogLink(){
        new DialogLink(activity, infomationLink).show();
    }

    /**
     * 무자본 커스팅 다이얼로그
     */
    private void DialogMoney() {
        new DialogMoney(activity, infomationMoney).show();
    }

    /**
     * xml 파서
     */
    private void xmlParser() {
        String TAG_tree = "tree";
        String TAG_info = "info";
        String TAG_title = "title";
        String TAG_context = "context";
        String TAG_image = "image";
        Infomation infomation = null;
        // Holds the text of the last info element seen, so a tree element without its own info is
        // filed using the previous entry's value.
        String type = "";

        // try-with-resources closes the raw stream even when parsing throws.
        try (InputStream inputStream = getResources().openRawResource(R.raw.tips)) {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            parser.setInput(new InputStreamReader(inputStream, "UTF-8"));
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String startName = parser.getName();

                        if (startName.equals(TAG_tree)) {
                            // A tree start tag begins a new entry; the info, title, context and
                            // image tags that follow fill it in.
                            infomation = new Infomation();
                        }
                        if (startName.equals(TAG_info)) {
                            // nextText reads the element's text and leaves the parser on that
                            // element's end tag, so parser.next() below moves past it.
                            type = parser.nextText();
                            infomation.setInfo(type);
                        }

                        if (startName.equals(TAG_title)) {
                            infomation.setTitle(parser.nextText());
                        }

                        if (startName.equals(TAG_context)) {
                            infomation.setContext(parser.nextText());
                        }

                        if (startName.equals(TAG_image)) {
                            infomation.setImage(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endName = parser.getName();
                        // An entry is added to a list only when its tree end tag is reached, after
                        // all its child fields have been set.
                        if (endName.equals(TAG_tree)) {
                            if (type.equals("무자본")) {
                                infomationMoney.add(infomation);
                            } else {
                                infomationLink.add(infomation);
                            }
                        }

                        break;
                }

                // Advancing happens at the end of every loop pass, including for event types the
                // switch ignores, such as text and whitespace.
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }
}
