/*
 * Wires HomePagerFragment to its layout. The constructor finds each required view by id, stores
 * typed references in the fragment's fields, and gives fourteen views a debounced click listener
 * that forwards to the fragment's single onViewClicked. Ten of those views are also fragment
 * fields. The four grid entries (new house, long house, second house and renovation) are
 * click-only and are reachable only through this binding's own fields. unbind nulls the eighteen
 * fragment fields, then removes and drops all fourteen listeners, and a second call throws
 * IllegalStateException.
 */
package com.torvelio.yijiawang.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.XMarqueeView;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.yang.base.widget.RoundImageView;

public class HomePagerFragment_ViewBinding implements Unbinder {
  private HomePagerFragment target;

  /**
   * Each view field below mirrors one clickable view so unbind can clear its listener; none of
   * them is read between construction and unbind.
   */
  private View viewFrgHomeSearchReckonTv;

  private View viewFrgHomeCityTv;

  private View viewFrgHomeSearchLayout;

  private View viewFrgHomeDesignSketch;

  private View viewFrgHomeTenderOffer;

  private View viewFrgHomeDecorationCompany;

  private View viewFrgHomeMarqueeViewLayout;

  private View viewFrgHomeMessage;

  private View viewFrgHomeCustomerService;

  private View viewSelfImg;

  /**
   * These four grid fields have no counterpart in the fragment, so without them the grid listeners
   * could not be removed at unbind.
   */
  private View viewFrgHomeGridNewHouse;

  private View viewFrgHomeGridLongHouse;

  private View viewFrgHomeGridSecondHouse;

  private View viewFrgHomeGridRenovation;

