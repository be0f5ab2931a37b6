/*
 * Binds a BossDropAdapter.ViewHolder's ivItem, tvItem and tvPrice to views found under the row
 * view; ButterKnife.bind(this, itemView) in the holder's constructor creates it. Each lookup is
 * required, so a row layout missing any of the three ids throws while the holder is built. unbind
 * nulls the three fields and throws if called again.
 */
package com.dravanix.skilltree.Boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class BossDropAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BossDropAdapter.ViewHolder target;

  @UiThread
  public BossDropAdapter$ViewHolder_ViewBinding(BossDropAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivItem, "field 'ivItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossDropAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.tvItem = null;
    target.tvPrice = null;
  }
}
