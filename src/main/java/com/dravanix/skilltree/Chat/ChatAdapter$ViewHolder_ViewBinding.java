/*
 * Binds ten views of a ChatAdapter.ViewHolder row into its fields. There are no click listeners,
 * so unbind only nulls the fields and rejects a second call. Every lookup is required, so each row
 * layout needs userView, isGM, user_server and user_name, plus both the chat_bubble_layout set
 * with message_item and message_date and the my_chat_bubble_layout set with my_message_item and
 * my_message_date. A layout lacking any of these ids fails when the holder is bound.
 */
package com.dravanix.skilltree.Chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ViewHolder target;

  @UiThread
  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // There is no decor-view constructor: a row has no window, so the caller must pass the row
    // view as source.
    target.userView = Utils.findRequiredViewAsType(source, R.id.userView, "field 'userView'", LinearLayout.class);
    // isGM and user_server must be ImageViews; findRequiredViewAsType throws IllegalStateException
    // if either id has another view type.
    target.isGM = Utils.findRequiredViewAsType(source, R.id.isGM, "field 'isGM'", ImageView.class);
    target.user_server = Utils.findRequiredViewAsType(source, R.id.user_server, "field 'user_server'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.chat_bubble_layout = Utils.findRequiredViewAsType(source, R.id.chat_bubble_layout, "field 'chat_bubble_layout'", RelativeLayout.class);
    target.message_item = Utils.findRequiredViewAsType(source, R.id.message_item, "field 'message_item'", TextView.class);
    target.message_date = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'message_date'", TextView.class);
    target.my_chat_bubble_layout = Utils.findRequiredViewAsType(source, R.id.my_chat_bubble_layout, "field 'my_chat_bubble_layout'", RelativeLayout.class);
    target.my_message_item = Utils.findRequiredViewAsType(source, R.id.my_message_item, "field 'my_message_item'", TextView.class);
    target.my_message_date = Utils.findRequiredViewAsType(source, R.id.my_message_date, "field 'my_message_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userView = null;
    target.isGM = null;
    target.user_server = null;
    target.user_name = null;
    target.chat_bubble_layout = null;
    target.message_item = null;
    target.message_date = null;
    target.my_chat_bubble_layout = null;
    target.my_message_item = null;
    target.my_message_date = null;
  }
}
