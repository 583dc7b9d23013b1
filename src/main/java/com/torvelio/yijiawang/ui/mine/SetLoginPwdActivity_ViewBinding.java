/*
 * Binds the password and confirmation editors into the activity and routes taps on the confirm
 * button to the no-argument onViewClicked. unbind nulls both fields and the listener and throws if
 * run twice.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class SetLoginPwdActivity_ViewBinding implements Unbinder {
  private SetLoginPwdActivity target;

  private View viewActSetLoginPwdConfirmBtn;

  @UiThread
  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target) {
    // The decor view is the root searched, so this form must run after the activity's content view
    // exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLoginPwdActivity_ViewBinding(final SetLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.act_set_login_pwd_password, "field 'mPasswordEt'", EditText.class);
    target.mConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.act_set_login_pwd_confirm_password, "field 'mConfirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_set_login_pwd_confirm_btn, "method 'onViewClicked'");
    viewActSetLoginPwdConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument; with one bound button there is no view to tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordEt = null;
    target.mConfirmPasswordEt = null;

    // Detaching the listener drops the button's hold on the captured activity.
    viewActSetLoginPwdConfirmBtn.setOnClickListener(null);
    viewActSetLoginPwdConfirmBtn = null;
  }
}
