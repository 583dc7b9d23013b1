/*
 * Binds the house details screen's views to fields of the activity and sends taps on eight views
 * to the activity's onViewClicked. The constructor finds each view by id under a source view,
 * checks its type, stores it in the activity, and attaches a click listener where a handler is
 * wanted. This object keeps its own references to the eight clickable views so that unbind can
 * later detach their listeners. unbind then clears the activity's view fields and those
 * references, and it may succeed only once.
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

public class LongRentalHousDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind is detected.
   */
  private LongRentalHousDetailsActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove its listener. Five of these views
   * (back-main, route, phone, collection layout, share) get no activity field, so these fields are
   * their only references here.
   */
  private View mBackIbtnView;
  private View videoCbView;
  private View imgCbView;
  private View backMainIbtnView;
  private View lookRouteView;
  private View phoneLayoutView;
  private View collectionLayoutView;
  private View shareLayoutView;

  @UiThread
  public LongRentalHousDetailsActivity_ViewBinding(LongRentalHousDetailsActivity target) {
    // Searches under the window's decor view so the whole window content is covered. The
    // activity's content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongRentalHousDetailsActivity_ViewBinding(final LongRentalHousDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method so that failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.hous_details_back_ibtn, "field 'mBackIbtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton and throws otherwise, so a layout and
    // field type mismatch fails here rather than at first use.
    target.mBackIbtn = Utils.castView(view, R.id.hous_details_back_ibtn, "field 'mBackIbtn'", ImageButton.class);
    mBackIbtnView = view;
    // A debouncing listener ignores repeat taps that arrive in quick succession, so a double tap
    // does not run the handler twice. Every clickable view calls the same handler and passes
    // itself, and the handler tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler combine lookup and type check in one call. No reference is kept
    // here, because there is no listener to remove.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.hous_details_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.hous_details_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.hous_details_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.housDetilsViewpager = Utils.findRequiredViewAsType(source, R.id.hous_detils_viewpager, "field 'housDetilsViewpager'", ViewPager.class);
    target.select_liner = Utils.findRequiredViewAsType(source, R.id.select_liner, "field 'select_liner'", LinearLayout.class);
    // Both media check boxes are field bindings and click sources at once. Their checked state
    // still toggles as usual, and the handler runs in addition to that.
    view = Utils.findRequiredView(source, R.id.hous_details_video_cb, "field 'videoCb' and method 'onViewClicked'");
    target.videoCb = Utils.castView(view, R.id.hous_details_video_cb, "field 'videoCb'", CheckBox.class);
    videoCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_details_img_cb, "field 'ImgCb' and method 'onViewClicked'");
    target.ImgCb = Utils.castView(view, R.id.hous_details_img_cb, "field 'ImgCb'", CheckBox.class);
    imgCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndocatorTv = Utils.findRequiredViewAsType(source, R.id.hous_details_indocator_tv, "field 'mIndocatorTv'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.hous_details_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mHouseTitleTv = Utils.findRequiredViewAsType(source, R.id.hous_details_titile, "field 'mHouseTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.hous_details_price, "field 'mPriceTv'", TextView.class);
    target.mTypeInfoTv = Utils.findRequiredViewAsType(source, R.id.hous_details_type_info, "field 'mTypeInfoTv'", TextView.class);
    target.mAcreageTv = Utils.findRequiredViewAsType(source, R.id.hous_details_acreage, "field 'mAcreageTv'", TextView.class);
    target.mQuartersNameTv = Utils.findRequiredViewAsType(source, R.id.hous_details_quarters_name, "field 'mQuartersNameTv'", TextView.class);
    target.mBasicRv = Utils.findRequiredViewAsType(source, R.id.hous_details_basic_rv, "field 'mBasicRv'", RecyclerView.class);
    target.mMatchingRv = Utils.findRequiredViewAsType(source, R.id.hous_details_matching_rv, "field 'mMatchingRv'", RecyclerView.class);
    // The collection check box is bound only as a field. Taps on the collection area reach the
    // handler through the enclosing collection layout below.
    target.mCollectionCbx = Utils.findRequiredViewAsType(source, R.id.hous_details_collection_cbx, "field 'mCollectionCbx'", CheckBox.class);
    // From here on the views have a handler but no activity field, so the description string names
    // only the method.
    view = Utils.findRequiredView(source, R.id.hous_details_back_main_ibtn, "method 'onViewClicked'");
    backMainIbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_details_look_route, "method 'onViewClicked'");
    lookRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_detail_phone_layout, "method 'onViewClicked'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_details_collection_layout, "method 'onViewClicked'");
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hous_details_share_layout, "method 'onViewClicked'");
    shareLayoutView = view;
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
    LongRentalHousDetailsActivity target = this.target;
    // Calling unbind a second time fails fast with IllegalStateException instead of dereferencing
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeat call is detected even if a later
    // step throws.
    this.target = null;

    target.mBackIbtn = null;
    target.mTitleTv = null;
    target.mTitleLayout = null;
    target.mScrollview = null;
    target.housDetilsViewpager = null;
    target.select_liner = null;
    target.videoCb = null;
    target.ImgCb = null;
    target.mIndocatorTv = null;
    target.mInfoLayout = null;
    target.mHouseTitleTv = null;
    target.mPriceTv = null;
    target.mTypeInfoTv = null;
    target.mAcreageTv = null;
    target.mQuartersNameTv = null;
    target.mBasicRv = null;
    target.mMatchingRv = null;
    target.mCollectionCbx = null;

    // Removing each listener drops the anonymous listener that captures the activity, so views
    // that outlive this binding do not keep the activity reachable.
    mBackIbtnView.setOnClickListener(null);
    mBackIbtnView = null;
    videoCbView.setOnClickListener(null);
    videoCbView = null;
    imgCbView.setOnClickListener(null);
    imgCbView = null;
    backMainIbtnView.setOnClickListener(null);
    backMainIbtnView = null;
    lookRouteView.setOnClickListener(null);
    lookRouteView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
