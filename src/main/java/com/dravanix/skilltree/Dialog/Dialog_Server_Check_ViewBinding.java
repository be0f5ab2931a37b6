/*
 * Links Dialog_Server_Check's OK button to its field and to setBtnOk. The view is kept so unbind
 * can later remove the listener and clear the field.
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

public class Dialog_Server_Check_ViewBinding implements Unbinder {
  private Dialog_Server_Check target;

  private View btnOkView;

  @UiThread
  public Dialog_Server_Check_ViewBinding(Dialog_Server_Check target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Server_Check_ViewBinding(final Dialog_Server_Check target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // a Button.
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
    Dialog_Server_Check target = this.target;
    // Clearing target first makes any later unbind call throw, so the bindings are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