  /**
   * source is the root the lookups search, so any view outside it fails the required check and
   * throws.
   */
  @UiThread
  public HomePagerFragment_ViewBinding(final HomePagerFragment target, View source) {
    this.target = target;

    View view;
    // The hint text is display-only: it is found by type and stored, with no listener.
    target.mFrgHomeSearchHintTv = Utils.findRequiredViewAsType(source, R.id.frg_home_search_hint_tv, "field 'mFrgHomeSearchHintTv'", TextView.class);
    // findRequiredView and castView split the lookup so one View reference both fills the TextView
    // field and receives the listener; castView throws, quoting the field text, if the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.frg_home_search_reckon_tv, "field 'mFrgHomeSearchReckonTv' and method 'onViewClicked'");
    target.mFrgHomeSearchReckonTv = Utils.castView(view, R.id.frg_home_search_reckon_tv, "field 'mFrgHomeSearchReckonTv'", TextView.class);
    viewFrgHomeSearchReckonTv = view;
    // Every listener in this constructor calls the same onViewClicked, so the fragment must tell
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_home_city_tv, "field 'mFrgHomeCityTv' and method 'onViewClicked'");
    target.mFrgHomeCityTv = Utils.castView(view, R.id.frg_home_city_tv, "field 'mFrgHomeCityTv'", TextView.class);
    viewFrgHomeCityTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search layout is stored as a LinearLayout and clickable as a whole, separate from the
    // hint and reckon texts found above.
    view = Utils.findRequiredView(source, R.id.frg_home_search_layout, "field 'mFrgHomeSearchLayout' and method 'onViewClicked'");
    target.mFrgHomeSearchLayout = Utils.castView(view, R.id.frg_home_search_layout, "field 'mFrgHomeSearchLayout'", LinearLayout.class);
    viewFrgHomeSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Banner, grid layout, marquee, list, content and empty views are bound as fields only and get
    // no listener here.
    target.mFrgHomeBanner = Utils.findRequiredViewAsType(source, R.id.frg_home_banner, "field 'mFrgHomeBanner'", LMBanners.class);
    view = Utils.findRequiredView(source, R.id.frg_home_design_sketch, "field 'mFrgHomeDesignSketch' and method 'onViewClicked'");
    // Three tiles must be RoundImageView; a layout that uses another class fails here at castView
    // rather than later at use.
    target.mFrgHomeDesignSketch = Utils.castView(view, R.id.frg_home_design_sketch, "field 'mFrgHomeDesignSketch'", RoundImageView.class);
    viewFrgHomeDesignSketch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_home_tender_offer, "field 'mFrgHomeTenderOffer' and method 'onViewClicked'");
    target.mFrgHomeTenderOffer = Utils.castView(view, R.id.frg_home_tender_offer, "field 'mFrgHomeTenderOffer'", RoundImageView.class);
    viewFrgHomeTenderOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_home_decoration_company, "field 'mFrgHomeDecorationCompany' and method 'onViewClicked'");
    target.mFrgHomeDecorationCompany = Utils.castView(view, R.id.frg_home_decoration_company, "field 'mFrgHomeDecorationCompany'", RoundImageView.class);
    viewFrgHomeDecorationCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFrgHomeGridlayout = Utils.findRequiredViewAsType(source, R.id.frg_home_gridlayout, "field 'mFrgHomeGridlayout'", LinearLayout.class);
    // The marquee view itself gets no listener; only the separate marqueeView_layout view, bound
    // next, does.
    target.mFrgHomeMarqueeView = Utils.findRequiredViewAsType(source, R.id.frg_home_marqueeView, "field 'mFrgHomeMarqueeView'", XMarqueeView.class);
    view = Utils.findRequiredView(source, R.id.frg_home_marqueeView_layout, "field 'mFrgHomeMarqueeViewLayout' and method 'onViewClicked'");
    target.mFrgHomeMarqueeViewLayout = Utils.castView(view, R.id.frg_home_marqueeView_layout, "field 'mFrgHomeMarqueeViewLayout'", LinearLayout.class);
    viewFrgHomeMarqueeViewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is typed RecyclerView, so the view with id mPullRefreshView must be a RecyclerView
    // or a subclass of it.
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    target.mFrgHomeContentLayout = Utils.findRequiredViewAsType(source, R.id.frg_home_content_layout, "field 'mFrgHomeContentLayout'", LinearLayout.class);
    // Stored as an uninflated ViewStub. Once inflated, a stub removes itself from the hierarchy,
    // but this field still points at the stub object.
    target.mFrgHomeEmptyLayout = Utils.findRequiredViewAsType(source, R.id.frg_home_empty_layout, "field 'mFrgHomeEmptyLayout'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.frg_home_message, "field 'mFrgHomeMessage' and method 'onViewClicked'");
    target.mFrgHomeMessage = Utils.castView(view, R.id.frg_home_message, "field 'mFrgHomeMessage'", ImageView.class);
    viewFrgHomeMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_home_customer_service, "field 'mFrgHomeCustomerService' and method 'onViewClicked'");
    target.mFrgHomeCustomerService = Utils.castView(view, R.id.frg_home_customer_service, "field 'mFrgHomeCustomerService'", ImageView.class);
    viewFrgHomeCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-click pattern; on failure the quoted text reports the field name self_img.
    view = Utils.findRequiredView(source, R.id.self_img, "field 'self_img' and method 'onViewClicked'");
    target.self_img = Utils.castView(view, R.id.self_img, "field 'self_img'", ImageView.class);
    viewSelfImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFrgHomeBlockLayout = Utils.findRequiredViewAsType(source, R.id.frg_home_block_layout, "field 'mFrgHomeBlockLayout'", LinearLayout.class);
    // Grid entries are located only for their clicks: the quoted text names just the method, and
    // no fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.frg_home_grid_new_house, "method 'onViewClicked'");
    viewFrgHomeGridNewHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_home_grid_long_house, "method 'onViewClicked'");
    viewFrgHomeGridLongHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_home_grid_second_house, "method 'onViewClicked'");
    viewFrgHomeGridSecondHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_home_grid_renovation, "method 'onViewClicked'");
    viewFrgHomeGridRenovation = view;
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
    // Copying target before nulling this.target makes a repeated unbind stop at the check instead
    // of touching released views.
    HomePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fragment view fields are nulled so the fragment keeps no view references once
    // unbound.
    target.mFrgHomeSearchHintTv = null;
    target.mFrgHomeSearchReckonTv = null;
    target.mFrgHomeCityTv = null;
    target.mFrgHomeSearchLayout = null;
    target.mFrgHomeBanner = null;
    target.mFrgHomeDesignSketch = null;
    target.mFrgHomeTenderOffer = null;
    target.mFrgHomeDecorationCompany = null;
    target.mFrgHomeGridlayout = null;
    target.mFrgHomeMarqueeView = null;
    target.mFrgHomeMarqueeViewLayout = null;
    target.mMPullRefreshView = null;
    target.mFrgHomeContentLayout = null;
    target.mFrgHomeEmptyLayout = null;
    target.mFrgHomeMessage = null;
    target.mFrgHomeCustomerService = null;
    target.self_img = null;
    target.mFrgHomeBlockLayout = null;

    // Each listener is removed before its reference is dropped; the listener captures the
    // fragment, so leaving it attached would keep the fragment reachable from the view.
    viewFrgHomeSearchReckonTv.setOnClickListener(null);
    viewFrgHomeSearchReckonTv = null;
    viewFrgHomeCityTv.setOnClickListener(null);
    viewFrgHomeCityTv = null;
    viewFrgHomeSearchLayout.setOnClickListener(null);
    viewFrgHomeSearchLayout = null;
    viewFrgHomeDesignSketch.setOnClickListener(null);
    viewFrgHomeDesignSketch = null;
    viewFrgHomeTenderOffer.setOnClickListener(null);
    viewFrgHomeTenderOffer = null;
    viewFrgHomeDecorationCompany.setOnClickListener(null);
    viewFrgHomeDecorationCompany = null;
    viewFrgHomeMarqueeViewLayout.setOnClickListener(null);
    viewFrgHomeMarqueeViewLayout = null;
    viewFrgHomeMessage.setOnClickListener(null);
    viewFrgHomeMessage = null;
    viewFrgHomeCustomerService.setOnClickListener(null);
    viewFrgHomeCustomerService = null;
    viewSelfImg.setOnClickListener(null);
    viewSelfImg = null;
    // The four grid views can only be detached through these binding fields, since the fragment
    // never held them.
    viewFrgHomeGridNewHouse.setOnClickListener(null);
    viewFrgHomeGridNewHouse = null;
    viewFrgHomeGridLongHouse.setOnClickListener(null);
    viewFrgHomeGridLongHouse = null;
    viewFrgHomeGridSecondHouse.setOnClickListener(null);
    viewFrgHomeGridSecondHouse = null;
    viewFrgHomeGridRenovation.setOnClickListener(null);
    viewFrgHomeGridRenovation = null;
  }
}
