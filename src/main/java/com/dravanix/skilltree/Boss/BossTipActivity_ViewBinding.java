/*
 * Binds a BossTipActivity to its layout. It casts each required view into the activity's fields,
 * wires btnClose to setBtnClose, and wires the four buttons btnA, btnB, btnC and btnD to one
 * handler, setBtnMenu, which receives the clicked view. The same four buttons are also gathered
 * into the activity's btnMenu list. The five clickable views are kept in this class's view fields
 * so unbind can take their listeners off; unbind then nulls every field it set and rejects a
 * second call.
 */
package com.dravanix.skilltree.Boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.CustomWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BossTipActivity_ViewBinding implements Unbinder {
  private BossTipActivity target;

  /**
   * view2131361804 holds btnClose, and view2131361823 through view2131361826 hold btnA through
   * btnD in that order; each is kept only for unbind.
   */
  private View view2131361804;

  private View view2131361823;

  private View view2131361824;

  private View view2131361825;

  private View view2131361826;

  @UiThread
  public BossTipActivity_ViewBinding(BossTipActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BossTipActivity_ViewBinding(final BossTipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    view2131361804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivMob must be a CircleImageView and webview a CustomWebView; findRequiredViewAsType throws
    // IllegalStateException if the layout gives either id another type.
    target.ivMob = Utils.findRequiredViewAsType(source, R.id.ivMob, "field 'ivMob'", CircleImageView.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tvHp, "field 'tvHp'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tvDef, "field 'tvDef'", TextView.class);
    target.tvResistance = Utils.findRequiredViewAsType(source, R.id.tvResistance, "field 'tvResistance'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tvMap, "field 'tvMap'", TextView.class);
    target.tvNeedLevel = Utils.findRequiredViewAsType(source, R.id.tvNeedLevel, "field 'tvNeedLevel'", TextView.class);
    target.tvAttack = Utils.findRequiredViewAsType(source, R.id.tvAttack, "field 'tvAttack'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    target.recyclerReward = Utils.findRequiredViewAsType(source, R.id.recyclerReward, "field 'recyclerReward'", RecyclerView.class);
    target.sbInfo = Utils.findRequiredViewAsType(source, R.id.sbInfo, "field 'sbInfo'", ScrollView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    target.soulView = Utils.findRequiredViewAsType(source, R.id.soulView, "field 'soulView'", LinearLayout.class);
    target.ivSoulA = Utils.findRequiredViewAsType(source, R.id.ivSoulA, "field 'ivSoulA'", ImageView.class);
    target.soulBView = Utils.findRequiredViewAsType(source, R.id.soulBView, "field 'soulBView'", RelativeLayout.class);
    target.ivSoulB = Utils.findRequiredViewAsType(source, R.id.ivSoulB, "field 'ivSoulB'", ImageView.class);
    target.progressA = Utils.findRequiredViewAsType(source, R.id.progressA, "field 'progressA'", ProgressBar.class);
    target.progressB = Utils.findRequiredViewAsType(source, R.id.progressB, "field 'progressB'", ProgressBar.class);
    // adView is required like the rest, so the layout must include an AdView with this id.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // Only a method is bound here, no field; these buttons' field is the btnMenu list built below.
    view = Utils.findRequiredView(source, R.id.btnA, "method 'setBtnMenu'");
    view2131361823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single setBtnMenu handler tell which of the four buttons was
        // pressed.
        target.setBtnMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnB, "method 'setBtnMenu'");
    view2131361824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnC, "method 'setBtnMenu'");
    view2131361825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnD, "method 'setBtnMenu'");
    view2131361826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnMenu(p0);
      }
    });
    // Looks the four buttons up again, this time as Button. List order is btnA, btnB, btnC, btnD,
    // so index 0 is btnA and index 3 is btnD. If any of them is not a Button, binding fails here
    // even though its click listener was already set above.
    target.btnMenu = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnA, "field 'btnMenu'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnB, "field 'btnMenu'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnC, "field 'btnMenu'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnD, "field 'btnMenu'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BossTipActivity target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvTitle = null;
    target.ivMob = null;
    target.tvHp = null;
    target.tvDef = null;
    target.tvResistance = null;
    target.tvMap = null;
    target.tvNeedLevel = null;
    target.tvAttack = null;
    target.tvCount = null;
    target.tvReward = null;
    target.recyclerReward = null;
    target.sbInfo = null;
    target.webview = null;
    target.soulView = null;
    target.ivSoulA = null;
    target.soulBView = null;
    target.ivSoulB = null;
    target.progressA = null;
    target.progressB = null;
    target.adView = null;
    target.btnMenu = null;

    // Listeners come off after the fields are cleared; each captures target, so leaving them would
    // keep the activity reachable from its views.
    view2131361804.setOnClickListener(null);
    view2131361804 = null;
    view2131361823.setOnClickListener(null);
    view2131361823 = null;
    view2131361824.setOnClickListener(null);
    view2131361824 = null;
    view2131361825.setOnClickListener(null);
    view2131361825 = null;
    view2131361826.setOnClickListener(null);
    view2131361826 = null;
  }
}
