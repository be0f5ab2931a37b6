/*
 * Binds DPMActivity's close and notice buttons and its RecyclerView from a root view, and sends
 * taps on the buttons to setBtnClose and setBtnNotice. Only the two button views are kept here,
 * because unbind must detach their listeners; the RecyclerView only needs its field cleared. Each
 * binding instance can unbind once.
 */
package com.dravanix.skilltree.DPM;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DPMActivity_ViewBinding implements Unbinder {
  private DPMActivity target;

  private View btnCloseView;

  private View btnNoticeView;

  @UiThread
  public DPMActivity_ViewBinding(DPMActivity target) {
    // The activity's decor view is the root, so setContentView must already have run; DPMActivity
    // calls it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DPMActivity_ViewBinding(final DPMActivity target, View source) {
    this.target = target;

    View view;
    // One lookup fills the field and hooks the click method. It throws with a message naming both
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNotice, "field 'btnNotice' and method 'setBtnNotice'");
    target.btnNotice = Utils.castView(view, R.id.btnNotice, "field 'btnNotice'", ImageButton.class);
    btnNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnNotice();
      }
    });
    // Looked up with a type check but no listener, so no view reference is stored for unbind.
    target.recyclerDPM = Utils.findRequiredViewAsType(source, R.id.recyclerDPM, "field 'recyclerDPM'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DPMActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnNotice = null;
    target.recyclerDPM = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnNoticeView.setOnClickListener(null);
    btnNoticeView = null;
  }
}
