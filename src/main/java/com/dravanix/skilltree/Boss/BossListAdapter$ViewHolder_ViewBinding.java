/*
 * Finds the CircleImageView ivMob and the TextView tvMob in a list item's view and stores them in
 * a BossListAdapter.ViewHolder. The lookup fails if either id is missing or has another type.
 * unbind nulls both fields and detaches the holder.
 */
package com.dravanix.skilltree.Boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BossListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BossListAdapter.ViewHolder target;

  @UiThread
  public BossListAdapter$ViewHolder_ViewBinding(BossListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivMob = Utils.findRequiredViewAsType(source, R.id.ivMob, "field 'ivMob'", CircleImageView.class);
    target.tvMob = Utils.findRequiredViewAsType(source, R.id.tvMob, "field 'tvMob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossListAdapter.ViewHolder target = this.target;
    // target is nulled only after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMob = null;
    target.tvMob = null;
  }
}
