/*
 * Wires a JobActivity to its layout with Butter Knife. The constructors look up each required view
 * by id and assign it to the activity's fields. They attach debounced click handlers that call the
 * activity's setter methods, and load nine string arrays from resources into the activity. The
 * binding holds the activity and the three clickable views until unbind, which may run only once.
 * Unbind clears the view fields and click listeners but leaves the string arrays in place.
 */
package com.dravanix.skilltree.Job;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.dravanix.skilltree.R;

public class JobActivity_ViewBinding implements Unbinder {
  private JobActivity target;

  /**
   * Kept so unbind can detach the click listeners; each is the same view that was assigned to the
   * matching activity field.
   */
  private View menuViewListenerView;
  private View fabLinkListenerView;
  private View fabMoneyListenerView;

  @UiThread
  public JobActivity_ViewBinding(JobActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window, and
    // binding before the content view is set would fail the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobActivity_ViewBinding(final JobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is absent, so a missing view
    // fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.menuView, "field 'menuView' and method 'setMenuView'");
    target.menuView = Utils.castView(view, R.id.menuView, "field 'menuView'", RelativeLayout.class);
    menuViewListenerView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // burst of rapid taps calls setMenuView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMenuView();
      }
    });
    target.jobView = Utils.findRequiredViewAsType(source, R.id.jobView, "field 'jobView'", LinearLayout.class);
    target.ivJob = Utils.findRequiredViewAsType(source, R.id.ivJob, "field 'ivJob'", ImageView.class);
    target.job_division_list = Utils.findRequiredViewAsType(source, R.id.job_division_list, "field 'job_division_list'", RecyclerView.class);
    target.job_list = Utils.findRequiredViewAsType(source, R.id.job_list, "field 'job_list'", RecyclerView.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.fab_link, "field 'fab_link' and method 'setFab_link'");
    target.fab_link = Utils.castView(view, R.id.fab_link, "field 'fab_link'", FloatingActionButton.class);
    fabLinkListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFab_link();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_money, "field 'fab_money' and method 'setFab_money'");
    target.fab_money = Utils.castView(view, R.id.fab_money, "field 'fab_money'", FloatingActionButton.class);
    fabMoneyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFab_money();
      }
    });

    // The arrays are read from the root view's context, so they follow that context's resource
    // configuration, such as its locale.
    Resources res = source.getContext().getResources();
    target.jobs_division = res.getStringArray(R.array.jobs_division);
    target.jobs_adventurer = res.getStringArray(R.array.jobs_adventurer);
    target.jobs_cygnus = res.getStringArray(R.array.jobs_cygnus);
    target.jobs_hero = res.getStringArray(R.array.jobs_hero);
    target.jobs_resistance = res.getStringArray(R.array.jobs_resistance);
    target.jobs_noba = res.getStringArray(R.array.jobs_noba);
    target.jobs_lev = res.getStringArray(R.array.jobs_lev);
    target.jobs_anima = res.getStringArray(R.array.jobs_anima);
    target.jobs_etc = res.getStringArray(R.array.jobs_etc);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
    target.jobView = null;
    target.ivJob = null;
    target.job_division_list = null;
    target.job_list = null;
    target.fab_menu = null;
    target.fab_link = null;
    target.fab_money = null;

    // Removing each listener stops later clicks from reaching the unbound activity, and nulling
    // the reference releases the view from this binding.
    menuViewListenerView.setOnClickListener(null);
    menuViewListenerView = null;
    fabLinkListenerView.setOnClickListener(null);
    fabLinkListenerView = null;
    fabMoneyListenerView.setOnClickListener(null);
    fabMoneyListenerView = null;
  }
}
