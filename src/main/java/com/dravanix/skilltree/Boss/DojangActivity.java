/*
 * Screen that only hosts a DojangFragment. onCreate sets the layout and binds btnClose and
 * container through ButterKnife, then swaps a new DojangFragment into container; btnClose finishes
 * the activity.
 */
package com.dravanix.skilltree.Boss;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.DojangFragment;

/**
 * 무릉도장 랭킹
 */
public class DojangActivity extends AppCompatActivity {

    Activity activity;

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dojang);
        // Must follow setContentView, since binding looks the views up in the window's content.
        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    void setUI() {
        activity = this;
    }

    void setInit() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment is already in container, so it holds one
        // DojangFragment once the transaction runs.
        transaction.replace(R.id.container, new DojangFragment());
        transaction.commit();
    }

    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }
}
