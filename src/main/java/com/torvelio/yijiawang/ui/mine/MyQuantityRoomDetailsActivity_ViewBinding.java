/*
 * Connects MyQuantityRoomDetailsActivity's annotated fields to views in its layout and routes taps
 * on the evaluate button and the PDF icon to onViewClicked. The constructor looks up every view
 * once, and unbind later reverses this by nulling the fields and removing the two click listeners,
 * so unbind must follow construction and may run only once.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yang.base.widget.CircleImageView;

public class MyQuantityRoomDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null value marks the bindings as cleared.
   */
  private MyQuantityRoomDetailsActivity target;

  /**
   * The evaluate button is kept so unbind can remove its click listener.
   */
  private View view2131297053;

  /**
   * The PDF icon is kept so unbind can remove its click listener.
   */
  private View view2131297059;

  @UiThread
  public MyQuantityRoomDetailsActivity_ViewBinding(MyQuantityRoomDetailsActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuantityRoomDetailsActivity_ViewBinding(MyQuantityRoomDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPullRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    // The evaluate button is both assigned to a field and wired for clicks, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.quantity_room_evaluate_btn, "field 'mEvaluateBtn' and method 'onViewClicked'");
    target.mEvaluateBtn = Utils.castView(view, R.id.quantity_room_evaluate_btn, "field 'mEvaluateBtn'", Button.class);
    view2131297053 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.quantity_room_time_tv, "field 'mTimeTv'", TextView.class);
    target.mCompanyAvatarIv = Utils.findRequiredViewAsType(source, R.id.quantity_room_avatar_iv, "field 'mCompanyAvatarIv'", CircleImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.quantity_room_company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.quantity_room_company_address_tv, "field 'mCompanyAddressTv'", TextView.class);
    target.mCommunityTv = Utils.findRequiredViewAsType(source, R.id.quantity_room_community_tv, "field 'mCommunityTv'", TextView.class);
    target.mHouseAcreageTv = Utils.findRequiredViewAsType(source, R.id.quantity_room_house_acreage_tv, "field 'mHouseAcreageTv'", TextView.class);
    target.mHouseApartmentTv = Utils.findRequiredViewAsType(source, R.id.quantity_room_house_apartment_tv, "field 'mHouseApartmentTv'", TextView.class);
    target.mHouseAddressTv = Utils.findRequiredViewAsType(source, R.id.quantity_room_house_address_tv, "field 'mHouseAddressTv'", TextView.class);
    target.mRoomImageRv = Utils.findRequiredViewAsType(source, R.id.quantity_room_image_rv, "field 'mRoomImageRv'", RecyclerView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.quantity_room_image_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mPdfLayout = Utils.findRequiredViewAsType(source, R.id.quantity_room_pdf_layout, "field 'mPdfLayout'", LinearLayout.class);
    target.mRvServiceProcess = Utils.findRequiredViewAsType(source, R.id.quantity_room_service_process_rv, "field 'mRvServiceProcess'", RecyclerView.class);
    // The PDF icon has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.quantity_room_pdf_iv, "method 'onViewClicked'");
    view2131297059 = view;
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
    MyQuantityRoomDetailsActivity target = this.target;
    // A second call fails here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mEvaluateBtn = null;
    target.mTimeTv = null;
    target.mCompanyAvatarIv = null;
    target.mCompanyNameTv = null;
    target.mCompanyAddressTv = null;
    target.mCommunityTv = null;
    target.mHouseAcreageTv = null;
    target.mHouseApartmentTv = null;
    target.mHouseAddressTv = null;
    target.mRoomImageRv = null;
    target.mImageLayout = null;
    target.mPdfLayout = null;
    target.mRvServiceProcess = null;

    // Removing the listeners drops the anonymous classes that hold the activity, after the fields
    // have already been cleared.
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
