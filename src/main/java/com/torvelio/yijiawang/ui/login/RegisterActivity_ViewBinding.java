/*
 * Binds RegisterActivity's views with Butter Knife. Four EditText inputs, a TextView and a
 * CheckBox go into target fields, and four views forward clicks to target.onClick. unbind clears
 * those six fields and detaches all four listeners. The first call nulls target, so a second call
 * throws IllegalStateException.
 */
package com.torvelio.yijiawang.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private RegisterActivity target;

  private View viewActRegisterGetCode;

  private View viewActRegisterConfirm;

  private View viewActRegisterAgreement;

  private View viewActRegisterGoLogin;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as root, so every required id must exist in the inflated layout
    // by this call, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.act_register_mobile = Utils.findRequiredViewAsType(source, R.id.act_register_mobile, "field 'act_register_mobile'", EditText.class);
    target.act_register_code = Utils.findRequiredViewAsType(source, R.id.act_register_code, "field 'act_register_code'", EditText.class);
    target.act_register_pwd = Utils.findRequiredViewAsType(source, R.id.act_register_pwd, "field 'act_register_pwd'", EditText.class);
    target.act_register_once_pwd = Utils.findRequiredViewAsType(source, R.id.act_register_once_pwd, "field 'act_register_once_pwd'", EditText.class);
    // The description string names both the field and the method, so a missing-view error says
    // which bindings needed the view.
    view = Utils.findRequiredView(source, R.id.act_register_get_code, "field 'act_register_get_code' and method 'onClick'");
    target.act_register_get_code = Utils.castView(view, R.id.act_register_get_code, "field 'act_register_get_code'", TextView.class);
    viewActRegisterGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound between listener setups; the order of lookups does not matter, since each view is
    // found independently in the same source view.
    target.mAgreementCbx = Utils.findRequiredViewAsType(source, R.id.act_register_agreement_cbx, "field 'mAgreementCbx'", CheckBox.class);
    // This view and the two after it are kept only in this class's fields, not on the target.
    view = Utils.findRequiredView(source, R.id.act_register_confirm, "method 'onClick'");
    viewActRegisterConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_agreement, "method 'onClick'");
    viewActRegisterAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_go_login, "method 'onClick'");
    viewActRegisterGoLogin = view;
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
    // Copies the field to a local before nulling it, so the clears below still reach the activity.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_register_mobile = null;
    target.act_register_code = null;
    target.act_register_pwd = null;
    target.act_register_once_pwd = null;
    target.act_register_get_code = null;
    target.mAgreementCbx = null;

    // Clearing listeners releases each anonymous listener's hold on the activity.
    viewActRegisterGetCode.setOnClickListener(null);
    viewActRegisterGetCode = null;
    viewActRegisterConfirm.setOnClickListener(null);
    viewActRegisterConfirm = null;
    viewActRegisterAgreement.setOnClickListener(null);
    viewActRegisterAgreement = null;
    viewActRegisterGoLogin.setOnClickListener(null);
    viewActRegisterGoLogin = null;
  }
}
