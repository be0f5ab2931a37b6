/*
 * Finds the tvJob TextView in an item view for Job_Div_Adapter and stores it in the holder; unbind
 * nulls that field and the holder reference, throwing if called a second time.
 */
package com.dravanix.skilltree.Job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class Job_Div_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Job_Div_Adapter.ViewHolder target;

  @UiThread
  public Job_Div_Adapter$ViewHolder_ViewBinding(Job_Div_Adapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if the item layout lacks tvJob or it is not a TextView.
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Job_Div_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJob = null;
  }
}
