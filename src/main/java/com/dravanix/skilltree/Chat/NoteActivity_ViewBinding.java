/*
 * Binds the note screen's views to NoteActivity fields and routes taps on its three buttons to the
 * activity's handler methods. The constructor looks up each view by id under a root view and
 * throws if a view is missing or has the wrong type. It keeps the clickable views so that unbind
 * can detach their listeners later. unbind clears all of this and may run only once.
 */
package com.dravanix.skilltree.Chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View view2131296588;

  private View view2131296348;

  private View view2131296327;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    // The decor view is the root for every lookup, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.note_clear, "field 'note_clear' and method 'setNote_clear'");
    target.note_clear = Utils.castView(view, R.id.note_clear, "field 'note_clear'", ImageButton.class);
    // The view is kept because unbind nulls the target's field and still has to reach this view to
    // remove its listener.
    view2131296588 = view;
    // The debouncing listener passes a burst of rapid taps through as one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNote_clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuestion, "field 'btnQuestion' and method 'setBtnQuestion'");
    target.btnQuestion = Utils.castView(view, R.id.btnQuestion, "field 'btnQuestion'", ImageButton.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    // These two views take no clicks, so no reference to them is kept.
    target.note_listView = Utils.findRequiredViewAsType(source, R.id.note_listView, "field 'note_listView'", RecyclerView.class);
    target.empty_note = Utils.findRequiredViewAsType(source, R.id.empty_note, "field 'empty_note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind throws above and does
    // not touch fields that are already cleared.
    this.target = null;

    target.note_clear = null;
    target.btnQuestion = null;
    target.btnClose = null;
    target.note_listView = null;
    target.empty_note = null;

    // Removing each listener drops the anonymous listener that holds a reference to the activity.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
