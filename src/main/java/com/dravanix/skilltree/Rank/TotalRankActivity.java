/*
 * Hosts six ranking screens in one container and swaps between them from a collapsible category
 * menu. After the layout is bound, the activity shows the screen at index `position` (0 at start).
 * Each category button runs the same three steps with its own index: replace the fragment, restyle
 * the buttons and collapse the menu, then set the title. The `showCategory` flag is shared between
 * the category toggle and `setButton`, so the expand/collapse icon and the menu stay in step.
 * `setUI` must run before any click handler, because `setButton` and `setBtnCategory` read
 * resources through `activity`.
 */
package com.dravanix.skilltree.Rank;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.ProgressDialog;

public class TotalRankActivity extends AppCompatActivity {

    Activity activity;
    SharedPreferences settings;
    ProgressDialog progressDialog;

    @BindView(R.id.container) FrameLayout container;
    @BindView(R.id.btnClose) ImageButton btnClose;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.btnCategory) ImageButton btnCategory;
    @BindView(R.id.menuView) LinearLayout menuView;
    @BindView(R.id.btnTotal) Button btnTotal;
    @BindView(R.id.btnUnion) Button btnUnion;
    @BindView(R.id.btnAchievement) Button btnAchievement;
    @BindView(R.id.btnPop) Button btnPop;
    @BindView(R.id.btnDojang) Button btnDojang;
    @BindView(R.id.btnSeed) Button btnSeed;

    /**
     * Tracks whether `menuView` is expanded; the category toggle reads it to choose expand or
     * collapse, and `setButton` resets it to false when it collapses the menu.
     */
    boolean showCategory = false;

    /**
     * Index of the screen on show: 0 total, 1 union, 2 achievement, 3 popularity, 4 dojang, 5
     * seed. The same index drives `setFragment`, `setButton` and `setTitleStr`.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_rank);
        // Binding must come after `setContentView`, since the bound views are looked up in the
        // inflated layout; before this every `@BindView` field is null.
        ButterKnife.bind(this);

        // `setUI` runs first so `activity` is set before anything reads resources through it.
        setUI();
        setInit();
    }

    void setUI() {
        activity = this;
        progressDialog = new ProgressDialog(activity);
    }

    void setInit() {
        settings = getSharedPreferences("settings", Context.MODE_PRIVATE);

        // With `position` still 0, the total-ranking fragment is shown on launch.
        setFragment(position);
    }

    /**
     * Replaces whatever fragment sits in `container` with a new instance for the index, so a
     * repeated tap on the same button still builds a fresh fragment. An index outside 0–5 matches
     * no case and nothing is committed, leaving the current fragment in place.
     */
    void setFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        switch (position) {
            case 0:
                transaction.replace(R.id.container, new TotalRankFragment());
                transaction.commit();
                break;
            case 1:
                transaction.replace(R.id.container, new UnionRankFragment());
                transaction.commit();
                break;
            case 2:
                transaction.replace(R.id.container, new AchievementRankFragment());
                transaction.commit();
                break;
            case 3:
                transaction.replace(R.id.container, new PopRankFragment());
                transaction.commit();
                break;
            case 4:
                transaction.replace(R.id.container, new DojangFragment());
                transaction.commit();
                break;
            case 5:
                transaction.replace(R.id.container, new SeedFragment());
                transaction.commit();
                break;
        }
    }

    /**
     * Clears every category button to white, then gives only the selected one the #F8F8F8
     * background, so exactly one button is highlighted for indexes 0–5. It also closes the menu,
     * so a pick always hides the category list.
     */
    void setButton(int position) {
        btnTotal.setBackgroundColor(Color.parseColor("#FFFFFF"));
        btnUnion.setBackgroundColor(Color.parseColor("#FFFFFF"));
        btnAchievement.setBackgroundColor(Color.parseColor("#FFFFFF"));
        btnPop.setBackgroundColor(Color.parseColor("#FFFFFF"));
        btnDojang.setBackgroundColor(Color.parseColor("#FFFFFF"));
        btnSeed.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Resetting the flag together with the collapse keeps the next `setBtnCategory` tap from
        // trying to collapse an already closed menu.
        showCategory = false;
        btnCategory.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_expend));
        Global.collapse(menuView);

        switch (position) {
            case 0:
                btnTotal.setBackgroundColor(Color.parseColor("#F8F8F8"));
                break;
            case 1:
                btnUnion.setBackgroundColor(Color.parseColor("#F8F8F8"));
                break;
            case 2:
                btnAchievement.setBackgroundColor(Color.parseColor("#F8F8F8"));
                break;
            case 3:
                btnPop.setBackgroundColor(Color.parseColor("#F8F8F8"));
                break;
            case 4:
                btnDojang.setBackgroundColor(Color.parseColor("#F8F8F8"));
                break;
            case 5:
                btnSeed.setBackgroundColor(Color.parseColor("#F8F8F8"));
                break;
        }
    }

    /**
     * Maps the same index to a fixed Korean title string shown in `tvTitle`; e.g. index 4 shows
     * "무릉도장랭킹".
     */
    void setTitleStr(int position) {
        String str = "";
        switch (position) {
            case 0:
                str = "종합랭킹";
                break;
            case 1:
                str = "유니온랭킹";
                break;
            case 2:
                str = "업적랭킹";
                break;
            case 3:
                str = "인기도랭킹";
                break;
            case 4:
                str = "무릉도장랭킹";
                break;
            case 5:
                str = "더시드랭킹";
                break;
        }

        tvTitle.setText(str);
    }

    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }

    /**
     * Toggles the category menu: the flag, the icon (expand vs fold) and the `Global`
     * expand/collapse call are flipped together so the icon always reflects the menu's state.
     */
    @OnClick(R.id.btnCategory)
    void setBtnCategory() {
        if (showCategory) {
            showCategory = false;
            btnCategory.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_expend));
            Global.collapse(menuView);
        } else {
            showCategory = true;
            btnCategory.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_fold));
            Global.expand(menuView);
        }
    }

    /**
     * Each category handler stores its index in `position` and then runs fragment swap, button
     * styling and title in that order; the six handlers differ only in the index.
     */
    @OnClick(R.id.btnTotal)
    void setBtnTotal() {
        position = 0;
        setFragment(position);
        setButton(position);
        setTitleStr(position);
    }

    @OnClick(R.id.btnUnion)
    void setBtnUnion() {
        position = 1;
        setFragment(position);
        setButton(position);
        setTitleStr(position);
    }

    @OnClick(R.id.btnAchievement)
    void setBtnAchievement() {
        position = 2;
        setFragment(position);
        setButton(position);
        setTitleStr(position);
    }

    @OnClick(R.id.btnPop)
    void setBtnPop() {
        position = 3;
        setFragment(position);
        setButton(position);
        setTitleStr(position);
    }

    @OnClick(R.id.btnDojang)
    void setBtnDojang() {
        position = 4;
        setFragment(position);
        setButton(position);
        setTitleStr(position);
    }

    @OnClick(R.id.btnSeed)
    void setBtnSeed() {
        position = 5;
        setFragment(position);
        setButton(position);
        setTitleStr(position);
    }
}
