/*
 * Binds a SecondHousDetailsActivity layout whose ids mostly use the hous_details prefix. Seventeen
 * views go into activity fields, and ten views get debounced listeners that all call the
 * activity's onViewClicked. Three of them, the back button and the image and video check boxes,
 * are both fields and click sources. The constructor does every lookup once on the UI thread.
 * unbind, callable once, nulls the fields and detaches the listeners through private references.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class SecondHousDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private SecondHousDetailsActivity target;

  /**
   * References kept only to detach listeners; seven of the ten clicked views have no activity
   * field.
   */
  private View viewHousDetailsBackIbtn;

  private View viewHousDetailsImgCb;

  private View viewHousDetailsVideoCb;

  private View viewHousDetailsBackMainIbtn;

  private View viewHousDetailsLookRoute;

  private View viewHousDetailsCollectionLayout;

  private View viewHousDetailsShareLayout;

  private View viewHousDetailPhoneLayout;

  private View viewHousSumImg;

  private View viewHousSumTv;

  @UiThread
  public SecondHousDetailsActivity_ViewBinding(SecondHousDetailsActivity target) {
    // Uses the decor view as root, so the layout must be in the window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHousDetailsActivity_ViewBinding(final SecondHousDetailsActivity target, View source) {
    // Set first. A lookup failure part way leaves the earlier fields and listeners on the
    // activity.
    this.target = target;

    View view;
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.hous_details_scrollview, "field 'mScrollview'", NestedScrollView.class);
    // The collection check box is bound as a field only. Clicks on the collection area go through
    // hous_details_collection_layout below.
    target.mCollectionCbx = Utils.findRequiredViewAsType(source, R.id.hous_details_collection_cbx, "field 'mCollectionCbx'", CheckBox.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.hous_details_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hous_details_back_ibtn, "field 'mBackIbtn' and method 'onViewClicked'");
    // The cast checks the class, so a view with this id that is not an ImageButton throws
    // IllegalStateException.
    target.mBackIbtn = Utils.castView(view, R.id.hous_details_back_ibtn, "field 'mBackIbtn'", ImageButton.class);
    viewHousDetailsBackIbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.hous_details_title_tv, "field 'mTitleTv'", TextView.class);
    // Ids and field names such as hous_detils_viewpager, mIndocatorTv and select_liner must match
    // the layout and the activity exactly as spelled.
    target.mIndocatorTv = Utils.findRequiredViewAsType(source, R.id.hous_details_indocator_tv, "field 'mIndocatorTv'", TextView.class);
    target.mHouseTitleTv = Utils.findRequiredViewAsType(source, R.id.hous_details_titile, "field 'mHouseTitleTv'", TextView.class);
    target.mTypeInfoTv = Utils.findRequiredViewAsType(source, R.id.hous_details_type_info, "field 'mTypeInfoTv'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.hous_details_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.hous_details_price, "field 'mPriceTv'", TextView.class);
    target.mBasicRv = Utils.findRequiredViewAsType(source, R.id.hous_details_basic_rv, "field 'mBasicRv'", RecyclerView.class);
    target.mAcreageTv = Utils.findRequiredViewAsType(source, R.id.hous_details_acreage, "field 'mAcreageTv'", TextView.class);
    target.mQuartersNameTv = Utils.findRequiredViewAsType(source, R.id.hous_details_quarters_name, "field 'mQuartersNameTv'", TextView.class);
    target.housDetilsViewpager = Utils.findRequiredViewAsType(source, R.id.hous_detils_viewpager, "field 'housDetilsViewpager'", ViewPager.class);
    target.select_liner = Utils.findRequiredViewAsType(source, R.id.select_liner, "field 'select_liner'", LinearLayout.class);
    // A CheckBox given a click listener toggles its own checked state before the listener runs. A
    // click that the debouncing drops still toggles the box.
    view = Utils.findRequiredView(source, R.id.hous_details_img_cb, "field 'ImgCb' and method 'onViewClicked'");
    target.ImgCb = Utils.castView(view, R.id.hous_details_img_cb, "field 'ImgCb'", CheckBox.class);
    viewHousDetailsImgCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_details_video_cb, "field 'videoCb' and method 'onViewClicked'");
    target.videoCb = Utils.castView(view, R.id.hous_details_video_cb, "field 'videoCb'", CheckBox.class);
    viewHousDetailsVideoCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining click sources are bound for clicks only and have no activity field.
    view = Utils.findRequiredView(source, R.id.hous_details_back_main_ibtn, "method 'onViewClicked'");
    viewHousDetailsBackMainIbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_details_look_route, "method 'onViewClicked'");
    viewHousDetailsLookRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_details_collection_layout, "method 'onViewClicked'");
    viewHousDetailsCollectionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_details_share_layout, "method 'onViewClicked'");
    viewHousDetailsShareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_detail_phone_layout, "method 'onViewClicked'");
    viewHousDetailPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_sum_img, "method 'onViewClicked'");
    viewHousSumImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_sum_tv, "method 'onViewClicked'");
    viewHousSumTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten sources share this call, so the passed view is the only way to tell which one
        // was clicked.
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call nulls target before
   * clearing anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondHousDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the seventeen fields the constructor set.
    target.mScrollview = null;
    target.mCollectionCbx = null;
    target.mTitleLayout = null;
    target.mBackIbtn = null;
    target.mTitleTv = null;
    target.mIndocatorTv = null;
    target.mHouseTitleTv = null;
    target.mTypeInfoTv = null;
    target.mInfoLayout = null;
    target.mPriceTv = null;
    target.mBasicRv = null;
    target.mAcreageTv = null;
    target.mQuartersNameTv = null;
    target.housDetilsViewpager = null;
    target.select_liner = null;
    target.ImgCb = null;
    target.videoCb = null;

    // Detaching removes the activity reference each listener captured, which setting this.target
    // to null does not do.
    viewHousDetailsBackIbtn.setOnClickListener(null);
    viewHousDetailsBackIbtn = null;
    viewHousDetailsImgCb.setOnClickListener(null);
    viewHousDetailsImgCb = null;
    viewHousDetailsVideoCb.setOnClickListener(null);
    viewHousDetailsVideoCb = null;
    viewHousDetailsBackMainIbtn.setOnClickListener(null);
    viewHousDetailsBackMainIbtn = null;
    viewHousDetailsLookRoute.setOnClickListener(null);
    viewHousDetailsLookRoute = null;
    viewHousDetailsCollectionLayout.setOnClickListener(null);
    viewHousDetailsCollectionLayout = null;
    viewHousDetailsShareLayout.setOnClickListener(null);
    viewHousDetailsShareLayout = null;
    viewHousDetailPhoneLayout.setOnClickListener(null);
    viewHousDetailPhoneLayout = null;
    viewHousSumImg.setOnClickListener(null);
    viewHousSumImg = null;
    // The last listener is removed; the binder now holds no views.
    viewHousSumTv.setOnClickListener(null);
    viewHousSumTv = null;
  }
}
