/*
 * Connects a ReportActivity to its views: the close and report image buttons, whose clicks call
 * setBtnClose and setBtnReport, and the recyclerReport list. By default views are searched from
 * the activity window's decor view. unbind nulls the activity's fields, removes both button
 * listeners, and throws if called again.
 */
package com.dravanix.skilltree.Report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View btnCloseView;
  private View btnReportView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The message string names both the field and the click method, so an error for a missing id
    // reports which one needed it.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReport, "field 'btnReport' and method 'setBtnReport'");
    target.btnReport = Utils.castView(view, R.id.btnReport, "field 'btnReport'", ImageButton.class);
    btnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnReport();
      }
    });
    // The list has no click handler, so only its field is set and no view reference is kept for
    // unbind.
    target.recyclerReport = Utils.findRequiredViewAsType(source, R.id.recyclerReport, "field 'recyclerReport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnReport = null;
    target.recyclerReport = null;

    // Listeners are removed through the stored views rather than the activity fields, since those
    // fields were just nulled above.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
  }
}
