/*
 * Connects the company-details screen's layout to the fields of DecorationCompanyDetailsActivity
 * and routes clicks from eleven views to that activity's single onViewClicked method. The
 * constructor looks up each view under a root view, stores it on the activity, and keeps every
 * clickable view in a private field of its own. unbind later uses those fields to remove the
 * listeners and clears every activity field again. The binding is meant to be created once and
 * unbound once: a second unbind throws. Both methods are marked @UiThread or touch views, so they
 * belong on the main thread.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.StarBarLayout;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.yang.base.widget.CircleImageView;

public class DecorationCompanyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is also how a repeated unbind
   * is detected.
   */
  private DecorationCompanyDetailsActivity target;

  /**
   * Each of the eleven View fields below holds a view that got a click listener. Most have no
   * matching field on the activity, so unbind can only reach them through these fields.
   */
  private View viewAllEvaluateBtn;

  private View backIbtn;

  private View addressLayout;

  private View characteristicServiceLayout;

  private View casesLayout;

  private View evaluateLayout;

  private View merchantInformationMoreLayout;

  private View collectionLayout;

  private View mobileLayout;

  private View freeBookingBtn;

  private View quoteForMeBtn;

  @UiThread
  public DecorationCompanyDetailsActivity_ViewBinding(DecorationCompanyDetailsActivity target) {
    // With only an activity, the lookup root is the window's decor view, so every id is searched
    // for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same binding can search any view tree. Each lookup fails with an
   * exception if its id is missing or the view has another type, and the quoted description, such
   * as "field 'mBanner'", names the member in that error.
   */
  @UiThread
  public DecorationCompanyDetailsActivity_ViewBinding(final DecorationCompanyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain field bindings: find by id, check the type, assign; no listener is attached.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.company_details_banner, "field 'mBanner'", LMBanners.class);
    target.mIndocatorTv = Utils.findRequiredViewAsType(source, R.id.company_details_indocator_tv, "field 'mIndocatorTv'", TextView.class);
    target.mCompanyAvatarIv = Utils.findRequiredViewAsType(source, R.id.company_details_avatar_iv, "field 'mCompanyAvatarIv'", CircleImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_details_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mCompanyInformationTv = Utils.findRequiredViewAsType(source, R.id.company_details_information_tv, "field 'mCompanyInformationTv'", TextView.class);
    target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.company_details_address_tv, "field 'mCompanyAddressTv'", TextView.class);
    target.mCharacteristicServiceTv = Utils.findRequiredViewAsType(source, R.id.company_details_characteristic_service_tv, "field 'mCharacteristicServiceTv'", TextView.class);
    target.mCasesCountTv = Utils.findRequiredViewAsType(source, R.id.company_details_cases_count_tv, "field 'mCasesCountTv'", TextView.class);
    target.mRvCases = Utils.findRequiredViewAsType(source, R.id.company_details_cases_rv, "field 'mRvCases'", RecyclerView.class);
    target.mEvaluateTitleCountTv = Utils.findRequiredViewAsType(source, R.id.company_details_evaluate_title_count_tv, "field 'mEvaluateTitleCountTv'", TextView.class);
    target.mFavorableRateTv = Utils.findRequiredViewAsType(source, R.id.company_details_favorable_rate_tv, "field 'mFavorableRateTv'", TextView.class);
    target.mFavorableRateImg = Utils.findRequiredViewAsType(source, R.id.company_details_favorable_rate_img, "field 'mFavorableRateImg'", ImageView.class);
    // This field takes the evaluate "body" layout. The clickable evaluate layout bound further
    // down has a different id and is a different view.
    target.mEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.company_details_evaluate_body_layout, "field 'mEvaluateLayout'", LinearLayout.class);
    target.mEvaluateAvatarIv = Utils.findRequiredViewAsType(source, R.id.company_details_evaluate_avatar_iv, "field 'mEvaluateAvatarIv'", CircleImageView.class);
    target.mEvaluateNameTv = Utils.findRequiredViewAsType(source, R.id.company_details_evaluate_name_tv, "field 'mEvaluateNameTv'", TextView.class);
    target.mEvaluateTimeTv = Utils.findRequiredViewAsType(source, R.id.company_details_evaluate_time_tv, "field 'mEvaluateTimeTv'", TextView.class);
    target.mEvaluateStarbar = Utils.findRequiredViewAsType(source, R.id.company_details_evaluate_starbar, "field 'mEvaluateStarbar'", StarBarLayout.class);
    target.mEvaluateContentTv = Utils.findRequiredViewAsType(source, R.id.company_details_evaluate_content_tv, "field 'mEvaluateContentTv'", TextView.class);
    target.mRvEvaluateImg = Utils.findRequiredViewAsType(source, R.id.company_details_evaluate_img_rv, "field 'mRvEvaluateImg'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once as a plain View. castView
    // then checks its type for the field, and the same instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.company_details_view_all_evaluate_btn, "field 'mViewAllEvaluateBtn' and method 'onViewClicked'");
    target.mViewAllEvaluateBtn = Utils.castView(view, R.id.company_details_view_all_evaluate_btn, "field 'mViewAllEvaluateBtn'", Button.class);
    viewAllEvaluateBtn = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same method with the clicked view.
        // The activity must tell the sources apart by that view, so a new clickable id needs
        // handling there too.
        target.onViewClicked(p0);
      }
    });
    // The id ends in "btn", but the field is checked only as a TextView, which a Button also
    // satisfies.
    target.mViewNullEvaluateTv = Utils.findRequiredViewAsType(source, R.id.company_details_view_null_evaluate_btn, "field 'mViewNullEvaluateTv'", TextView.class);
    target.mTypesOfUndertakingTv = Utils.findRequiredViewAsType(source, R.id.company_details_types_of_undertaking_tv, "field 'mTypesOfUndertakingTv'", TextView.class);
    target.mUndertakePriceTv = Utils.findRequiredViewAsType(source, R.id.company_details_undertake_price_tv, "field 'mUndertakePriceTv'", TextView.class);
    target.mServiceAreaTv = Utils.findRequiredViewAsType(source, R.id.company_details_service_area_tv, "field 'mServiceAreaTv'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.company_details_scrollview, "field 'mScrollview'", NestedScrollView.class);
    // The back button follows the same field-plus-click pattern as the view-all-evaluations button
    // above.
    view = Utils.findRequiredView(source, R.id.company_details_back_ibtn, "field 'mBackIbtn' and method 'onViewClicked'");
    target.mBackIbtn = Utils.castView(view, R.id.company_details_back_ibtn, "field 'mBackIbtn'", ImageButton.class);
    backIbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.company_details_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.company_details_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    // The checkbox gets no listener of its own here; taps are handled through the collection
    // layout bound below.
    target.mCollectionCbx = Utils.findRequiredViewAsType(source, R.id.company_details_collection_cbx, "field 'mCollectionCbx'", CheckBox.class);
    // From here on, the views serve only as click targets. The description names just the method,
    // and nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.company_details_address_layout, "method 'onViewClicked'");
    addressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_details_characteristic_service_layout, "method 'onViewClicked'");
    characteristicServiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_details_cases_layout, "method 'onViewClicked'");
    casesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_details_evaluate_layout, "method 'onViewClicked'");
    evaluateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_details_merchant_information_more_layout, "method 'onViewClicked'");
    merchantInformationMoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collection layout wraps the click area for the collection checkbox bound above.
    view = Utils.findRequiredView(source, R.id.company_details_collection_layout, "method 'onViewClicked'");
    collectionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_details_mobile_layout, "method 'onViewClicked'");
    mobileLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two ids use the "company_detail_" prefix rather than "company_details_". They must
    // match the resource names exactly, or the lookup fails at construction.
    view = Utils.findRequiredView(source, R.id.company_detail_free_booking_btn, "method 'onViewClicked'");
    freeBookingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_detail_quote_for_me_btn, "method 'onViewClicked'");
    quoteForMeBtn = view;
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
    DecorationCompanyDetailsActivity target = this.target;
    // Any second call lands here, because the first call has already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so even if a later step throws, the binding counts as
    // unbound.
    this.target = null;

    // Nulls all 29 fields the constructor set, so the activity no longer holds views after
    // unbinding. The activity then gets null from these fields and must not read them.
    target.mBanner = null;
    target.mIndocatorTv = null;
    target.mCompanyAvatarIv = null;
    target.mCompanyNameTv = null;
    target.mCompanyInformationTv = null;
    target.mCompanyAddressTv = null;
    target.mCharacteristicServiceTv = null;
    target.mCasesCountTv = null;
    target.mRvCases = null;
    target.mEvaluateTitleCountTv = null;
    target.mFavorableRateTv = null;
    target.mFavorableRateImg = null;
    target.mEvaluateLayout = null;
    target.mEvaluateAvatarIv = null;
    target.mEvaluateNameTv = null;
    target.mEvaluateTimeTv = null;
    target.mEvaluateStarbar = null;
    target.mEvaluateContentTv = null;
    target.mRvEvaluateImg = null;
    target.mViewAllEvaluateBtn = null;
    target.mViewNullEvaluateTv = null;
    target.mTypesOfUndertakingTv = null;
    target.mUndertakePriceTv = null;
    target.mServiceAreaTv = null;
    target.mScrollview = null;
    target.mBackIbtn = null;
    target.mTitleTv = null;
    target.mTitleLayout = null;
    target.mCollectionCbx = null;

    // The listeners are removed before the references are dropped. The constructor set all eleven
    // fields or threw, so none is null here.
    viewAllEvaluateBtn.setOnClickListener(null);
    viewAllEvaluateBtn = null;
    backIbtn.setOnClickListener(null);
    backIbtn = null;
    addressLayout.setOnClickListener(null);
    addressLayout = null;
    characteristicServiceLayout.setOnClickListener(null);
    characteristicServiceLayout = null;
    casesLayout.setOnClickListener(null);
    casesLayout = null;
    evaluateLayout.setOnClickListener(null);
    evaluateLayout = null;
    merchantInformationMoreLayout.setOnClickListener(null);
    merchantInformationMoreLayout = null;
    collectionLayout.setOnClickListener(null);
    collectionLayout = null;
    mobileLayout.setOnClickListener(null);
    mobileLayout = null;
    freeBookingBtn.setOnClickListener(null);
    freeBookingBtn = null;
    quoteForMeBtn.setOnClickListener(null);
    quoteForMeBtn = null;
  }
}
