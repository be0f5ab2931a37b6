/*
 * Wires a DialogReportBan to its layout. The constructor looks up the nickname field and the two
 * buttons under a root view and stores them in the dialog's fields, and it routes taps on the
 * buttons to setDr_cancel and setDr_send. unbind reverses all of this and may run only once per
 * instance.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DialogReportBan_ViewBinding implements Unbinder {
  private DialogReportBan target;

  private View drCancelView;

  private View drSendView;

  @UiThread
  public DialogReportBan_ViewBinding(DialogReportBan target) {
    // The dialog window's decor view is the search root, so the dialog's content view must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogReportBan_ViewBinding(final DialogReportBan target, View source) {
    this.target = target;

    View view;
    target.dr_nickname = Utils.findRequiredViewAsType(source, R.id.dr_nickname, "field 'dr_nickname'", EditText.class);
    // One lookup serves both the field and the click handler, and it throws with this description
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.dr_cancel, "field 'dr_cancel' and method 'setDr_cancel'");
    target.dr_cancel = Utils.castView(view, R.id.dr_cancel, "field 'dr_cancel'", Button.class);
    // The view is kept so that unbind can detach the listener later.
    drCancelView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDr_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dr_send, "field 'dr_send' and method 'setDr_send'");
    target.dr_send = Utils.castView(view, R.id.dr_send, "field 'dr_send'", Button.class);
    drSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDr_send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReportBan target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dr_nickname = null;
    target.dr_cancel = null;
    target.dr_send = null;

    // Removing the listeners means the buttons no longer hold a reference to the dialog once it is
    // unbound.
    drCancelView.setOnClickListener(null);
    drCancelView = null;
    drSendView.setOnClickListener(null);
    drSendView = null;
  }
}
