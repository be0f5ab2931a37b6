/*
 * Binds the post-edit screen's views into BoardEditActivity's fields. It routes clicks on the
 * close and done buttons to the activity's setBtnClose and setBtnDone. The one-argument
 * constructor searches from the window's decor view, so the activity's content must already be set
 * or a required view lookup throws. unbind clears the fields and click listeners and throws if
 * called twice.
 */
package com.dravanix.skilltree.Board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class BoardEditActivity_ViewBinding implements Unbinder {
  private BoardEditActivity target;

  /**
   * Held so unbind can detach this button's listener after the activity's field has been cleared.
   */
  private View btnCloseView;

  private View btnDoneView;

  @UiThread
  public BoardEditActivity_ViewBinding(BoardEditActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardEditActivity_ViewBinding(final BoardEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // Both text inputs must be EditText in the layout. castView throws at bind time if the view
    // there has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", EditText.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'setBtnDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // Debounced like the close button, so a quick double tap on done calls setBtnDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardEditActivity target = this.target;
    // A null target means bindings were already cleared, so a repeat unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvTitle = null;
    target.tvContext = null;
    target.btnDone = null;

    // Detaching the listeners stops later clicks from calling into an activity whose view fields
    // are now null.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
