/*
 * Binds four view fields of a SkillListPublic to views found by ID under a given root view, and
 * nulls them again on unbind, which is allowed once per binding.
 */
package com.dravanix.skilltree.SkillView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.dravanix.skilltree.R;

public class SkillListPublic_ViewBinding implements Unbinder {
  private SkillListPublic target;

  @UiThread
  public SkillListPublic_ViewBinding(SkillListPublic target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the ID or the view is not of the
    // requested class, so the layout must contain all four views.
    target.skilltree_list = Utils.findRequiredViewAsType(source, R.id.skilltree_list, "field 'skilltree_list'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillListPublic target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skilltree_list = null;
    target.progressView = null;
    target.progress = null;
    target.adView = null;
  }
}
