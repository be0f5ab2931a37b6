/*
 * Fragment listing the "1차" skills: it selects the matching entries from the shared
 * MainActivity.skill_tree list, orders them with AscendingSkillTree and shows them through
 * SkillListAdapter. onCreateView inflates and binds the views, then onActivityCreated reads
 * preferences, wires a row tap to DialogSkillInfo, loads a banner ad, stores "1차" as the selected
 * class and builds the list. The SkillTree field is the list the adapter shows, so a tapped
 * position indexes it directly.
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

import java.util.ArrayList;
import java.util.Collections;

public class SkillListFirst extends Fragment {

    Context context;
    private DialogSkillInfo dialogSkillInfo;

    public SharedPreferences settings;
    /**
     * This fragment's filtered, sorted rows; null until requsetSkill creates them.
     */
    private ArrayList<SkillTree> SkillTree;
    private String job = "";
    /**
     * Key used to filter the shared list and written under "Select_Class".
     */
    private String job_class = "1차";

    @BindView(R.id.skilltree_list)
    RecyclerView skilltree_list;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progressView)
    LinearLayout progressView;
    @BindView(R.id.adView)
    AdView adView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_skill_list_first, container, false );
        // Until binding runs, the @BindView fields are null; onActivityCreated depends on them
        // being set.
        ButterKnife.bind( this, view );
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState );
        // The host activity is the context for preferences, the dialog, the ad and the adapter.
        context = this.getActivity();
        // Mode 0 is Context.MODE_PRIVATE; setClass writes to the same "settings" file.
        settings = context.getSharedPreferences( "settings", 0 );
        // Tints the indeterminate spinner with the app colour, SRC_IN changing only its painted
        // pixels.
        progress.getIndeterminateDrawable().setColorFilter( ContextCompat.getColor( context, R.color.colorPrimarys ), android.graphics.PorterDuff.Mode.SRC_IN );
        job = settings.getString( "Select_Job", "" );

        dialogSkillInfo = new DialogSkillInfo( context );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( context );
        skilltree_list.setLayoutManager( linearLayoutManager );
        skilltree_list.addOnItemTouchListener( new RecyclerItemClickListener( context, skilltree_list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The entry named exactly "자유분배" opens nothing; other positions are read from
                // SkillTree, which lines up with the adapter's rows.
                if (!SkillTree.get( position ).getSkill().equals( "자유분배" )) {
                    dialogSkillInfo.setData( SkillTree.get( position ) );
                    dialogSkillInfo.show();
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        } ) );

        // setClass relies on settings being assigned above, and getData runs last so the list
        // shows after the tap listener is attached.
        setAd();
        setClass();
        getData();
    }

    void setAd() {
        // Initializes the Mobile Ads SDK with the resource id before the banner request is built.
        MobileAds.initialize( context, getString( R.string.banner_ad_unit_id ) );
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice( "YOUR_TEST_DEVICE_ID" )
                .build();
        adView.loadAd( adRequest );

    }

    private void setClass() {
        // apply changes the in-memory values at once and persists them in the background.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( "Select_Class", job_class );
        editor.apply();
    }

    private void getData() {
        // Builds the list when none exists yet or the shared source is null; otherwise reuses the
        // existing list with a new adapter.
        if (SkillTree == null || MainActivity.skill_tree == null) {
            requsetSkill();
        } else {
            setSkilltree_list();
        }
    }

    // 스킬 리스트 세팅
    private void setSkilltree_list() {
        SkillListAdapter adapter = new SkillListAdapter( context, SkillTree, R.layout.skill_list );
        skilltree_list.setAdapter( adapter );
    }

    void requsetSkill() {

        // A new list per call avoids duplicates on repeat; a source with classes "1차", "2차", "1차"
        // leaves two rows.
        SkillTree = new ArrayList<>();
        for (SkillTree data : MainActivity.skill_tree) {

            if (data.getJob_class().equals( job_class )) {
                SkillTree.add( data );
            }
        }
        // Sorting before the adapter is created means the first layout already shows the final
        // order.
        Collections.sort( SkillTree, new AscendingSkillTree() );
        setSkilltree_list();
    }
}
