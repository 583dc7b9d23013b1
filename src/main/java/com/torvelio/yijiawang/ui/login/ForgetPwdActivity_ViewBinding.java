/*
 * Binds ForgetPwdActivity's views with Butter Knife. The constructor fills four EditText fields
 * and one TextView field on the activity, and wires two views so a click calls target.onClick with
 * the clicked view. unbind reverses this by clearing those fields and detaching both listeners; it
 * can run only once, since a second call throws IllegalStateException.
 */
package com.torvelio.yijiawang.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private ForgetPwdActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewActForgetPwdGetCode;

  /**
   * The confirm view is not stored on the target, so this field is the only reference unbind has
   * to it.
   */
  private View viewActForgetPwdConfirm;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.act_forget_pwd_mobile = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_mobile, "field 'act_forget_pwd_mobile'", EditText.class);
    target.act_forget_pwd_code = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_code, "field 'act_forget_pwd_code'", EditText.class);
    // Looked up once as a plain View, so it can both be cast into the field and receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.act_forget_pwd_get_code, "field 'act_forget_pwd_get_code' and method 'onClick'");
    target.act_forget_pwd_get_code = Utils.castView(view, R.id.act_forget_pwd_get_code, "field 'act_forget_pwd_get_code'", TextView.class);
    viewActForgetPwdGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_forget_pwd_pwd = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_pwd, "field 'act_forget_pwd_pwd'", EditText.class);
    target.act_forget_pwd_once_pwd = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_once_pwd, "field 'act_forget_pwd_once_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_forget_pwd_confirm, "method 'onClick'");
    viewActForgetPwdConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_forget_pwd_mobile = null;
    target.act_forget_pwd_code = null;
    target.act_forget_pwd_get_code = null;
    target.act_forget_pwd_pwd = null;
    target.act_forget_pwd_once_pwd = null;

    // Detaching the listener drops the anonymous class's reference to the target activity.
    viewActForgetPwdGetCode.setOnClickListener(null);
    viewActForgetPwdGetCode = null;
    viewActForgetPwdConfirm.setOnClickListener(null);
    viewActForgetPwdConfirm = null;
  }
}
