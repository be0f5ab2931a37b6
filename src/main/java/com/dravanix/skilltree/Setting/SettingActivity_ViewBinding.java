/*
 * Wires SettingActivity's views for ButterKnife. The constructor looks up btnClose and
 * swSavesearch by id in the source view, stores them in the activity's fields and routes clicks on
 * btnClose to setBtnClose. unbind clears those fields and the listener, and may run only once.
 */
package com.dravanix.skilltree.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View btnCloseView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity's whole window, the decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not run setBtnClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    target.swSavesearch = Utils.findRequiredViewAsType(source, R.id.swSavesearch, "field 'swSavesearch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.swSavesearch = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
