/*
 * Connects RankCardActivity to the views of its layout, in the way of a Butter Knife view binding.
 * The constructor looks up each required view by id under a root view, stores it in a field of the
 * activity, and gives three buttons debounced click listeners that call setBtnSave, setBtnShare
 * and setBtnClose on the activity. The binding keeps the clicked views and the activity until
 * unbind() runs. unbind() clears the activity's view fields and detaches the listeners, and it may
 * succeed only once per binding.
 */
package com.dravanix.skilltree.Rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class RankCardActivity_ViewBinding implements Unbinder {
  private RankCardActivity target;

  /**
   * Held here, apart from the activity's button fields, so that unbind() can still reach the views
   * to remove their listeners after it has nulled those fields.
   */
  private View btnSaveClickView;
  private View btnShareClickView;
  private View btnCloseClickView;

  @UiThread
  public RankCardActivity_ViewBinding(RankCardActivity target) {
    // Searches from the window's decor view, so the whole activity window is scanned; the lookups
    // throw if the layout has not yet been inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankCardActivity_ViewBinding(final RankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // only names the field in that error message.
    target.ivCharacter = Utils.findRequiredViewAsType(source, R.id.ivCharacter, "field 'ivCharacter'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tvPopular, "field 'tvPopular'", TextView.class);
    target.tvGuild = Utils.findRequiredViewAsType(source, R.id.tvGuild, "field 'tvGuild'", TextView.class);
    target.tvDojang = Utils.findRequiredViewAsType(source, R.id.tvDojang, "field 'tvDojang'", TextView.class);
    target.tvUnion = Utils.findRequiredViewAsType(source, R.id.tvUnion, "field 'tvUnion'", TextView.class);
    target.tvSeed = Utils.findRequiredViewAsType(source, R.id.tvSeed, "field 'tvSeed'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    // The button is fetched once as a plain View and then cast, so the same instance is stored in
    // the field, kept for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'setBtnSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    // The debounced listener ignores a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap calls setBtnSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'setBtnShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    btnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankCardActivity target = this.target;
    // Makes unbind() one-shot: a second call fails with this message instead of a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCharacter = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvJob = null;
    target.tvPopular = null;
    target.tvGuild = null;
    target.tvDojang = null;
    target.tvUnion = null;
    target.tvSeed = null;
    target.contentView = null;
    target.btnSave = null;
    target.btnShare = null;
    target.btnClose = null;

    // The anonymous listeners capture the activity, so removing them stops a view that outlives
    // the binding from keeping the activity reachable.
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
    btnCloseClickView.setOnClickListener(null);
    btnCloseClickView = null;
  }
}
