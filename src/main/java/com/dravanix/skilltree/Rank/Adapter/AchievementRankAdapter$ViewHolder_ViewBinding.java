/*
 * Wires an AchievementRankAdapter.ViewHolder to its row layout. The constructor looks up each
 * child view by id, checks it against the field's type and stores it on the holder. It also
 * attaches click listeners to the more and context views, and these call the holder's setMoreView
 * and setContextView. unbind reverses all of this by clearing the holder fields and both
 * listeners, and it can succeed only once per instance.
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

public class AchievementRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AchievementRankAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the more view.
   */
  private View view2131296565;

  /**
   * Kept only so unbind can detach the click listener from the context view.
   */
  private View view2131296416;

  @UiThread
  public AchievementRankAdapter$ViewHolder_ViewBinding(
      final AchievementRankAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if source has no view with the id or the view is not
    // of the given class; the quoted text names the field in that error.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvRankMove = Utils.findRequiredViewAsType(source, R.id.tvRankMove, "field 'tvRankMove'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.ivCharacter = Utils.findRequiredViewAsType(source, R.id.ivCharacter, "field 'ivCharacter'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.ivWorld = Utils.findRequiredViewAsType(source, R.id.ivWorld, "field 'ivWorld'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // Looked up once and used for both the field and the click listener, which is why the message
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.moreView, "field 'moreView' and method 'setMoreView'");
    target.moreView = Utils.castView(view, R.id.moreView, "field 'moreView'", LinearLayout.class);
    view2131296565 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // send two requests.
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
    AchievementRankAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.tvRankMove = null;
    target.tvLevel = null;
    target.ivCharacter = null;
    target.ivLevel = null;
    target.ivWorld = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvPoint = null;
    target.divider1 = null;
    target.divider = null;
    target.moreView = null;
    target.contextView = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the views no longer
    // keep the holder reachable.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
