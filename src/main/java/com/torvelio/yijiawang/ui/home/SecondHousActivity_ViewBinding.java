/*
 * Binds a SecondHousActivity layout that uses the same long_rental_hous, hous_screen,
 * mPullRefreshView and sure/reset screen ids as the new-house binding, plus secondary_sell_img.
 * Thirteen views go into activity fields, and twelve views get a debounced listener that forwards
 * to onViewClicked. The constructor performs every lookup once. unbind, allowed once, nulls the
 * fields and then detaches each listener through the private view references.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.MaxHeightView;

public class SecondHousActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which the unbind guard checks.
   */
  private SecondHousActivity target;

  /**
   * Each field below pairs with one setOnClickListener in the constructor and one detach in
   * unbind. Adding a click source means updating all three places.
   */
  private View viewLongRentalHousMessage;

  private View viewLongRentalHousScreenViewMaskBg;

  private View viewLongRentalHousBackIbtn;

  private View viewResetScreenTv;

  private View viewSureScreenTv;

  private View viewLongRentalHousCustomerService;

  private View viewLongRentalHousSearchTv;

  private View viewLongRentalHousAreaLayout;

  private View viewLongRentalHousTypeLayout;

  private View viewLongRentalHousPriceLayout;

  private View viewLongRentalHousScreenLayout;

  private View viewSecondarySellImg;

  @UiThread
  public SecondHousActivity_ViewBinding(SecondHousActivity target) {
    // Looks up from the decor view, so the layout must already be in the window. A missing view
    // throws IllegalStateException carrying the description text.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHousActivity_ViewBinding(final SecondHousActivity target, View source) {
    // Set before the lookups. If a later lookup throws, the fields and listeners assigned so far
    // stay on the activity with no binder to clear them.
    this.target = target;

    View view;
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    // An untyped lookup comes first and a cast second, so mMessageIv and the click source are the
    // same ImageView instance.
    view = Utils.findRequiredView(source, R.id.long_rental_hous_message, "field 'mMessageIv' and method 'onViewClicked'");
    target.mMessageIv = Utils.castView(view, R.id.long_rental_hous_message, "field 'mMessageIv'", ImageView.class);
    viewLongRentalHousMessage = view;
    // The anonymous listener holds the final target parameter and keeps referencing the activity
    // after this.target is nulled, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups. Each one checks both that the view exists and that it has the right
    // class, and throws if either check fails.
    target.housAreaTv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_area_tv, "field 'housAreaTv'", TextView.class);
    target.housAreaIv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_area_iv, "field 'housAreaIv'", ImageView.class);
    target.housTypeTv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_type_tv, "field 'housTypeTv'", TextView.class);
    target.housTypeIv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_type_iv, "field 'housTypeIv'", ImageView.class);
    target.housScreenTv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_screen_tv, "field 'housScreenTv'", TextView.class);
    target.housPriceTv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_price_tv, "field 'housPriceTv'", TextView.class);
    target.mScreenLv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_screen_lv, "field 'mScreenLv'", ListView.class);
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_maxview, "field 'mScreenLayout'", MaxHeightView.class);
    target.housScreenLayout = Utils.findRequiredViewAsType(source, R.id.hous_screen_layout, "field 'housScreenLayout'", RelativeLayout.class);
    target.housScreenRv = Utils.findRequiredViewAsType(source, R.id.hous_screen_rv, "field 'housScreenRv'", RecyclerView.class);
    // Stored as a View without a cast, so its class is not checked.
    view = Utils.findRequiredView(source, R.id.long_rental_hous_screen_view_mask_bg, "field 'viewMaskBg' and method 'onViewClicked'");
    target.viewMaskBg = view;
    viewLongRentalHousScreenViewMaskBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the click sources have no activity field.
    view = Utils.findRequiredView(source, R.id.long_rental_hous_back_ibtn, "method 'onViewClicked'");
    viewLongRentalHousBackIbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_screen_tv, "method 'onViewClicked'");
    viewResetScreenTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_screen_tv, "method 'onViewClicked'");
    viewSureScreenTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_rental_hous_customer_service, "method 'onViewClicked'");
    viewLongRentalHousCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_rental_hous_search_tv, "method 'onViewClicked'");
    viewLongRentalHousSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_rental_hous_area_layout, "method 'onViewClicked'");
    viewLongRentalHousAreaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_rental_hous_type_layout, "method 'onViewClicked'");
    viewLongRentalHousTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_rental_hous_price_layout, "method 'onViewClicked'");
    viewLongRentalHousPriceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_rental_hous_screen_layout, "method 'onViewClicked'");
    viewLongRentalHousScreenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only click source that the new-house binding does not also have. Like the others, it
    // reaches the activity only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.secondary_sell_img, "method 'onViewClicked'");
    viewSecondarySellImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Twelve listeners share this call, so the passed view, for example its id, is the only
        // thing that tells the activity which view was clicked.
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondHousActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before clearing, so a repeated call cannot get past the guard.
    this.target = null;

    // The same thirteen fields, in the order the constructor set them.
    target.mMPullRefreshView = null;
    target.mMessageIv = null;
    target.housAreaTv = null;
    target.housAreaIv = null;
    target.housTypeTv = null;
    target.housTypeIv = null;
    target.housScreenTv = null;
    target.housPriceTv = null;
    target.mScreenLv = null;
    target.mScreenLayout = null;
    target.housScreenLayout = null;
    target.housScreenRv = null;
    target.viewMaskBg = null;

    // Each detach must use the stored view reference because most click sources have no activity
    // field. The reference is then nulled so this binder no longer holds the view.
    viewLongRentalHousMessage.setOnClickListener(null);
    viewLongRentalHousMessage = null;
    viewLongRentalHousScreenViewMaskBg.setOnClickListener(null);
    viewLongRentalHousScreenViewMaskBg = null;
    viewLongRentalHousBackIbtn.setOnClickListener(null);
    viewLongRentalHousBackIbtn = null;
    viewResetScreenTv.setOnClickListener(null);
    viewResetScreenTv = null;
    viewSureScreenTv.setOnClickListener(null);
    viewSureScreenTv = null;
    viewLongRentalHousCustomerService.setOnClickListener(null);
    viewLongRentalHousCustomerService = null;
    viewLongRentalHousSearchTv.setOnClickListener(null);
    viewLongRentalHousSearchTv = null;
    viewLongRentalHousAreaLayout.setOnClickListener(null);
    viewLongRentalHousAreaLayout = null;
    viewLongRentalHousTypeLayout.setOnClickListener(null);
    viewLongRentalHousTypeLayout = null;
    viewLongRentalHousPriceLayout.setOnClickListener(null);
    viewLongRentalHousPriceLayout = null;
    viewLongRentalHousScreenLayout.setOnClickListener(null);
    viewLongRentalHousScreenLayout = null;
    // The last detach; after it the binder holds no views and no activity.
    viewSecondarySellImg.setOnClickListener(null);
    viewSecondarySellImg = null;
  }
}
