/*
 * Wires a BoardAdapter.ViewHolder to its item view. It finds each required child by id, casts it
 * into the holder's fields, and adds debounced click listeners on the board row and the "more" row
 * that call back into the holder. The constructor must run before the holder's fields are read.
 * unbind clears those fields and listeners, and a second call throws because the target is already
 * gone.
 */
package com.dravanix.skilltree.Board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class BoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoardAdapter.ViewHolder target;

  /**
   * Kept so unbind can still reach this view to detach its listener after the holder's own field
   * has been nulled.
   */
  private View boardViewView;

  private View moreViewView;

  @UiThread
  public BoardAdapter$ViewHolder_ViewBinding(final BoardAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so an item layout without
    // boardView fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.boardView, "field 'boardView' and method 'setBoardView'");
    target.boardView = Utils.castView(view, R.id.boardView, "field 'boardView'", LinearLayout.class);
    boardViewView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap calls
    // setBoardView once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBoardView();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvReple = Utils.findRequiredViewAsType(source, R.id.tvReple, "field 'tvReple'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.moreView, "field 'moreView' and method 'setMoreView'");
    target.moreView = Utils.castView(view, R.id.moreView, "field 'moreView'", LinearLayout.class);
    moreViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoreView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardView = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvReple = null;
    target.tvContext = null;
    target.divider = null;
    target.moreView = null;

    // Listeners are removed through the stored views because the holder's fields were cleared just
    // above.
    boardViewView.setOnClickListener(null);
    boardViewView = null;
    moreViewView.setOnClickListener(null);
    moreViewView = null;
  }
}
