/*
 * Binds a DojangFragment's views to its fields, wires their click handlers, and later releases
 * both. The constructor looks up each view in the source view by id and assigns it, cast to its
 * expected type, to a field of the target. It attaches click listeners that forward to the
 * target's handler methods, and keeps each clicked view in a private field. unbind() then nulls
 * the target's fields and detaches those listeners. It may run only once per binding, after
 * construction.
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

public class DojangFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as the sign that bindings were
   * already cleared.
   */
  private DojangFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind() can remove that
   * listener later.
   */
  private View view2131296464;

  private View view2131296353;

  private View view2131296354;

  private View view2131296362;

  private View view2131296360;

  private View view2131296361;

  private View view2131296358;

  private View view2131296339;

  /**
   * Every id looked up here must exist in source, or the required-view lookup fails. The text
   * argument names the field or method in that failure's message.
   */
  @UiThread
  public DojangFragment_ViewBinding(final DojangFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerTotalRank = Utils.findRequiredViewAsType(source, R.id.recyclerTotalRank, "field 'recyclerTotalRank'", RecyclerView.class);
    // fabSearch is both a bound field and a click target, so it is found once as a plain View,
    // cast for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.fabSearch, "field 'fabSearch' and method 'setbtnFab'");
    target.fabSearch = Utils.castView(view, R.id.fabSearch, "field 'fabSearch'", FloatingActionButton.class);
    view2131296464 = view;
    // The debouncing listener ignores a click that arrives before an earlier click has been
    // handled, so a double tap runs setbtnFab only once.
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
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearchClose, "field 'btnSearchClose' and method 'setBtnSearchClose'");
    target.btnSearchClose = Utils.castView(view, R.id.btnSearchClose, "field 'btnSearchClose'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSearchClose();
      }
    });
    target.spWorld = Utils.findRequiredViewAsType(source, R.id.spWorld, "field 'spWorld'", Spinner.class);
    target.spJob = Utils.findRequiredViewAsType(source, R.id.spJob, "field 'spJob'", Spinner.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
    // All three type buttons forward to the same setBtnType, passing the clicked view p0 so the
    // handler can tell which one was pressed.
    view = Utils.findRequiredView(source, R.id.btnType0, "method 'setBtnType'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnType1, "method 'setBtnType'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnType2, "method 'setBtnType'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnType(p0);
      }
    });
    // btnThisWeek and btnLastWeek likewise share setBtnWeek, told apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.btnThisWeek, "method 'setBtnWeek'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLastWeek, "method 'setBtnWeek'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnWeek(p0);
      }
    });
    // The same buttons are looked up again as Button and listed in the order btnType0, btnType1,
    // btnType2, so a list index matches the id suffix.
    target.btnType = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnType0, "field 'btnType'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnType1, "field 'btnType'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnType2, "field 'btnType'", Button.class));
    target.btnWeek = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnThisWeek, "field 'btnWeek'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnLastWeek, "field 'btnWeek'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DojangFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment holding no references to views from the layout it
    // was bound to.
    target.recyclerTotalRank = null;
    target.fabSearch = null;
    target.searchView = null;
    target.etName = null;
    target.btnSearch = null;
    target.btnSearchClose = null;
    target.spWorld = null;
    target.spJob = null;
    target.recyclerSearch = null;
    target.btnType = null;
    target.btnWeek = null;

    // Each listener captured target, so removing it drops the views' references back to the
    // fragment.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
