/*
 * Fills LoginActivity's kakao_login_close and com_kakao_login fields from the activity's view tree
 * and clears both on unbind; no click handlers are wired here.
 */
package com.dravanix.skilltree.Kakao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.skilltree.R;
import com.kakao.usermgmt.LoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity loginActivity) {
    // The lookups search the window's decor view, so the activity's content view must already be
    // set.
    this(loginActivity, loginActivity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.kakao_login_close = Utils.findRequiredViewAsType(source, R.id.kakao_login_close, "field 'kakao_login_close'", TextView.class);
    target.com_kakao_login = Utils.findRequiredViewAsType(source, R.id.com_kakao_login, "field 'com_kakao_login'", LoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.kakao_login_close = null;
    target.com_kakao_login = null;
  }
}
