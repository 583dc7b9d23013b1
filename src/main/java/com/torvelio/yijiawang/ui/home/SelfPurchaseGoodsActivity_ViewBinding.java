/*
 * Binds SelfPurchaseGoodsActivity's views and clicks for ButterKnife. The constructor finds each
 * view by id in the source view, casts it into the activity's field, and attaches debouncing click
 * listeners that all route to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the source. unbind undoes this once, clearing the fields and listeners,
 * and throws if it is called again.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.yang.base.widget.CustomWebView;

public class SelfPurchaseGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private SelfPurchaseGoodsActivity target;

  /**
   * References to the clickable views, kept so that unbind can detach their listeners.
   */
  private View backIbtnView;
  private View backMainIbtnView;
  private View inSellerTvView;

  @UiThread
  public SelfPurchaseGoodsActivity_ViewBinding(SelfPurchaseGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPurchaseGoodsActivity_ViewBinding(final SelfPurchaseGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.goods_details_back_ibtn, "field 'mBackIbtn' and method 'onViewClicked'");
    target.mBackIbtn = Utils.castView(view, R.id.goods_details_back_ibtn, "field 'mBackIbtn'", ImageButton.class);
    backIbtnView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted back to the
    // main thread, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_details_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.goods_details_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.goods_details_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_details_banner, "field 'mBanner'", LMBanners.class);
    target.mIndocatorTv = Utils.findRequiredViewAsType(source, R.id.goods_details_indocator_tv, "field 'mIndocatorTv'", TextView.class);
    target.mSellerAvatarImg = Utils.findRequiredViewAsType(source, R.id.goods_details_avatar_iv, "field 'mSellerAvatarImg'", CircleImageView.class);
    target.mSellerNameTv = Utils.findRequiredViewAsType(source, R.id.goods_details_name_tv, "field 'mSellerNameTv'", TextView.class);
    target.mSellerAddressTv = Utils.findRequiredViewAsType(source, R.id.goods_details_address_tv, "field 'mSellerAddressTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goods_details_webview, "field 'mWebView'", CustomWebView.class);
    // This button has a click handler but no field, so only its view reference and listener are
    // kept.
    view = Utils.findRequiredView(source, R.id.goods_details_back_main_ibtn, "method 'onViewClicked'");
    backMainIbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_details_in_seller_tv, "method 'onViewClicked'");
    inSellerTvView = view;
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
    SelfPurchaseGoodsActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIbtn = null;
    target.mTitleTv = null;
    target.mTitleLayout = null;
    target.mScrollview = null;
    target.mBanner = null;
    target.mIndocatorTv = null;
    target.mSellerAvatarImg = null;
    target.mSellerNameTv = null;
    target.mSellerAddressTv = null;
    target.mWebView = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    backIbtnView.setOnClickListener(null);
    backIbtnView = null;
    backMainIbtnView.setOnClickListener(null);
    backMainIbtnView = null;
    inSellerTvView.setOnClickListener(null);
    inSellerTvView = null;
  }
}
