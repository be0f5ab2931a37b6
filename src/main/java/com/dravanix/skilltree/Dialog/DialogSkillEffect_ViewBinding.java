/*
 * Binds a DialogSkillEffect's progress bar and effect image to views found under a source view,
 * and makes a tap on the effect image call the dialog's setDismiss. unbind clears those fields and
 * the listener, and can run only once.
 */
package com.dravanix.skilltree.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DialogSkillEffect_ViewBinding implements Unbinder {
  private DialogSkillEffect target;

  private View effectView;

  @UiThread
  public DialogSkillEffect_ViewBinding(DialogSkillEffect dialog) {
    // Searches the dialog window's decor view, so the dialog's layout must already be set or the
    // required-view lookups fail.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogSkillEffect_ViewBinding(final DialogSkillEffect target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.effect, "field 'effect' and method 'setDismiss'");
    target.effect = Utils.castView(view, R.id.effect, "field 'effect'", ImageView.class);
    // Kept here so unbind can still reach the view to remove its listener after target.effect is
    // set to null.
    effectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSkillEffect target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.effect = null;

    effectView.setOnClickListener(null);
    effectView = null;
  }
}
