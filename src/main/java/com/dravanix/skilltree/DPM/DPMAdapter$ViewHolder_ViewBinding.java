/*
 * Fills a DPMAdapter.ViewHolder's five view fields from an inflated row view and clears them on
 * unbind. There are no click handlers, so unbind only nulls the fields, and a second call throws.
 */
package com.dravanix.skilltree.DPM;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DPMAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DPMAdapter.ViewHolder target;

  @UiThread
  public DPMAdapter$ViewHolder_ViewBinding(DPMAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, naming the field in the message, and it
    // checks that the view has the expected class.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.ivJob = Utils.findRequiredViewAsType(source, R.id.ivJob, "field 'ivJob'", CircleImageView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tvJobName, "field 'tvJobName'", TextView.class);
    target.tvDpm = Utils.findRequiredViewAsType(source, R.id.tvDpm, "field 'tvDpm'", TextView.class);
    // This is an untyped lookup, because the divider is only used as a plain View for visibility.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DPMAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.ivJob = null;
    target.tvJobName = null;
    target.tvDpm = null;
    target.divider = null;
  }
}
