/*
 * Binds a ChatActivity to its chat screen. chat_notice, chat_list and menuView are only cast into
 * fields. The ten other views each get a debouncing click listener that calls the activity's
 * matching method, e.g. send_button calls setSend_button and btnNote calls setBtnNote. Each
 * clickable view is also stored in one of the ten view fields below so unbind can remove exactly
 * those listeners. unbind clears all thirteen activity fields first, then the ten listeners, and
 * throws if the binding was already cleared.
 */
package com.dravanix.skilltree.Chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Field-to-view map: view2131361856 message_text, view2131361855 go_bottom, view2131361848
   * chat_menu_button, view2131361853 btnBan, view2131361857 send_button, view2131361847
   * delete_chat, view2131361845 chat_close_button, view2131361850 btnNickName, view2131361851
   * btnBoard, view2131361852 btnNote; each exists only so unbind can detach that listener.
   */
  private View view2131361856;

  private View view2131361855;

  private View view2131361848;

  private View view2131361853;

  private View view2131361857;

  private View view2131361847;

  private View view2131361845;

  private View view2131361850;

  private View view2131361851;

  private View view2131361852;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.chat_notice = Utils.findRequiredViewAsType(source, R.id.chat_notice, "field 'chat_notice'", TextView.class);
    // message_text is an EditText that also takes clicks: tapping the input calls setMessage_text,
    // and the debouncer drops a rapid second tap.
    view = Utils.findRequiredView(source, R.id.message_text, "field 'message_text' and method 'setMessage_text'");
    target.message_text = Utils.castView(view, R.id.message_text, "field 'message_text'", EditText.class);
    view2131361856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMessage_text();
      }
    });
    target.chat_list = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_bottom, "field 'go_bottom' and method 'setGo_bottom'");
    target.go_bottom = Utils.castView(view, R.id.go_bottom, "field 'go_bottom'", ImageView.class);
    view2131361855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGo_bottom();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_menu_button, "field 'chat_menu_button' and method 'setChat_menu_button'");
    target.chat_menu_button = Utils.castView(view, R.id.chat_menu_button, "field 'chat_menu_button'", ImageButton.class);
    view2131361848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setChat_menu_button();
      }
    });
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    // btnBan, btnNickName, btnBoard and btnNote are LinearLayouts, not buttons; setting the
    // listener makes the whole layout clickable, and castView throws if the layout declares
    // another type for these ids.
    view = Utils.findRequiredView(source, R.id.btnBan, "field 'btnBan' and method 'setBtnBan'");
    target.btnBan = Utils.castView(view, R.id.btnBan, "field 'btnBan'", LinearLayout.class);
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnBan();
      }
    });
    // The debouncer is shared by all debounced views, so a tap on send_button is ignored if
    // another bound view was tapped and the main thread has not yet run the runnable that tap
    // posted.
    view = Utils.findRequiredView(source, R.id.send_button, "field 'send_button' and method 'setSend_button'");
    target.send_button = Utils.castView(view, R.id.send_button, "field 'send_button'", ImageButton.class);
    view2131361857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSend_button();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_chat, "field 'delete_chat' and method 'setDelete_chat'");
    target.delete_chat = Utils.castView(view, R.id.delete_chat, "field 'delete_chat'", ImageView.class);
    view2131361847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDelete_chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_close_button, "field 'chat_close_button' and method 'setChat_close_button'");
    target.chat_close_button = Utils.castView(view, R.id.chat_close_button, "field 'chat_close_button'", ImageView.class);
    view2131361845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setChat_close_button();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNickName, "field 'btnNickName' and method 'setBtnNickName'");
    target.btnNickName = Utils.castView(view, R.id.btnNickName, "field 'btnNickName'", LinearLayout.class);
    view2131361850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBoard, "field 'btnBoard' and method 'setBtnBoard'");
    target.btnBoard = Utils.castView(view, R.id.btnBoard, "field 'btnBoard'", LinearLayout.class);
    view2131361851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNote, "field 'btnNote' and method 'setBtnNote'");
    target.btnNote = Utils.castView(view, R.id.btnNote, "field 'btnNote'", LinearLayout.class);
    view2131361852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnNote();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on the view fields it
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_notice = null;
    target.message_text = null;
    target.chat_list = null;
    target.go_bottom = null;
    target.chat_menu_button = null;
    target.menuView = null;
    target.btnBan = null;
    target.send_button = null;
    target.delete_chat = null;
    target.chat_close_button = null;
    target.btnNickName = null;
    target.btnBoard = null;
    target.btnNote = null;

    // This runs after the activity fields are nulled, while the view fields here still hold the
    // views; each listener captures target, so skipping this would keep the activity reachable
    // from its views.
    view2131361856.setOnClickListener(null);
    view2131361856 = null;
    view2131361855.setOnClickListener(null);
    view2131361855 = null;
    view2131361848.setOnClickListener(null);
    view2131361848 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
    view2131361857.setOnClickListener(null);
    view2131361857 = null;
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131361845.setOnClickListener(null);
    view2131361845 = null;
    view2131361850.setOnClickListener(null);
    view2131361850 = null;
    view2131361851.setOnClickListener(null);
    view2131361851 = null;
    view2131361852.setOnClickListener(null);
    view2131361852 = null;
  }
}
