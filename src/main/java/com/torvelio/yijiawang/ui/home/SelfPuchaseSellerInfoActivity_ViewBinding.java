/*
 * Uses ButterKnife to connect the seller-info activity's three view fields to views in its layout
 * and to route clicks on the license image to onViewClicked. unbind undoes both, and it may run
 * only once.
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

public class SelfPuchaseSellerInfoActivity_ViewBinding implements Unbinder {
  private SelfPuchaseSellerInfoActivity target;

  private View viewCompanyBusinessLicenseIv;

  @UiThread
  public SelfPuchaseSellerInfoActivity_ViewBinding(SelfPuchaseSellerInfoActivity target) {
    // Looks up the views in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPuchaseSellerInfoActivity_ViewBinding(final SelfPuchaseSellerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.mCompanyIntroduceTv = Utils.findRequiredViewAsType(source, R.id.company_introduce_tv, "field 'mCompanyIntroduceTv'", TextView.class);
    target.mCompanyBusinessHoursTv = Utils.findRequiredViewAsType(source, R.id.company_business_hours_tv, "field 'mCompanyBusinessHoursTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_business_license_iv, "field 'mCompanyBusinessLicenseIv' and method 'onViewClicked'");
    target.mCompanyBusinessLicenseIv = Utils.castView(view, R.id.company_business_license_iv, "field 'mCompanyBusinessLicenseIv'", ImageView.class);
    // The view is kept so that unbind can detach its click listener.
    viewCompanyBusinessLicenseIv = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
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
    SelfPuchaseSellerInfoActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyIntroduceTv = null;
    target.mCompanyBusinessHoursTv = null;
    target.mCompanyBusinessLicenseIv = null;

    // Removing the listener stops the view from keeping a reference to the activity through this
    // object.
    viewCompanyBusinessLicenseIv.setOnClickListener(null);
    viewCompanyBusinessLicenseIv = null;
  }
}
