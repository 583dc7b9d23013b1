/*
 * Binds two display text views of the settings screen into the activity and gives seven row views
 * a click listener each, every one forwarding the tapped view to the same onViewClicked. When the
 * decor-view form is used, construction must follow setContentView, because every lookup is
 * required and throws on a missing id or wrong type. unbind runs once: it nulls the two activity
 * fields, then detaches and forgets the seven listeners, and a second call throws
 * IllegalStateException.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The seven view fields exist only to reach the rows again in unbind; nothing else in this class
   * reads them.
   */
  private View viewActSettingLoginPwdManger;

  private View viewActSettingPrivacyPolicy;

  private View viewActSettingTermsOfService;

  private View viewActSettingAboutUs;

  private View viewActSettingOutLogin;

  private View viewActSettingCleanCacheLayout;

  private View viewActSettingCheckVersionLayout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Holds each row for the two statements that follow its lookup, then is overwritten by the
    // next.
    View view;
    target.mVersionNameTv = Utils.findRequiredViewAsType(source, R.id.act_setting_version_name, "field 'mVersionNameTv'", TextView.class);
    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.act_setting_cache_size, "field 'mCacheSizeTv'", TextView.class);
    // The description text names the handler, so a lookup failure reports which method binding
    // needed the missing view.
    view = Utils.findRequiredView(source, R.id.act_setting_login_pwd_manger, "method 'onViewClicked'");
    viewActSettingLoginPwdManger = view;
    // A second tap arriving before the main thread has processed the first is ignored by the
    // debouncing listener, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets one handler serve all seven rows, since it receives the tapped row to
        // choose its action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_privacy_policy, "method 'onViewClicked'");
    viewActSettingPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_terms_of_service, "method 'onViewClicked'");
    viewActSettingTermsOfService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_about_us, "method 'onViewClicked'");
    viewActSettingAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_out_login, "method 'onViewClicked'");
    viewActSettingOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_clean_cache_layout, "method 'onViewClicked'");
    viewActSettingCleanCacheLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_check_version_layout, "method 'onViewClicked'");
    viewActSettingCheckVersionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's reference first is what makes the guard above throw on a repeated
    // unbind.
    this.target = null;

    target.mVersionNameTv = null;
    target.mCacheSizeTv = null;

    // The listeners hold the captured target, so they are removed before the row fields are
    // dropped; once nulled, the rows are out of reach.
    viewActSettingLoginPwdManger.setOnClickListener(null);
    viewActSettingLoginPwdManger = null;
    viewActSettingPrivacyPolicy.setOnClickListener(null);
    viewActSettingPrivacyPolicy = null;
    viewActSettingTermsOfService.setOnClickListener(null);
    viewActSettingTermsOfService = null;
    viewActSettingAboutUs.setOnClickListener(null);
    viewActSettingAboutUs = null;
    viewActSettingOutLogin.setOnClickListener(null);
    viewActSettingOutLogin = null;
    viewActSettingCleanCacheLayout.setOnClickListener(null);
    viewActSettingCleanCacheLayout = null;
    viewActSettingCheckVersionLayout.setOnClickListener(null);
    viewActSettingCheckVersionLayout = null;
  }
}
