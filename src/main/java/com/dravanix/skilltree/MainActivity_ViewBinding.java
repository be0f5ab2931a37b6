/*
 * Binds MainActivity's drawer, view pager, tabs, menu list and several buttons from a root view
 * into the activity's fields, and loads the drawer_menu string array from resources. Click
 * handlers on four views call setBtnMenu, setJob or setBtnHome on the activity. Four views are
 * kept in this object so unbind can detach their listeners after the activity's fields are nulled.
 * A missing id or wrong view type makes the constructor fail, and a second unbind throws.
 */
package com.dravanix.skilltree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * One field per clickable view; drawer and the other non-clickable views need none because
   * unbind only nulls them on the activity.
   */
  private View btnMenuView;
  private View ivCharacterView;
  private View tvCharacterView;
  private View btnHomeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'setBtnMenu'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageButton.class);
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnMenu();
      }
    });
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // Bound as a plain View with no cast, so whatever view carries this id is accepted.
    target.drawer = Utils.findRequiredView(source, R.id.drawer, "field 'drawer'");
    view = Utils.findRequiredView(source, R.id.ivCharacter, "field 'ivCharacter' and method 'setJob'");
    target.ivCharacter = Utils.castView(view, R.id.ivCharacter, "field 'ivCharacter'", CircleImageView.class);
    ivCharacterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJob();
      }
    });
    // The name label and the character image both call setJob, so a tap on either does the same
    // thing.
    view = Utils.findRequiredView(source, R.id.tvCharacter, "field 'tvCharacter' and method 'setJob'");
    target.tvCharacter = Utils.castView(view, R.id.tvCharacter, "field 'tvCharacter'", TextView.class);
    tvCharacterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJob();
      }
    });
    target.recyclerMenu = Utils.findRequiredViewAsType(source, R.id.recyclerMenu, "field 'recyclerMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'setBtnHome'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", TextView.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnHome();
      }
    });
    // Read through the source view's context, not looked up as a view; unbind does not clear this
    // array, so it stays on the activity.
    target.drawer_menu = source.getContext().getResources().getStringArray(R.array.drawer_menu);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Target is cleared just below, so calling unbind twice throws here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMenu = null;
    target.drawer_layout = null;
    target.container = null;
    target.tabs = null;
    target.drawer = null;
    target.ivCharacter = null;
    target.tvCharacter = null;
    target.recyclerMenu = null;
    target.btnHome = null;

    // Listeners are removed through the stored views, since the activity's matching fields were
    // nulled above.
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    ivCharacterView.setOnClickListener(null);
    ivCharacterView = null;
    tvCharacterView.setOnClickListener(null);
    tvCharacterView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
