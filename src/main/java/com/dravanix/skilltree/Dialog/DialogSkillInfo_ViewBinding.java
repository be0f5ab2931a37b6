/*
 * Fills eleven view fields of a DialogSkillInfo from a source view and wires five of them to click
 * handlers. The detail panel calls setSkill_detail, and the effect icon calls setSkill_eft. The
 * context, requirement-info and add texts each call setDismiss. The five clicked views are also
 * held here, so unbind can detach their listeners after it nulls the dialog's fields.
 */
package com.dravanix.skilltree.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DialogSkillInfo_ViewBinding implements Unbinder {
  private DialogSkillInfo target;

  /**
   * Each of these five fields holds one view that gets a click listener below. unbind uses them to
   * remove the listeners, because the dialog's matching fields are already null by then.
   */
  private View skillDetailView;

  private View skillContextView;

  private View skillNeedInfoView;

  private View skillAddView;

  private View skillEftView;

  @UiThread
  public DialogSkillInfo_ViewBinding(DialogSkillInfo dialog) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogSkillInfo_ViewBinding(final DialogSkillInfo target, View source) {
    this.target = target;

    View view;
    target.skill_need = Utils.findRequiredViewAsType(source, R.id.skill_need, "field 'skill_need'", LinearLayout.class);
    // The description names both the field and its click method, so a failed lookup reports
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.skill_detail, "field 'skill_detail' and method 'setSkill_detail'");
    target.skill_detail = Utils.castView(view, R.id.skill_detail, "field 'skill_detail'", LinearLayout.class);
    skillDetailView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not run
    // setSkill_detail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSkill_detail();
      }
    });
    target.skill_name = Utils.findRequiredViewAsType(source, R.id.skill_name, "field 'skill_name'", TextView.class);
    target.skill_master_level = Utils.findRequiredViewAsType(source, R.id.skill_master_level, "field 'skill_master_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skill_context, "field 'skill_context' and method 'setDismiss'");
    target.skill_context = Utils.castView(view, R.id.skill_context, "field 'skill_context'", TextView.class);
    skillContextView = view;
    // Three separate listeners are created for setDismiss. This lets a tap on the context,
    // requirement-info or add text close the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_need_info, "field 'skill_need_info' and method 'setDismiss'");
    target.skill_need_info = Utils.castView(view, R.id.skill_need_info, "field 'skill_need_info'", TextView.class);
    skillNeedInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_add, "field 'skill_add' and method 'setDismiss'");
    target.skill_add = Utils.castView(view, R.id.skill_add, "field 'skill_add'", TextView.class);
    skillAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDismiss();
      }
    });
    target.skill_detail_txt = Utils.findRequiredViewAsType(source, R.id.skill_detail_txt, "field 'skill_detail_txt'", TextView.class);
    target.skill_icon = Utils.findRequiredViewAsType(source, R.id.skill_icon, "field 'skill_icon'", ImageView.class);
    // The effect icon is both a bound field and a click target, so it is found untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.skill_eft, "field 'skill_eft' and method 'setSkill_eft'");
    target.skill_eft = Utils.castView(view, R.id.skill_eft, "field 'skill_eft'", ImageView.class);
    skillEftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSkill_eft();
      }
    });
    // This is the last required lookup. If any lookup above fails, the constructor stops and later
    // fields stay unset.
    target.skill_detail_icon = Utils.findRequiredViewAsType(source, R.id.skill_detail_icon, "field 'skill_detail_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSkillInfo target = this.target;
    // Clearing target first makes any later unbind throw. This keeps the view fields from being
    // nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skill_need = null;
    target.skill_detail = null;
    target.skill_name = null;
    target.skill_master_level = null;
    target.skill_context = null;
    target.skill_need_info = null;
    target.skill_add = null;
    target.skill_detail_txt = null;
    target.skill_icon = null;
    target.skill_eft = null;
    target.skill_detail_icon = null;

    // The anonymous listeners capture the dialog, so removing them stops the views from keeping it
    // reachable after unbind.
    skillDetailView.setOnClickListener(null);
    skillDetailView = null;
    skillContextView.setOnClickListener(null);
    skillContextView = null;
    skillNeedInfoView.setOnClickListener(null);
    skillNeedInfoView = null;
    skillAddView.setOnClickListener(null);
    skillAddView = null;
    skillEftView.setOnClickListener(null);
    skillEftView = null;
  }
}
