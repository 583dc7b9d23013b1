/*
 * Binds LoginActivity's views with Butter Knife. The constructor fills the tab layout and view
 * pager fields and makes three views forward clicks to target.onClick. All three share that one
 * handler, which must tell them apart by the clicked view. unbind clears both fields, detaches the
 * listeners and throws if called a second time.
 */
package com.torvelio.yijiawang.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.yang.base.widget.tablayout.SlidingTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewActLoginWx;

  private View viewActLoginQq;

  /**
   * The three clickable views are held only here, not on the target, so unbind can reach them.
   */
  private View viewOther;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so it should run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.act_login_tab_layout = Utils.findRequiredViewAsType(source, R.id.act_login_tab_layout, "field 'act_login_tab_layout'", SlidingTabLayout.class);
    target.act_login_vp = Utils.findRequiredViewAsType(source, R.id.act_login_vp, "field 'act_login_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_login_wx, "method 'onClick'");
    viewActLoginWx = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a re-enable step
    // posted to the main thread has run. This stops a fast double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_qq, "method 'onClick'");
    viewActLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onClick'");
    viewOther = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_login_tab_layout = null;
    target.act_login_vp = null;

    viewActLoginWx.setOnClickListener(null);
    viewActLoginWx = null;
    viewActLoginQq.setOnClickListener(null);
    viewActLoginQq = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
  }
}
