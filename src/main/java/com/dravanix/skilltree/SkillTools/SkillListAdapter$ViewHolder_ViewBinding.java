/*
 * Looks up a row's icon, name, level, effect and divider views by id in a source view and stores
 * them in the view holder's fields; unbind later nulls those fields so the holder no longer
 * references the views.
 */
package com.dravanix.skilltree.SkillTools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class SkillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkillListAdapter.ViewHolder target;

  @UiThread
  public SkillListAdapter$ViewHolder_ViewBinding(SkillListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name labels that error.
    target.skill_icon = Utils.findRequiredViewAsType(source, R.id.skill_icon, "field 'skill_icon'", ImageView.class);
    target.skill_name = Utils.findRequiredViewAsType(source, R.id.skill_name, "field 'skill_name'", TextView.class);
    target.skill_level = Utils.findRequiredViewAsType(source, R.id.skill_level, "field 'skill_level'", TextView.class);
    target.skill_eft = Utils.findRequiredViewAsType(source, R.id.skill_eft, "field 'skill_eft'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillListAdapter.ViewHolder target = this.target;
    // Unbind works once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skill_icon = null;
    target.skill_name = null;
    target.skill_level = null;
    target.skill_eft = null;
    target.divider = null;
  }
}
