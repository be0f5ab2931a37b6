/*
 * Shows boss names from the boss_list string array in a two-column grid and opens BossTipActivity
 * for the tapped entry, passing its name under the "boss_name" extra. onCreate inflates the layout
 * and binds the views and the array through ButterKnife. It then runs setUI, which sets the
 * activity field and the layout manager. Next it runs setInit, which attaches the adapter and the
 * tap listener. setUI must run first because setInit passes the activity field it assigns. The
 * close button finishes the activity.
 */
package com.dravanix.skilltree.Boss;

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

public class BossActivity extends AppCompatActivity {

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.recyclerBoss)
    RecyclerView recyclerBoss;

    BossListAdapter bossListAdapter;
    Activity activity;
    @BindArray(R.array.boss_list)
    String[] boss_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss);

        // Must come before setUI and setInit, since recyclerBoss and boss_list stay null until
        // bound.
        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    void setUI() {
        activity = BossActivity.this;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerBoss.setLayoutManager(gridLayoutManager);
    }

    void setInit() {

        bossListAdapter = new BossListAdapter(activity, boss_list, R.layout.item_boss_list);
        recyclerBoss.setAdapter(bossListAdapter);
        recyclerBoss.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerBoss, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(activity, BossTipActivity.class);
                // position indexes boss_list directly, so the adapter must list items in the
                // array's order.
                intent.putExtra("boss_name", boss_list[position]);
                startActivity(intent);
            }

            // Long presses are ignored.
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }




    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }
}
