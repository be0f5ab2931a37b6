/*
 * Connects a HuntAdapter.ViewHolder's item views to its fields and makes a tap on the container
 * call setShowView. The caller passes the row's root view as source. unbind reverses the binding
 * once, clearing the holder's fields and the container's listener.
 */
package com.dravanix.skilltree.Hunt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class HuntAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HuntAdapter.ViewHolder target;

  private View view2131296412;

  @UiThread
  public HuntAdapter$ViewHolder_ViewBinding(final HuntAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the row layout has no container view; the description names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'setShowView'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShowView();
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tvMap, "field 'tvMap'", TextView.class);
    target.mobView = Utils.findRequiredViewAsType(source, R.id.mobView, "field 'mobView'", LinearLayout.class);
    target.tvMob = Utils.findRequiredViewAsType(source, R.id.tvMob, "field 'tvMob'", TextView.class);
    // divider is bound as a plain View, so no type cast is checked for it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HuntAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvLevel = null;
    target.tvMap = null;
    target.mobView = null;
    target.tvMob = null;
    target.divider = null;

    // Detaching the listener drops the container's reference to the holder captured by the click
    // handler.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
