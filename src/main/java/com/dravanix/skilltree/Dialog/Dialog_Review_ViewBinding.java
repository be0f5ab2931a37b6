/*
 * Connects Dialog_Review's three buttons to its fields and click methods, and later undoes that.
 * The constructor finds each view by id, stores it both in the dialog and in a private field, and
 * sets a listener that calls the matching method. unbind clears the dialog's fields, and the
 * listeners through those private references. unbind may run only once.
 */
package com.dravanix.skilltree.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class Dialog_Review_ViewBinding implements Unbinder {
  private Dialog_Review target;

  private View btnReviewView;

  private View btnExitView;

  private View btnCancelView;

  @UiThread
  public Dialog_Review_ViewBinding(Dialog_Review target) {
    // Searching from the window's decor view covers the whole dialog layout, which must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Review_ViewBinding(final Dialog_Review target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and castView throws if the view is not a Button.
    // A layout change therefore fails here at once rather than on a later click.
    view = Utils.findRequiredView(source, R.id.btnReview, "field 'btnReview' and method 'setBtnReview'");
    target.btnReview = Utils.castView(view, R.id.btnReview, "field 'btnReview'", Button.class);
    btnReviewView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not call setBtnReview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'setBtnExit'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'setBtnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Review target = this.target;
    // A second unbind throws instead of passing quietly, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReview = null;
    target.btnExit = null;
    target.btnCancel = null;

    btnReviewView.setOnClickListener(null);
    btnReviewView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
