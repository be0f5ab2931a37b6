/*
 * Binds DojangActivity's btnClose and container, sends btnClose clicks to setBtnClose through a
 * debouncing listener, and undoes this in unbind. btnCloseView keeps the clicked view so its
 * listener can be removed. unbind nulls both activity fields, detaches that listener, and throws
 * IllegalStateException on a second call.
 */
package com.dravanix.skilltree.Boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DojangActivity_ViewBinding implements Unbinder {
  private DojangActivity target;

  private View btnCloseView;

  @UiThread
  public DojangActivity_ViewBinding(DojangActivity target) {
    // The root is the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DojangActivity_ViewBinding(final DojangActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    // container gets no listener, so it needs no field here for unbind.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DojangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.container = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
