/*
 * Connects SelfPurchaseSellerDetailsActivity's annotated fields and its click handler to the views
 * of its layout, and clears them again. Construction looks up each view by id in the source view
 * (the window's decor view by default) and fails if one is missing. It registers debouncing click
 * listeners on the back button, the address row and the hours row, and routes all three to
 * onViewClicked. unbind nulls the fields, detaches the listeners, and throws if called a second
 * time.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.yang.base.widget.CircleImageView;

public class SelfPurchaseSellerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private SelfPurchaseSellerDetailsActivity target;

  /**
   * The views that carry click listeners are kept so unbind can detach them.
   */
  private View view2131297174;

  private View view2131297171;

  private View view2131297177;

  @UiThread
  public SelfPurchaseSellerDetailsActivity_ViewBinding(SelfPurchaseSellerDetailsActivity target) {
    // Without an explicit source the whole window is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPurchaseSellerDetailsActivity_ViewBinding(SelfPurchaseSellerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.seller_details_back_ibtn, "field 'mBackIbtn' and method 'onViewClicked'");
    target.mBackIbtn = Utils.castView(view, R.id.seller_details_back_ibtn, "field 'mBackIbtn'", ImageButton.class);
    view2131297174 = view;
    // Quick repeated taps are dropped by DebouncingOnClickListener, so one tap leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup throws if a view is missing or of another type, naming the field in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.seller_details_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.seller_details_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.seller_details_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.seller_details_banner, "field 'mBanner'", LMBanners.class);
    target.mIndocatorTv = Utils.findRequiredViewAsType(source, R.id.seller_details_indocator_tv, "field 'mIndocatorTv'", TextView.class);
    target.mSellerDetailsAvatarImg = Utils.findRequiredViewAsType(source, R.id.seller_details_avatar_iv, "field 'mSellerDetailsAvatarImg'", CircleImageView.class);
    target.mSellerDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.seller_details_name_tv, "field 'mSellerDetailsNameTv'", TextView.class);
    target.mSellerDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.seller_details_address_tv, "field 'mSellerDetailsAddressTv'", TextView.class);
    target.mSellerDetailsBusinessTimeTv = Utils.findRequiredViewAsType(source, R.id.seller_details_business_time_tv, "field 'mSellerDetailsBusinessTimeTv'", TextView.class);
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    // The address and hours rows are only click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.seller_details_address_layout, "method 'onViewClicked'");
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_details_business_time_layout, "method 'onViewClicked'");
    view2131297177 = view;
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
    SelfPurchaseSellerDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer references views from the old layout.
    target.mBackIbtn = null;
    target.mTitleTv = null;
    target.mTitleLayout = null;
    target.mScrollview = null;
    target.mBanner = null;
    target.mIndocatorTv = null;
    target.mSellerDetailsAvatarImg = null;
    target.mSellerDetailsNameTv = null;
    target.mSellerDetailsAddressTv = null;
    target.mSellerDetailsBusinessTimeTv = null;
    target.mMPullRefreshView = null;

    // Detaching the listeners removes the views' references back to the activity.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
  }
}
