/*
 * Binds SeedFragment to the views under a given root view in the same way, with five debounced
 * click targets. The floating button and the two search buttons each call their own method. The
 * this-week and last-week buttons share setBtnWeek, which receives the clicked view. Those two
 * buttons are also collected into the fragment's btnWeek list. The fragment must call unbind()
 * once to drop its view fields and the listeners.
 */
package com.dravanix.skilltree.Rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class SeedFragment_ViewBinding implements Unbinder {
  private SeedFragment target;

  private View fabClickView;
  private View btnSearchClickView;
  private View btnSearchCloseClickView;
  private View btnThisWeekClickView;
  private View btnLastWeekClickView;

  /**
   * Only the explicit-root form exists, since a fragment has no window of its own; source is
   * normally the fragment's inflated root view.
   */
  @UiThread
  public SeedFragment_ViewBinding(final SeedFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerTotalRank = Utils.findRequiredViewAsType(source, R.id.recyclerTotalRank, "field 'recyclerTotalRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabSearch, "field 'fabSearch' and method 'setbtnFab'");
    target.fabSearch = Utils.castView(view, R.id.fabSearch, "field 'fabSearch'", FloatingActionButton.class);
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbtnFab();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'setBtnSearch'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearchClose, "field 'btnSearchClose' and method 'setBtnSearchClose'");
    target.btnSearchClose = Utils.castView(view, R.id.btnSearchClose, "field 'btnSearchClose'", Button.class);
    btnSearchCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSearchClose();
      }
    });
    target.spWorld = Utils.findRequiredViewAsType(source, R.id.spWorld, "field 'spWorld'", Spinner.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
    // Only a method is named in the description because this button has no field of its own; it
    // enters the fragment solely through the btnWeek list below.
    view = Utils.findRequiredView(source, R.id.btnThisWeek, "method 'setBtnWeek'");
    btnThisWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets a single handler tell the two week buttons apart, for
        // example by comparing p0 with btnWeek entries.
        target.setBtnWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLastWeek, "method 'setBtnWeek'");
    btnLastWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnWeek(p0);
      }
    });
    // The same two ids are looked up again, now as Buttons, which yields the same views bound
    // above; index 0 is this week and index 1 is last week.
    target.btnWeek = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnThisWeek, "field 'btnWeek'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnLastWeek, "field 'btnWeek'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTotalRank = null;
    target.fabSearch = null;
    target.searchView = null;
    target.etName = null;
    target.btnSearch = null;
    target.btnSearchClose = null;
    target.spWorld = null;
    target.recyclerSearch = null;
    // Only the list reference is dropped here; the week buttons' listeners are removed through the
    // saved click views below.
    target.btnWeek = null;

    fabClickView.setOnClickListener(null);
    fabClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
    btnSearchCloseClickView.setOnClickListener(null);
    btnSearchCloseClickView = null;
    // These saved views are the only handles to the week buttons' listeners, because neither
    // button has its own field in the fragment.
    btnThisWeekClickView.setOnClickListener(null);
    btnThisWeekClickView = null;
    btnLastWeekClickView.setOnClickListener(null);
    btnLastWeekClickView = null;
  }
}
