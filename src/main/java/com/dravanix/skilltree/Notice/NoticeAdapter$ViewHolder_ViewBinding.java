/*
 * Wires a NoticeAdapter.ViewHolder's fields to child views of its item view and routes taps on the
 * title row to setShowView. Every lookup is required, so a missing id or wrong view type fails
 * when binding runs, not later. unbind nulls each field and removes the title listener.
 */
package com.dravanix.skilltree.Notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ViewHolder target;

  private View view2131296751;

  @UiThread
  public NoticeAdapter$ViewHolder_ViewBinding(final NoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The title row is found once as a plain View so the same object can be cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.titleView, "field 'titleView' and method 'setShowView'");
    target.titleView = Utils.castView(view, R.id.titleView, "field 'titleView'", LinearLayout.class);
    view2131296751 = view;
    // The debouncing listener filters repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowView();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    target.contextView = Utils.findRequiredViewAsType(source, R.id.contextView, "field 'contextView'", LinearLayout.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
    // divider is taken as a plain View with no cast, so any view type under that id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.titleView = null;
    target.tvDate = null;
    target.tvUpdate = null;
    target.contextView = null;
    target.tvContext = null;
    target.divider = null;

    // Clearing the listener drops the anonymous class's reference to the holder.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
