/*
 * Connects a BoardViewActivity to the views of its layout. The constructor looks up each required
 * id, casts it into the activity's field, and wires btnClose, btnEdit and btnReple to setBtnClose,
 * setBtnEdit and setBtnReple. The three clickable views are also kept here so unbind can detach
 * their listeners. unbind may run once: it clears every field it set and drops the listeners.
 */
package com.dravanix.skilltree.Board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;

public class BoardViewActivity_ViewBinding implements Unbinder {
  private BoardViewActivity target;

  /**
   * btnCloseView, btnEditView and btnRepleView keep the clickable views only so unbind can take
   * their listeners off after the activity's fields are cleared.
   */
  private View btnCloseView;

  private View btnEditView;

  private View btnRepleView;

  @UiThread
  public BoardViewActivity_ViewBinding(BoardViewActivity target) {
    // Searches from the window's decor view, so it must run after setContentView, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardViewActivity_ViewBinding(final BoardViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // missing; castView throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'setBtnClose'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    // After a click, the debouncing listener ignores further debounced clicks until the runnable
    // posted by that click runs on the main thread, so a fast double tap calls setBtnClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'setBtnEdit'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnEdit();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
    target.tvRepleCount = Utils.findRequiredViewAsType(source, R.id.tvRepleCount, "field 'tvRepleCount'", TextView.class);
    target.recyclerReple = Utils.findRequiredViewAsType(source, R.id.recyclerReple, "field 'recyclerReple'", RecyclerView.class);
    target.etReple = Utils.findRequiredViewAsType(source, R.id.etReple, "field 'etReple'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnReple, "field 'btnReple' and method 'setBtnReple'");
    target.btnReple = Utils.castView(view, R.id.btnReple, "field 'btnReple'", Button.class);
    btnRepleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnReple();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardViewActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnEdit = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvContext = null;
    target.tvRepleCount = null;
    target.recyclerReple = null;
    target.etReple = null;
    target.btnReple = null;

    // Each anonymous listener captures target, so leaving them set would keep the activity
    // reachable from its views.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnRepleView.setOnClickListener(null);
    btnRepleView = null;
  }
}
