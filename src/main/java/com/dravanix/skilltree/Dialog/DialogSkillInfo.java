/*
 * Shows one SkillTree in a title-less dialog: name, icon, master level, description, prerequisite,
 * extra text and a per-level detail section. Any section whose source string equals "0" is hidden.
 * setData fills the views and must run before the effect icon is tapped, since that handler reads
 * mSkill. Tapping the detail header switches between the description view and the detail text. The
 * hasNeed and hasAdd flags record which optional sections exist, so switching back re-shows only
 * those. Tapping the effect icon replaces this dialog with a DialogSkillEffect for the skill's
 * view URL.
 */
package com.dravanix.skilltree.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.SkillTools.SkillTree;

public class DialogSkillInfo extends Dialog {
    private Context context;

    /**
     * True only when the current skill has a prerequisite or extra text; setData resets both
     * before checking.
     */
    private boolean hasNeed = false;
    private boolean hasAdd = false;
    /**
     * Holds the state setDetailView will switch away from: true means the next call shows the
     * description, false means it shows the detail text.
     */
    private boolean detailShown = false;

    private SkillTree mSkill;

    @BindView(R.id.skill_need)
    LinearLayout skill_need;

    @BindView(R.id.skill_detail)
    LinearLayout skill_detail;

    @BindView(R.id.skill_name)
    TextView skill_name;

    @BindView(R.id.skill_master_level)
    TextView skill_master_level;

    @BindView(R.id.skill_context)
    TextView skill_context;

    @BindView(R.id.skill_need_info)
    TextView skill_need_info;

    @BindView(R.id.skill_add)
    TextView skill_add;

    @BindView(R.id.skill_detail_txt)
    TextView skill_detail_txt;

    @BindView(R.id.skill_icon)
    ImageView skill_icon;

    @BindView(R.id.skill_eft)
    ImageView skill_eft;

    @BindView(R.id.skill_detail_icon)
    ImageView skill_detail_icon;

    public DialogSkillInfo(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.skill_info);
        ButterKnife.bind(this);
    }

    public void setData(SkillTree data) {
        mSkill = data;

        skill_name.setText(data.getSkill());
        skill_name.requestFocus();

        hasAdd = false;
        hasNeed = false;
        // Forcing true makes the setDetailView call below take its else branch, so each new skill
        // opens on the description with the detail text hidden. The flags are still false then, so
        // the need and add sections are shown by the checks further down instead.
        detailShown = true;

        setDetailView();

        Glide.with(context)
                .load(data.getImage().getIcon())
                .into(skill_icon);

        skill_master_level.setText("[마스터 레벨 : " + data.getSkillInfo().getMaster_level() + "]");
        // Removes the escaped angle-bracket entities outright rather than turning them into
        // brackets, and turns indented line breaks into plain ones.
        skill_context.setText(data.getSkillInfo().getContext().replace("&lt;", "").replace("&gt;", "").replace("\n            ", "\n"));

        if(!data.getSkillInfo().getNeed().equals("0")){
            skill_need.setVisibility(View.VISIBLE);
            skill_need_info.setText(data.getSkillInfo().getNeed());
            hasNeed = true;
        } else {
            skill_need.setVisibility(View.GONE);
        }

        if(!data.getSkillInfo().getAdd().equals("0")){
            skill_add.setVisibility(View.VISIBLE);
            // Also turns a literal backslash-n pair in the data into a real line break.
            skill_add.setText(data.getSkillInfo().getAdd().replace("\n            ", "\n").replace("\\n", "\n"));
            hasAdd = true;
        } else {
            skill_add.setVisibility(View.GONE);
        }

        if(!data.getImage().getView().equals("0")){
            skill_eft.setVisibility(View.VISIBLE);
        } else {
            skill_eft.setVisibility(View.GONE);
        }

        if(!data.getSkillInfo().getDetail().equals("0")){
            skill_detail.setVisibility(View.VISIBLE);
            // The text is prefixed with the master level; for master level 20 it starts with
            // "[20레벨]". The "#damR_5th" placeholder is filled with "100".
            skill_detail_txt.setText("[" + data.getSkillInfo().getMaster_level() + "레벨]\n" + data.getSkillInfo().getDetail().replace("&lt;", "").replace("&gt;", "").replace("\n            ", "\n").replace("#damR_5th", "100"));
        } else {
            skill_detail.setVisibility(View.GONE);
        }
    }

    private void setDetailView() {
        // Detail mode hides the description, extra text and prerequisite, and shows the detail
        // text with a collapse icon.
        if(!detailShown) {
            skill_context.setVisibility(View.GONE);
            skill_add.setVisibility(View.GONE);
            skill_need.setVisibility(View.GONE);
            skill_detail_txt.setVisibility(View.VISIBLE);
            skill_detail_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expand_less));
            detailShown = true;
        } else {
            skill_context.setVisibility(View.VISIBLE);

            // Only sections that setData found are restored, so a skill without extra text never
            // shows an empty block.
            if(hasAdd) {
                skill_add.setVisibility(View.VISIBLE);
            }
            if(hasNeed) {
                skill_need.setVisibility(View.VISIBLE);
            }

            skill_detail_txt.setVisibility(View.GONE);
            skill_detail_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expand_more));
            detailShown = false;
        }
    }

    /**
     * Tapping any of the text sections closes the dialog.
     */
    @OnClick({R.id.skill_context, R.id.skill_need_info, R.id.skill_add})
    void setDismiss() {
        dismiss();
    }

    @OnClick(R.id.skill_detail)
    void setSkill_detail() {
        setDetailView();
    }

    @OnClick(R.id.skill_eft)
    void setSkill_eft() {
        // The effect dialog uses the original context, not this dialog. This dialog is dismissed
        // first, so only the effect dialog remains on screen.
        final DialogSkillEffect dEft = new DialogSkillEffect(context, mSkill.getImage().getView());
        dismiss();

        dEft.show();
    }
}
