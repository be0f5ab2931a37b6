/*
 * Connects BossActivity's annotated fields and click handler to views under a root view, and
 * releases them on unbind. The one-argument constructor uses the window's decor view as that root.
 * The two-argument constructor finds btnClose and recyclerBoss and fails if either is absent or
 * has the wrong type. It also loads boss_list from resources and keeps the button so its listener
 * can be removed later.
 */
package com.dravanix.skilltree.Boss;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class BossActivity_ViewBinding implements Unbinder {
  private BossActivity target;

  private View view7f090047;

  @UiThread
  public BossActivity_ViewBinding(BossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BossActivity_ViewBinding(final BossActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    view7f090047 = view;
    // The debouncing listener collapses rapid repeated taps before they reach setBtnClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    target.recyclerBoss = Utils.findRequiredViewAsType(source, R.id.recyclerBoss, "field 'recyclerBoss'", RecyclerView.class);
    Context context = source.getContext();
    target.boss_list = context.getResources().getStringArray(R.array.boss_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fields reachable after this.target is cleared, and clearing it first
    // makes a second unbind throw.
    BossActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.recyclerBoss = null;

    // Only the view references and the listener are released; boss_list stays on the activity.
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
  }
}
