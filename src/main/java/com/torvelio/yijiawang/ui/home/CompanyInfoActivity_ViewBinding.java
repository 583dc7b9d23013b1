/*
 * Connects CompanyInfoActivity's three view fields to views in its layout and routes clicks on the
 * licence image to onViewClicked; unbind undoes both. Each lookup is required, so binding throws
 * if an id is absent from the layout.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  private View businessLicenseView;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // The one-argument form searches from the window's decor view, so it covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    target.mCompanyIntroduceTv = Utils.findRequiredViewAsType(source, R.id.company_introduce_tv, "field 'mCompanyIntroduceTv'", TextView.class);
    target.mCompanyBusinessHoursTv = Utils.findRequiredViewAsType(source, R.id.company_business_hours_tv, "field 'mCompanyBusinessHoursTv'", TextView.class);
    // The image view is looked up once as a plain View. The same instance is cast into the field
    // and kept in businessLicenseView so its listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.company_business_license_iv, "field 'mCompanyBusinessLicenseIv' and method 'onViewClicked'");
    target.mCompanyBusinessLicenseIv = Utils.castView(view, R.id.company_business_license_iv, "field 'mCompanyBusinessLicenseIv'", ImageView.class);
    businessLicenseView = view;
    // DebouncingOnClickListener ignores a second click posted before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyIntroduceTv = null;
    target.mCompanyBusinessHoursTv = null;
    target.mCompanyBusinessLicenseIv = null;

    // Removing the listener drops its reference to the activity.
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
  }
}
