/*
 * Binds JobListActivity's close button and RecyclerView, routes the button's clicks to
 * setBtnClose, and reads the eight job string arrays from resources into the activity's fields.
 * unbind clears only the two view fields and the click listener; the string arrays stay on the
 * activity.
 */
package com.dravanix.skilltree.Job;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class JobListActivity_ViewBinding implements Unbinder {
  private JobListActivity target;

  private View view7f090047;

  @UiThread
  public JobListActivity_ViewBinding(JobListActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobListActivity_ViewBinding(final JobListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    view7f090047 = view;
    // Repeated clicks are ignored until the main thread has handled the first, so finish is
    // requested once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    target.recyclerJob = Utils.findRequiredViewAsType(source, R.id.recyclerJob, "field 'recyclerJob'", RecyclerView.class);
    // The arrays are read immediately through the root view's context, so they are filled before
    // onCreate calls setInit.
    Resources res = source.getContext().getResources();
    target.jobs_adventurer = res.getStringArray(R.array.jobs_adventurer);
    target.jobs_cygnus = res.getStringArray(R.array.jobs_cygnus);
    target.jobs_hero = res.getStringArray(R.array.jobs_hero);
    target.jobs_resistance = res.getStringArray(R.array.jobs_resistance);
    target.jobs_noba = res.getStringArray(R.array.jobs_noba);
    target.jobs_lev = res.getStringArray(R.array.jobs_lev);
    target.jobs_etc = res.getStringArray(R.array.jobs_etc);
    target.jobs_anima = res.getStringArray(R.array.jobs_anima);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListActivity target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.recyclerJob = null;

    // Removes the listener so the button no longer references the activity through it.
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
  }
}
