/*
 * Connects a LoginMobileFragment to its inflated layout. The constructor looks up the mobile and
 * code edit fields and the get-code text, stores them in the fragment, and routes clicks on the
 * get-code and login views to the fragment's onClick. unbind reverses this by clearing the three
 * fragment fields and both listeners. It works only once, because a second call finds target
 * already null and throws IllegalStateException.
 */
package com.torvelio.yijiawang.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class LoginMobileFragment_ViewBinding implements Unbinder {
  private LoginMobileFragment target;

  /**
   * Same view as target.frg_login_mobile_get_code, held here so unbind can still remove its
   * listener after the fragment field is cleared.
   */
  private View viewFrgLoginMobileGetCode;

  /**
   * The login view has no fragment field, so this is the only reference unbind can use to detach
   * it.
   */
  private View viewFrgLoginMobileLogin;

  @UiThread
  public LoginMobileFragment_ViewBinding(final LoginMobileFragment target, View source) {
    this.target = target;

    View view;
    target.frg_login_mobile_edt_mobile = Utils.findRequiredViewAsType(source, R.id.frg_login_mobile_edt_mobile, "field 'frg_login_mobile_edt_mobile'", EditText.class);
    target.frg_login_mobile_edt_code = Utils.findRequiredViewAsType(source, R.id.frg_login_mobile_edt_code, "field 'frg_login_mobile_edt_code'", EditText.class);
    // Looked up as a plain View first so one reference both fills the typed field and receives the
    // listener; findRequiredView throws if the id is absent, quoting the text to name what needed
    // it.
    view = Utils.findRequiredView(source, R.id.frg_login_mobile_get_code, "field 'frg_login_mobile_get_code' and method 'onClick'");
    target.frg_login_mobile_get_code = Utils.castView(view, R.id.frg_login_mobile_get_code, "field 'frg_login_mobile_get_code'", TextView.class);
    viewFrgLoginMobileGetCode = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quoted text names only the method, because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.frg_login_mobile_login, "method 'onClick'");
    viewFrgLoginMobileLogin = view;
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
    // The local copy lets the fields be cleared after this.target is set to null, and that null is
    // what marks the binding as spent.
    LoginMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_login_mobile_edt_mobile = null;
    target.frg_login_mobile_edt_code = null;
    target.frg_login_mobile_get_code = null;

    // Removing the listener matters because the anonymous listener captures the fragment, and the
    // view would otherwise keep it reachable.
    viewFrgLoginMobileGetCode.setOnClickListener(null);
    viewFrgLoginMobileGetCode = null;
    viewFrgLoginMobileLogin.setOnClickListener(null);
    viewFrgLoginMobileLogin = null;
  }
}
