/*
 * Looks up the views of a LookingForDecorationActivity layout by id, stores eleven of them in the
 * activity's fields and sends clicks on twelve views to the activity's single onViewClicked
 * method. The two-argument constructor does all lookups in one pass and keeps a private reference
 * to every clicked view. unbind later nulls the activity fields and removes those listeners.
 * Construction must happen on the UI thread after the layout is in place, and unbind may run only
 * once per instance.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.MaxHeightView;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;

public class LookingForDecorationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private LookingForDecorationActivity target;

  /**
   * Each view* field keeps one clicked view so unbind can remove its listener. This includes views
   * such as the back button that have no field in the activity.
   */
  private View viewDecorMessage;

  private View viewDecorPublicPraiseTv;

  private View viewDecorDistanceTv;

  private View viewDecorScreenViewMaskBg;

  private View viewDecorBackIbtn;

  private View viewDecorSearchTv;

  private View viewDecorGridSelfPurchase;

  private View viewDecorGridRefinedDecoration;

  private View viewDecorGridHalfPackConstruction;

  private View viewDecorGridSoftLoadingDesign;

  private View viewDecorSyntheticalLayout;

  private View viewDecorCustomerService;

  /**
   * Searches from the window's decor view, so the activity's layout must already be attached to
   * the window; otherwise the first required lookup fails.
   */
  @UiThread
  public LookingForDecorationActivity_ViewBinding(LookingForDecorationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in source order. A missing id or a view of the wrong class throws
   * IllegalStateException naming the described field or method. Fields assigned before the failure
   * stay set with their listeners attached, because no binder is returned to undo them.
   */
  @UiThread
  public LookingForDecorationActivity_ViewBinding(final LookingForDecorationActivity target, View source) {
    this.target = target;

    // Reused holder for views that are both stored and given a click listener.
    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.decor_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.decor_banner, "field 'mBanner'", LMBanners.class);
    // Found as a plain View first, so the same instance can be cast for the field and kept for the
    // listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.decor_message, "field 'mMessageIv' and method 'onViewClicked'");
    target.mMessageIv = Utils.castView(view, R.id.decor_message, "field 'mMessageIv'", ImageView.class);
    viewDecorMessage = view;
    // The anonymous listener captures the final target parameter, not this.target, so it keeps the
    // activity reachable until unbind clears it. DebouncingOnClickListener filters rapid repeat
    // clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the activity can tell the
        // twelve sources apart only by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mScreenLv = Utils.findRequiredViewAsType(source, R.id.decor_screen_lv, "field 'mScreenLv'", ListView.class);
    target.mSyntheticalTv = Utils.findRequiredViewAsType(source, R.id.decor_synthetical_tv, "field 'mSyntheticalTv'", TextView.class);
    target.mSyntheticalIv = Utils.findRequiredViewAsType(source, R.id.decor_synthetical_iv, "field 'mSyntheticalIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.decor_public_praise_tv, "field 'mPublicPraiseTv' and method 'onViewClicked'");
    target.mPublicPraiseTv = Utils.castView(view, R.id.decor_public_praise_tv, "field 'mPublicPraiseTv'", TextView.class);
    viewDecorPublicPraiseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decor_distance_tv, "field 'mDistanceTv' and method 'onViewClicked'");
    target.mDistanceTv = Utils.castView(view, R.id.decor_distance_tv, "field 'mDistanceTv'", TextView.class);
    viewDecorDistanceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.decor_maxview, "field 'mScreenLayout'", MaxHeightView.class);
    // Stored as a plain View in the activity, so no cast is done and any view class with this id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.decor_screen_view_mask_bg, "field 'viewMaskBg' and method 'onViewClicked'");
    target.viewMaskBg = view;
    viewDecorScreenViewMaskBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for clicks. The activity has no field for it, so this private reference is the
    // only handle unbind has.
    view = Utils.findRequiredView(source, R.id.decor_back_ibtn, "method 'onViewClicked'");
    viewDecorBackIbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decor_search_tv, "method 'onViewClicked'");
    viewDecorSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decor_grid_self_purchase, "method 'onViewClicked'");
    viewDecorGridSelfPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decor_grid_refined_decoration, "method 'onViewClicked'");
    viewDecorGridRefinedDecoration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decor_grid_half_pack_construction, "method 'onViewClicked'");
    viewDecorGridHalfPackConstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decor_grid_soft_loading_design, "method 'onViewClicked'");
    viewDecorGridSoftLoadingDesign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decor_synthetical_layout, "method 'onViewClicked'");
    viewDecorSyntheticalLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decor_customer_service, "method 'onViewClicked'");
    viewDecorCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: first this instance's target, then the activity fields, then each
   * listener. Calling it twice throws IllegalStateException at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    LookingForDecorationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeat call fails fast instead of touching the views
    // again.
    this.target = null;

    // These are exactly the eleven fields the constructor assigned. The views bound only for
    // clicks have no activity field to clear.
    target.mAppBarLayout = null;
    target.mBanner = null;
    target.mMessageIv = null;
    target.mScreenLv = null;
    target.mSyntheticalTv = null;
    target.mSyntheticalIv = null;
    target.mPublicPraiseTv = null;
    target.mDistanceTv = null;
    target.mMPullRefreshView = null;
    target.mScreenLayout = null;
    target.viewMaskBg = null;

    // Removing the listener drops the activity reference that the view's listener captured.
    // Nulling the field then lets this binder release the view.
    viewDecorMessage.setOnClickListener(null);
    viewDecorMessage = null;
    viewDecorPublicPraiseTv.setOnClickListener(null);
    viewDecorPublicPraiseTv = null;
    viewDecorDistanceTv.setOnClickListener(null);
    viewDecorDistanceTv = null;
    viewDecorScreenViewMaskBg.setOnClickListener(null);
    viewDecorScreenViewMaskBg = null;
    viewDecorBackIbtn.setOnClickListener(null);
    viewDecorBackIbtn = null;
    viewDecorSearchTv.setOnClickListener(null);
    viewDecorSearchTv = null;
    viewDecorGridSelfPurchase.setOnClickListener(null);
    viewDecorGridSelfPurchase = null;
    viewDecorGridRefinedDecoration.setOnClickListener(null);
    viewDecorGridRefinedDecoration = null;
    viewDecorGridHalfPackConstruction.setOnClickListener(null);
    viewDecorGridHalfPackConstruction = null;
    viewDecorGridSoftLoadingDesign.setOnClickListener(null);
    viewDecorGridSoftLoadingDesign = null;
    viewDecorSyntheticalLayout.setOnClickListener(null);
    viewDecorSyntheticalLayout = null;
    viewDecorCustomerService.setOnClickListener(null);
    viewDecorCustomerService = null;
  }
}
