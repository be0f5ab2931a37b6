/*
 * Wires ten views of a DialogJob to its click handler and its view list using Butter Knife's
 * helpers. The constructor looks up each required id under the source view, keeps the view, and
 * attaches a debouncing listener that forwards the clicked view to target.setTvClass; it then
 * gathers the same ten ids, cast to TextView, into target.tvClass in a fixed order. unbind
 * reverses all of this, detaching each listener and dropping every reference, and may run only
 * once.
 */
package com.dravanix.skilltree.Job.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class DialogJob_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to detect a second call.
   */
  private DialogJob target;

  /**
   * Each of these ten view fields is kept only so unbind can remove the listener it set; the views
   * themselves live in target.tvClass.
   */
  private View class0View;

  private View class1View;

  private View class1_5View;

  private View class2View;

  private View class2_5View;

  private View class3View;

  private View class4View;

  private View classHView;

  private View class5View;

  private View classPView;

  @UiThread
  public DialogJob_ViewBinding(DialogJob target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogJob_ViewBinding(final DialogJob target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error Butter Knife raises when the id is absent, naming
    // the handler that needed it.
    view = Utils.findRequiredView(source, R.id.class_0, "method 'setTvClass'");
    class0View = view;
    // The debouncing listener drops a click that arrives before the previous handled click has
    // settled, so rapid taps do not call setTvClass twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same handler with the tapped view, so setTvClass must tell
        // which entry was chosen from its argument.
        target.setTvClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_1, "method 'setTvClass'");
    class1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_1_5, "method 'setTvClass'");
    class1_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_2, "method 'setTvClass'");
    class2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_2_5, "method 'setTvClass'");
    class2_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_3, "method 'setTvClass'");
    class3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_4, "method 'setTvClass'");
    class4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_h, "method 'setTvClass'");
    classHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_5, "method 'setTvClass'");
    class5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_p, "method 'setTvClass'");
    classPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClass(p0);
      }
    });
    // Index order here is class_0, class_1, class_1_5, class_2, class_2_5, class_3, class_4,
    // class_h, class_5, class_p, so class_h sits at index 7 and class_5 at index 8; any code
    // indexing tvClass depends on this order, and each view must be a TextView or the cast fails.
    target.tvClass = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.class_0, "field 'tvClass'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.class_1, "field 'tvClass'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.class_1_5, "field 'tvClass'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.class_2, "field 'tvClass'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.class_2_5, "field 'tvClass'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.class_3, "field 'tvClass'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.class_4, "field 'tvClass'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.class_h, "field 'tvClass'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.class_5, "field 'tvClass'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.class_p, "field 'tvClass'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogJob target = this.target;
    // A second unbind call lands here because the first one nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so the binding is marked released even while views are
    // still being detached.
    this.target = null;

    // Drops the dialog's list so it no longer holds the ten views after unbinding.
    target.tvClass = null;

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the dialog reachable through the view.
    class0View.setOnClickListener(null);
    class0View = null;
    class1View.setOnClickListener(null);
    class1View = null;
    class1_5View.setOnClickListener(null);
    class1_5View = null;
    class2View.setOnClickListener(null);
    class2View = null;
    class2_5View.setOnClickListener(null);
    class2_5View = null;
    class3View.setOnClickListener(null);
    class3View = null;
    class4View.setOnClickListener(null);
    class4View = null;
    classHView.setOnClickListener(null);
    classHView = null;
    class5View.setOnClickListener(null);
    class5View = null;
    classPView.setOnClickListener(null);
    classPView = null;
  }
}
