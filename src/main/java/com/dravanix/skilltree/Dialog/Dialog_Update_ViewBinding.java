/*
 * Binds Dialog_Update's cancel and OK buttons to its fields and click methods. Each view is held
 * privately so unbind can remove the listeners and null the dialog's fields.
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

public class Dialog_Update_ViewBinding implements Unbinder {
  private Dialog_Update target;

  private View btnCancelView;

  private View btnOkView;

  @UiThread
  public Dialog_Update_ViewBinding(Dialog_Update target) {
    // The one-argument form searches from the dialog window's decor view, so the content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Update_ViewBinding(final Dialog_Update target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'setBtnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // Clicks go through a debouncing listener, so rapid repeated taps call setBtnCancel once per
    // handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'setBtnOk'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Update target = this.target;
    // A null target means unbind already ran, so a second call throws. Nulling target just below
    // is what makes this check work on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnOk = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
