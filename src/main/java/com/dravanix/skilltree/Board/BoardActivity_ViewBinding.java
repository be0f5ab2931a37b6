/*
 * Binds a BoardActivity's close, search and add buttons, its search bar, search text field and
 * board list from a root view into the activity's fields. It also attaches click handlers that
 * call the activity's matching setBtn methods. The two-argument constructor fails fast if a
 * required id is missing or has the wrong view type. unbind reverses everything and may run once.
 */
package com.dravanix.skilltree.Board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class BoardActivity_ViewBinding implements Unbinder {
  private BoardActivity target;

  /**
   * Button views kept here only so unbind can detach their listeners after the activity's own
   * fields have been nulled.
   */
  private View btnCloseView;
  private View btnSearchView;
  private View btnAddView;

  @UiThread
  public BoardActivity_ViewBinding(BoardActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardActivity_ViewBinding(final BoardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    // The debouncing listener suppresses rapid repeated clicks, so setBtnClose is not fired twice
    // by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'setBtnSearch'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'setBtnAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnAdd();
      }
    });
    // Views without a click method are looked up and cast in one step and need no stored
    // reference.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recyclerBoard = Utils.findRequiredViewAsType(source, R.id.recyclerBoard, "field 'recyclerBoard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardActivity target = this.target;
    // Nulling target just below makes any second unbind call land on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnSearch = null;
    target.btnAdd = null;
    target.searchView = null;
    target.etSearch = null;
    target.recyclerBoard = null;

    // Listeners must go through the stored views, because target.btnClose and the others are
    // already null at this point.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
