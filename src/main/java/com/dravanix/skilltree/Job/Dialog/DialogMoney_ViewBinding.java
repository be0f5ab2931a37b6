/*
 * Connects a DialogMoney to its views. The constructor finds link_list and the close button in the
 * given view tree, stores them in the dialog's fields and routes close clicks to setBtnOk. unbind
 * clears them again and works only once per binding.
 */
package com.dravanix.skilltree.Job.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DialogMoney_ViewBinding implements Unbinder {
  private DialogMoney target;

  private View dialogCloseView;

  @UiThread
  public DialogMoney_ViewBinding(DialogMoney dialogMoney) {
    // A dialog has no root view of its own, so the lookups search its window's decor view.
    this(dialogMoney, dialogMoney.getWindow().getDecorView());
  }

  @UiThread
  public DialogMoney_ViewBinding(final DialogMoney target, View source) {
    this.target = target;

    View view;
    target.link_list = Utils.findRequiredViewAsType(source, R.id.link_list, "field 'link_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialog_close' and method 'setBtnOk'");
    target.dialog_close = Utils.castView(view, R.id.dialog_close, "field 'dialog_close'", Button.class);
    // The view is kept so that unbind can detach the click listener later.
    dialogCloseView = view;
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
    DialogMoney target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.link_list = null;
    target.dialog_close = null;

    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }
}
