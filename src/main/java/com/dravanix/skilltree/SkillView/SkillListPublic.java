/*
 * Fragment that lists the skills whose class is "5차공용". Like the other skill list fragments, it
 * saves its class under "Select_Class", filters and sorts the static MainActivity.skill_tree, and
 * shows the result with a tap-to-open info dialog and a banner ad. It does not read "Select_Job"
 * during setup. Instead, when the shared list has to be loaded, requsetSkill reads the job from
 * settings at that point. Views are released through the Unbinder in onDestroyView.
 */
package com.dravanix.skilltree.SkillView;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dravanix.skilltree.Dialog.DialogSkillInfo;
import com.dravanix.skilltree.MainActivity;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.SkillTools.SkillListAdapter;
import com.dravanix.skilltree.SkillTools.SkillTree;
import com.dravanix.skilltree.Tools.AscendingSkillTree;
import com.dravanix.skilltree.Tools.RecyclerItemClickListener;
import com.dravanix.skilltree.Tools.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class SkillListPublic extends Fragment
{

    @BindView(R.id.skilltree_list)
    RecyclerView skilltree_list;
    @BindView(R.id.progressView)
    LinearLayout progressView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.adView)
    AdView adView;

    Context context;
    public SharedPreferences settings;
    /**
     * Holds only the "5차공용" entries, in comparator order; click positions index straight into it.
     */
    private ArrayList<SkillTree> SkillTree;

    //다이얼로그
    private DialogSkillInfo dialogSkillInfo;
    /**
     * Obtained in onCreateView and used once in onDestroyView to clear the bound fields.
     */
    private Unbinder unbinder;

    private String job = "5차공용";
    /**
     * This string is both the filter on each entry's job class and the value saved under
     * "Select_Class".
     */
    private String job_class = "5차공용";

    public SkillListPublic()
    {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_skill_list_public, container, false);

        // Views must be bound here, because onActivityCreated uses the progress spinner and the
        // list directly.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        //기본 데이터 호출
        context = getActivity();
        settings = context.getSharedPreferences("settings", 0);
        progress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color
                .colorPrimarys), PorterDuff.Mode.SRC_IN);

        //스킬 정보창 띄우도록
        dialogSkillInfo = new DialogSkillInfo(context);

        //스킬 내용 리스트로 보여주도록
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        skilltree_list.setLayoutManager(linearLayoutManager);

        skilltree_list.addOnItemTouchListener(
                new RecyclerItemClickListener(context, skilltree_list, new RecyclerItemClickListener
                        .OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View view, int position)
                    {
                        // Rows named "자유분배" open no dialog; other rows pass their item to the
                        // reused dialog before it is shown.
                        if (!SkillTree.get(position).getSkill().equals("자유분배"))
                        {
                            dialogSkillInfo.setData(SkillTree.get(position));
                            dialogSkillInfo.show();
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position)
                    {
                    }
                }));


        setAd();
        setClass();
        // Runs after setClass, so settings already hold "5차공용" as the current class when the list
        // is built.
        getData();
    }

    void setAd()
    {
        MobileAds.initialize(context, getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);
    }


    private void setClass()
    {
        // apply() commits asynchronously; the in-memory preferences change at once for any later
        // read in this process.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Select_Class", job_class);
        editor.apply();
    }

    private void getData()
    {
        // If either this fragment's list or the shared source is null, the list is rebuilt from
        // scratch.
        if (SkillTree != null && MainActivity.skill_tree != null)
            setSkilltree_list();
        else
            requsetSkill();
    }
    private void setSkilltree_list()
    {
        // A new adapter wraps the SkillTree list itself, with each row inflated from
        // R.layout.skill_list.
        SkillListAdapter adapter = new SkillListAdapter(context, SkillTree, R.layout.skill_list);
        skilltree_list.setAdapter(adapter);
    }

    void requsetSkill()
    {
        //최신화된 스킬 가져오기
        SkillTree = new ArrayList<>();
        // The job is read from "Select_Job" at this point, defaulting to "" when the key is
        // absent, and the loaded list is stored statically for reuse.
        if (MainActivity.skill_tree == null)
            MainActivity.skill_tree = Utils.initSkillTreeData(getActivity(), settings.getString("Select_Job", ""));
        for (com.dravanix.skilltree.SkillTools.SkillTree tree : MainActivity.skill_tree)
        {
            // Exact string match: only entries classed "5차공용" are kept, and an empty result leaves
            // the list view empty.
            if (tree.getJob_class().equals(job_class))
                SkillTree.add(tree);
        }
        // Sorting applies to the filtered copy only, so the shared list keeps its original order.
        Collections.sort(SkillTree, new AscendingSkillTree());

        //리스트뷰로 데이터 보여주도록
        setSkilltree_list();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the bound view fields after the view is destroyed; calling unbind a second time
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
