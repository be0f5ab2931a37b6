/*
 * Connects HuntActivity's layout views to its fields and click handlers, and later undoes that
 * connection. The constructor looks up each view by id, fills btnClose, recyclerHunt, adView and
 * the btnDiv list, and attaches debouncing listeners that call setBtnClose or setBtnDiv. The
 * clickable views are kept in fields so that unbind can detach their listeners and clear the
 * activity's fields; unbind may run only once per binding.
 */
package com.dravanix.skilltree.Hunt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.dravanix.skilltree.R;

public class HuntActivity_ViewBinding implements Unbinder {
  private HuntActivity target;

  private View view2131296327;

  private View view2131296331;

  private View view2131296332;

  private View view2131296333;

  @UiThread
  public HuntActivity_ViewBinding(HuntActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuntActivity_ViewBinding(final HuntActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    view2131296327 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    target.recyclerHunt = Utils.findRequiredViewAsType(source, R.id.recyclerHunt, "field 'recyclerHunt'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btnDiv1, "method 'setBtnDiv'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three division buttons share setBtnDiv and pass the clicked view, which lets the
        // handler tell them apart.
        target.setBtnDiv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDiv2, "method 'setBtnDiv'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnDiv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDiv3, "method 'setBtnDiv'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnDiv(p0);
      }
    });
    // Holds the same three buttons wired above, in the order btnDiv1, btnDiv2, btnDiv3, so index 0
    // is btnDiv1.
    target.btnDiv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnDiv1, "field 'btnDiv'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnDiv2, "field 'btnDiv'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnDiv3, "field 'btnDiv'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HuntActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.recyclerHunt = null;
    target.adView = null;
    target.btnDiv = null;

    // The listeners capture target, so detaching them drops the views' reference to the activity.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
