package com.dravanix.skilltree.Job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class JobListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobListAdapter.ViewHolder target;

  @UiThread
  public JobListAdapter$ViewHolder_ViewBinding(JobListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.job_icon = Utils.findRequiredViewAsType(source, R.id.job_icon, "field 'job_icon'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.job_name = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'job_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.job_icon = null;
    target.progress = null;
    target.job_name = null;
  }
}
