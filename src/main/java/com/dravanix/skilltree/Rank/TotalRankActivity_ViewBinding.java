/*
 * Connects `TotalRankActivity`'s annotated fields to views in the given root and wires each
 * `@OnClick` method to its view's click. The constructor looks up every required view, casts it to
 * the field's type, and for clickable views keeps the view in a private field and attaches a
 * debouncing listener that calls the matching activity method. `unbind` reverses this once: it
 * nulls the activity's fields, detaches each stored listener and drops the stored views. The
 * activity-only constructor uses the window's decor view as the root.
 */
package com.dravanix.skilltree.Rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class TotalRankActivity_ViewBinding implements Unbinder {
  private TotalRankActivity target;

  /**
   * Each of these eight fields holds one clicked view so `unbind` can remove its listener later;
   * they pair with `btnClose`, `btnCategory`, `btnTotal`, `btnUnion`, `btnAchievement`, `btnPop`,
   * `btnDojang` and `btnSeed` in that order.
   */
  private View view2131296327;

  private View view2131296326;

  private View view2131296359;

  private View view2131296363;

  private View view2131296317;

  private View view2131296346;

  private View view2131296334;

  private View view2131296355;

  @UiThread
  public TotalRankActivity_ViewBinding(TotalRankActivity target) {
    // The decor view contains the whole content layout, so every id below is found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalRankActivity_ViewBinding(final TotalRankActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method so a failure to find this id
    // reports what was bound to it.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    view2131296327 = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in a field
    // here, since `unbind` has no listener to detach for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCategory, "field 'btnCategory' and method 'setBtnCategory'");
    target.btnCategory = Utils.castView(view, R.id.btnCategory, "field 'btnCategory'", ImageButton.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnCategory();
      }
    });
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnTotal, "field 'btnTotal' and method 'setBtnTotal'");
    target.btnTotal = Utils.castView(view, R.id.btnTotal, "field 'btnTotal'", Button.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnTotal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnion, "field 'btnUnion' and method 'setBtnUnion'");
    target.btnUnion = Utils.castView(view, R.id.btnUnion, "field 'btnUnion'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnUnion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAchievement, "field 'btnAchievement' and method 'setBtnAchievement'");
    target.btnAchievement = Utils.castView(view, R.id.btnAchievement, "field 'btnAchievement'", Button.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnAchievement();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPop, "field 'btnPop' and method 'setBtnPop'");
    target.btnPop = Utils.castView(view, R.id.btnPop, "field 'btnPop'", Button.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnPop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDojang, "field 'btnDojang' and method 'setBtnDojang'");
    target.btnDojang = Utils.castView(view, R.id.btnDojang, "field 'btnDojang'", Button.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnDojang();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSeed, "field 'btnSeed' and method 'setBtnSeed'");
    target.btnSeed = Utils.castView(view, R.id.btnSeed, "field 'btnSeed'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSeed();
      }
    });
    // `container` is bound last; the activity only touches it through the fragment manager by id,
    // after binding completes.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalRankActivity target = this.target;
    // A second `unbind` finds `target` already null and throws, so bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvTitle = null;
    target.btnCategory = null;
    target.menuView = null;
    target.btnTotal = null;
    target.btnUnion = null;
    target.btnAchievement = null;
    target.btnPop = null;
    target.btnDojang = null;
    target.btnSeed = null;
    target.container = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the unbound activity.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
