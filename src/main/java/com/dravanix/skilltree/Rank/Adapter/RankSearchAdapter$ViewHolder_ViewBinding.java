/*
 * Binds RankSearchAdapter.ViewHolder's tvSearch and btnDelete fields from the row view and routes
 * their clicks, through debounced listeners, to setSearch and setBtnDelete. unbind clears both
 * fields and listeners, and a second call throws.
 */
package com.dravanix.skilltree.Rank.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class RankSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankSearchAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the listener from the search text.
   */
  private View view2131296797;

  /**
   * Kept only so unbind can detach the listener from the delete button.
   */
  private View view2131296330;

  @UiThread
  public RankSearchAdapter$ViewHolder_ViewBinding(final RankSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; castView then requires it to be a TextView.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'setSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'setBtnDelete'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankSearchAdapter.ViewHolder target = this.target;
    // target doubles as the already-unbound flag, since unbind sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.btnDelete = null;

    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
