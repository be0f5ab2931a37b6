/*
 * Binds one note row's views to a NoteAdapter.ViewHolder and sends taps on the sender area to
 * setSenderView. The constructor looks up six required views under the row's root view and casts
 * them, throwing if any is missing or mistyped. Only the sender area gets a listener and a stored
 * reference. unbind nulls the holder's fields, removes that listener and may run only once.
 */
package com.dravanix.skilltree.Chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class NoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoteAdapter.ViewHolder target;

  private View view2131296674;

  @UiThread
  public NoteAdapter$ViewHolder_ViewBinding(final NoteAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.senderView, "field 'senderView' and method 'setSenderView'");
    target.senderView = Utils.castView(view, R.id.senderView, "field 'senderView'", RelativeLayout.class);
    // This is the only view kept, because it is the only one given a listener.
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSenderView();
      }
    });
    target.sender = Utils.findRequiredViewAsType(source, R.id.sender, "field 'sender'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.messageView, "field 'messageView'", LinearLayout.class);
    target.note_message = Utils.findRequiredViewAsType(source, R.id.note_message, "field 'note_message'", TextView.class);
    // btnAnswer is bound as a plain field and gets no click listener from this binding.
    target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.btnAnswer, "field 'btnAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes a second unbind throw above.
    this.target = null;

    target.senderView = null;
    target.sender = null;
    target.date = null;
    target.messageView = null;
    target.note_message = null;
    target.btnAnswer = null;

    // Clearing the listener removes the anonymous listener's reference to the holder.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
