/*
 * Looks up the job-detail views in a JobInfoActivity's layout, stores each in the matching
 * activity field, and routes the close button's clicks to setBtnClose. The one-argument
 * constructor passes the window's decor view to the two-argument one, which does all lookups and
 * fails at once if an id is missing or a view has the wrong type. unbind reverses the work by
 * nulling every field and detaching the click listener, and may succeed only once per binding.
 */
package com.dravanix.skilltree.Job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdView;
import com.dravanix.skilltree.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JobInfoActivity_ViewBinding implements Unbinder {
  private JobInfoActivity target;

  /**
   * Keeps the close button so unbind can still reach it and remove its listener after
   * target.btnClose has been nulled.
   */
  private View view7f090047;

  @UiThread
  public JobInfoActivity_ViewBinding(JobInfoActivity target) {
    // The search starts at the decor view, so the activity must already have called setContentView
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobInfoActivity_ViewBinding(final JobInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because it is both stored in a field and given a listener; the
    // description string names both for any failure message.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    view7f090047 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap calls setBtnClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    // Each remaining lookup finds and casts in one step, so ivIcon must really be a
    // CircleImageView and the four rc fields RoundCornerProgressBar instances.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvDiv = Utils.findRequiredViewAsType(source, R.id.tvDiv, "field 'tvDiv'", TextView.class);
    target.tvWeapon = Utils.findRequiredViewAsType(source, R.id.tvWeapon, "field 'tvWeapon'", TextView.class);
    target.tvMainStat = Utils.findRequiredViewAsType(source, R.id.tvMainStat, "field 'tvMainStat'", TextView.class);
    target.tvSubStat = Utils.findRequiredViewAsType(source, R.id.tvSubStat, "field 'tvSubStat'", TextView.class);
    target.rcAttack = Utils.findRequiredViewAsType(source, R.id.rcAttack, "field 'rcAttack'", RoundCornerProgressBar.class);
    target.rcSpeed = Utils.findRequiredViewAsType(source, R.id.rcSpeed, "field 'rcSpeed'", RoundCornerProgressBar.class);
    target.rcDef = Utils.findRequiredViewAsType(source, R.id.rcDef, "field 'rcDef'", RoundCornerProgressBar.class);
    target.rcLevel = Utils.findRequiredViewAsType(source, R.id.rcLevel, "field 'rcLevel'", RoundCornerProgressBar.class);
    target.tvUnion = Utils.findRequiredViewAsType(source, R.id.tvUnion, "field 'tvUnion'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", ImageView.class);
    target.tvLinkEffect = Utils.findRequiredViewAsType(source, R.id.tvLinkEffect, "field 'tvLinkEffect'", TextView.class);
    target.tvAbility = Utils.findRequiredViewAsType(source, R.id.tvAbility, "field 'tvAbility'", TextView.class);
    target.tvHyper = Utils.findRequiredViewAsType(source, R.id.tvHyper, "field 'tvHyper'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobInfoActivity target = this.target;
    // A second unbind is treated as a programming error and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.btnClose = null;
    target.tvName = null;
    target.ivIcon = null;
    target.tvDiv = null;
    target.tvWeapon = null;
    target.tvMainStat = null;
    target.tvSubStat = null;
    target.rcAttack = null;
    target.rcSpeed = null;
    target.rcDef = null;
    target.rcLevel = null;
    target.tvUnion = null;
    target.tvLink = null;
    target.ivLink = null;
    target.tvLinkEffect = null;
    target.tvAbility = null;
    target.tvHyper = null;
    target.adView = null;

    // Detaching the listener stops the button from holding the anonymous listener, which captures
    // the activity.
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
  }
}
