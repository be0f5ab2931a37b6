/*
 * Finds each required child of a ranking row view by id, casts it and stores it on the given
 * holder. It also attaches click listeners to moreView and contextView that call the holder's
 * setMoreView and setContextView. The constructor does all binding at once, and unbind undoes it
 * by clearing every holder field and detaching both listeners. unbind can succeed only once per
 * instance; a second call throws because target is already null.
 */
package com.dravanix.skilltree.Rank.Adapter;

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

public class TotalRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private TotalRankAdapter.ViewHolder target;

  /**
   * Kept apart from target.moreView so unbind can still reach the clicked view and remove its
   * listener.
   */
  private View view2131296565;

  /**
   * Same role as view2131296565, for the contextView click listener.
   */
  private View view2131296416;

  @UiThread
  public TotalRankAdapter$ViewHolder_ViewBinding(TotalRankAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, using the quoted description in the
    // message, so a layout lacking any of these views fails at construction.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvRankMove = Utils.findRequiredViewAsType(source, R.id.tvRankMove, "field 'tvRankMove'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.ivCharacter = Utils.findRequiredViewAsType(source, R.id.ivCharacter, "field 'ivCharacter'", ImageView.class);
    target.ivWorld = Utils.findRequiredViewAsType(source, R.id.ivWorld, "field 'ivWorld'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tvPopular, "field 'tvPopular'", TextView.class);
    target.tvGuild = Utils.findRequiredViewAsType(source, R.id.tvGuild, "field 'tvGuild'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.moreView, "field 'moreView' and method 'setMoreView'");
    target.moreView = Utils.castView(view, R.id.moreView, "field 'moreView'", LinearLayout.class);
    view2131296565 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so setMoreView is not
    // fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoreView();
      }
    });
    view = Utils.findRequiredView(source, R.id.contextView, "field 'contextView' and method 'setContextView'");
    target.contextView = Utils.castView(view, R.id.contextView, "field 'contextView'", LinearLayout.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setContextView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied locally and the field is nulled before the fields are cleared, so a second
    // unbind call sees null and throws.
    TotalRankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.tvRankMove = null;
    target.tvLevel = null;
    target.ivCharacter = null;
    target.ivWorld = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvPopular = null;
    target.tvGuild = null;
    target.divider1 = null;
    target.divider = null;
    target.moreView = null;
    target.contextView = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to target.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
