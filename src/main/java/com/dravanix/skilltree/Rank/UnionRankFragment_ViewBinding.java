/*
 * Binds views from a UnionRankFragment layout to that fragment's fields and wires click handlers
 * onto three buttons, then clears it all in unbind. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it to the target. Clicks on the fab, search and
 * search-close buttons call setbtnFab, setBtnSearch and setBtnSearchClose. unbind may run only
 * once per binding.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class UnionRankFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UnionRankFragment target;

  private View view2131296464;

  private View view2131296353;

  private View view2131296354;

  @UiThread
  public UnionRankFragment_ViewBinding(final UnionRankFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.recyclerTotalRank = Utils.findRequiredViewAsType(source, R.id.recyclerTotalRank, "field 'recyclerTotalRank'", RecyclerView.class);
    // The view is fetched once and used both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.fabSearch, "field 'fabSearch' and method 'setbtnFab'");
    target.fabSearch = Utils.castView(view, R.id.fabSearch, "field 'fabSearch'", FloatingActionButton.class);
    view2131296464 = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a double tap calls setbtnFab once.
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
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTotalRank = null;
    target.fabSearch = null;
    target.searchView = null;
    target.etName = null;
    target.btnSearch = null;
    target.btnSearchClose = null;
    target.recyclerSearch = null;

    // Each listener captures the fragment, so removing them stops these views from keeping it
    // reachable.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
