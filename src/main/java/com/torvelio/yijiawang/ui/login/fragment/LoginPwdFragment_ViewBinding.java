/*
 * Binds a LoginPwdFragment to its layout by storing the mobile and password edit fields and
 * attaching debounced click listeners to the register, forget and submit views. All three
 * listeners forward to the same fragment onClick. unbind clears the two fields, detaches and drops
 * the three listeners, and throws IllegalStateException if it is called a second time.
 */
package com.torvelio.yijiawang.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class LoginPwdFragment_ViewBinding implements Unbinder {
  private LoginPwdFragment target;

  /**
   * Register, forget and submit are bound only as click sources, not as fragment fields, so these
   * three fields are the only references unbind has to detach them.
   */
  private View viewFrgLoginPwdGoRegister;

  private View viewFrgLoginPwdForget;

  private View viewFrgLoginPwdSubmit;

  @UiThread
  public LoginPwdFragment_ViewBinding(final LoginPwdFragment target, View source) {
    this.target = target;

    View view;
    // Both edit views must exist under source with these ids and types, or findRequiredViewAsType
    // throws; there is no partial binding.
    target.frg_login_pwd_edt_mobile = Utils.findRequiredViewAsType(source, R.id.frg_login_pwd_edt_mobile, "field 'frg_login_pwd_edt_mobile'", EditText.class);
    target.frg_login_pwd_edt_pwd = Utils.findRequiredViewAsType(source, R.id.frg_login_pwd_edt_pwd, "field 'frg_login_pwd_edt_pwd'", EditText.class);
    // Every click target calls the same target.onClick, so the fragment must tell the buttons
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.frg_login_pwd_go_register, "method 'onClick'");
    viewFrgLoginPwdGoRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_login_pwd_forget, "method 'onClick'");
    viewFrgLoginPwdForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_login_pwd_submit, "method 'onClick'");
    viewFrgLoginPwdSubmit = view;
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
    LoginPwdFragment target = this.target;
    // Guards against a second unbind: the first call sets target to null, so a repeat fails here
    // before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_login_pwd_edt_mobile = null;
    target.frg_login_pwd_edt_pwd = null;

    // Each listener is cleared before its reference is dropped, because the listener holds the
    // fragment through its captured target.
    viewFrgLoginPwdGoRegister.setOnClickListener(null);
    viewFrgLoginPwdGoRegister = null;
    viewFrgLoginPwdForget.setOnClickListener(null);
    viewFrgLoginPwdForget = null;
    viewFrgLoginPwdSubmit.setOnClickListener(null);
    viewFrgLoginPwdSubmit = null;
  }
}
