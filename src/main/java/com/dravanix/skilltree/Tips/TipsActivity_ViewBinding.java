/*
 * Connects TipsActivity's btnClose and recyclerTips fields to the views in the given layout, and
 * routes btnClose clicks to setBtnClose. unbind clears those fields and the click listener.
 */
package com.dravanix.skilltree.Tips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class TipsActivity_ViewBinding implements Unbinder {
  private TipsActivity target;

  private View btnCloseView;

  @UiThread
  public TipsActivity_ViewBinding(TipsActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsActivity_ViewBinding(final TipsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    // A debouncing listener drops rapid repeat taps, so setBtnClose is not called for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    target.recyclerTips = Utils.findRequiredViewAsType(source, R.id.recyclerTips, "field 'recyclerTips'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.recyclerTips = null;

    // The listener is removed so the view no longer points back at the activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
