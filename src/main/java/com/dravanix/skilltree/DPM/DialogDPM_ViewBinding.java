/*
 * Looks up DialogDPM's two buttons under a root view and assigns them to its fields, and unbind
 * clears them once. No listeners are attached here, because the dialog sets its own in onCreate.
 */
package com.dravanix.skilltree.DPM;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DialogDPM_ViewBinding implements Unbinder {
  private DialogDPM target;

  @UiThread
  public DialogDPM_ViewBinding(DialogDPM target) {
    // The dialog window's decor view is the root, so the content view must be set first; DialogDPM
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogDPM_ViewBinding(DialogDPM target, View source) {
    this.target = target;

    target.btnBlog = Utils.findRequiredViewAsType(source, R.id.btnBlog, "field 'btnBlog'", Button.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDPM target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBlog = null;
    target.btnFinish = null;
  }
}
