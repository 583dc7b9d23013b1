/*
 * Binds the views of a NewHousActivity layout whose ids use the long_rental_hous prefix, along
 * with the shared mPullRefreshView, hous_screen and sure/reset screen ids. Thirteen views are
 * stored in activity fields. Eleven views forward clicks to the activity's single onViewClicked
 * method, and a private reference to each is kept so unbind can detach it. Lookups happen once in
 * the constructor on the UI thread. unbind then nulls the fields, detaches every listener and
 * refuses a second call.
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

public class NewHousActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it marks the binder as spent.
   */
  private NewHousActivity target;

  /**
   * Private references to the eleven clicked views, declared in the order unbind detaches them.
   */
  private View viewLongRentalHousScreenViewMaskBg;

  private View viewLongRentalHousMessage;

  private View viewLongRentalHousBackIbtn;

  private View viewLongRentalHousAreaLayout;

  private View viewLongRentalHousPriceLayout;

  private View viewLongRentalHousTypeLayout;

  private View viewLongRentalHousScreenLayout;

  private View viewLongRentalHousCustomerService;

  private View viewLongRentalHousSearchTv;

  private View viewSureScreenTv;

  private View viewResetScreenTv;

  @UiThread
  public NewHousActivity_ViewBinding(NewHousActivity target) {
    // Uses the decor view as the search root, so the layout must already be attached to the
    // window. Every lookup below is required and throws IllegalStateException when its view is
    // absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHousActivity_ViewBinding(final NewHousActivity target, View source) {
    // Stored before any lookup. If a lookup throws part way, this instance is never returned, and
    // the earlier fields and listeners remain on the activity.
    this.target = target;

    View view;
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_maxview, "field 'mScreenLayout'", MaxHeightView.class);
    // viewMaskBg is both an activity field and a click source. It is kept as a plain View, so no
    // cast happens.
    view = Utils.findRequiredView(source, R.id.long_rental_hous_screen_view_mask_bg, "field 'viewMaskBg' and method 'onViewClicked'");
    target.viewMaskBg = view;
    viewLongRentalHousScreenViewMaskBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hous_screen ids have no long_rental_hous prefix, so the layout must contain them under
    // exactly these names.
    target.housScreenLayout = Utils.findRequiredViewAsType(source, R.id.hous_screen_layout, "field 'housScreenLayout'", RelativeLayout.class);
    target.mScreenLv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_screen_lv, "field 'mScreenLv'", ListView.class);
    target.housAreaTv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_area_tv, "field 'housAreaTv'", TextView.class);
    target.housPriceTv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_price_tv, "field 'housPriceTv'", TextView.class);
    target.housTypeTv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_type_tv, "field 'housTypeTv'", TextView.class);
    target.housScreenTv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_screen_tv, "field 'housScreenTv'", TextView.class);
    target.housAreaIv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_area_iv, "field 'housAreaIv'", ImageView.class);
    target.housTypeIv = Utils.findRequiredViewAsType(source, R.id.long_rental_hous_type_iv, "field 'housTypeIv'", ImageView.class);
    // Cast after the untyped lookup, so the same instance serves as both the ImageView field and
    // the click source. A view here that is not an ImageView throws.
    view = Utils.findRequiredView(source, R.id.long_rental_hous_message, "field 'mMessageIv' and method 'onViewClicked'");
    target.mMessageIv = Utils.castView(view, R.id.long_rental_hous_message, "field 'mMessageIv'", ImageView.class);
    viewLongRentalHousMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.housScreenRv = Utils.findRequiredViewAsType(source, R.id.hous_screen_rv, "field 'housScreenRv'", RecyclerView.class);
    // The remaining click sources have no activity field, so only the private references can later
    // detach them.
    view = Utils.findRequiredView(source, R.id.long_rental_hous_back_ibtn, "method 'onViewClicked'");
    viewLongRentalHousBackIbtn = view;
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
    view = Utils.findRequiredView(source, R.id.long_rental_hous_price_layout, "method 'onViewClicked'");
    viewLongRentalHousPriceLayout = view;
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
    view = Utils.findRequiredView(source, R.id.long_rental_hous_screen_layout, "method 'onViewClicked'");
    viewLongRentalHousScreenLayout = view;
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
    // The sure and reset screen ids also lack the prefix and are found from the same decor view
    // root.
    view = Utils.findRequiredView(source, R.id.sure_screen_tv, "method 'onViewClicked'");
    viewSureScreenTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this one method with the clicked view. That view, for example
        // its id, is the only way to tell the sources apart.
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
  }

  /**
   * Must be called at most once, on an instance whose constructor finished; a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewHousActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call stops at the check above.
    this.target = null;

    // Nulls exactly the thirteen fields the constructor set.
    target.mMPullRefreshView = null;
    target.mScreenLayout = null;
    target.viewMaskBg = null;
    target.housScreenLayout = null;
    target.mScreenLv = null;
    target.housAreaTv = null;
    target.housPriceTv = null;
    target.housTypeTv = null;
    target.housScreenTv = null;
    target.housAreaIv = null;
    target.housTypeIv = null;
    target.mMessageIv = null;
    target.housScreenRv = null;

    // Removing each listener drops the activity reference it captured, which setting this.target
    // to null does not do.
    viewLongRentalHousScreenViewMaskBg.setOnClickListener(null);
    viewLongRentalHousScreenViewMaskBg = null;
    viewLongRentalHousMessage.setOnClickListener(null);
    viewLongRentalHousMessage = null;
    viewLongRentalHousBackIbtn.setOnClickListener(null);
    viewLongRentalHousBackIbtn = null;
    viewLongRentalHousAreaLayout.setOnClickListener(null);
    viewLongRentalHousAreaLayout = null;
    viewLongRentalHousPriceLayout.setOnClickListener(null);
    viewLongRentalHousPriceLayout = null;
    viewLongRentalHousTypeLayout.setOnClickListener(null);
    viewLongRentalHousTypeLayout = null;
    viewLongRentalHousScreenLayout.setOnClickListener(null);
    viewLongRentalHousScreenLayout = null;
    viewLongRentalHousCustomerService.setOnClickListener(null);
    viewLongRentalHousCustomerService = null;
    viewLongRentalHousSearchTv.setOnClickListener(null);
    viewLongRentalHousSearchTv = null;
    viewSureScreenTv.setOnClickListener(null);
    viewSureScreenTv = null;
    viewResetScreenTv.setOnClickListener(null);
    viewResetScreenTv = null;
  }
}
