/*
 * Binds a NoticeActivity's notice list and close button to views found under a source view, and
 * sends close-button taps to setBtnClose through a debouncing listener. The constructor fills the
 * fields. unbind clears them, detaches the listener, and may run only once.
 */
package com.dravanix.skilltree.Notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View view2131296327;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.notice_list = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'notice_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    // The button is kept so unbind can remove its click listener.
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A repeat unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_list = null;
    target.btnClose = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
