/*
 * Connects the case details activity to its layout with ButterKnife. The constructor finds each
 * required view by id, checks its type and assigns it to the activity's field. It attaches
 * debouncing click listeners to the back button, company layout, quote button and phone layout,
 * and each one forwards to onViewClicked. unbind reverses all of this: it clears the fields and
 * removes those listeners.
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

public class DecorationCaseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a null value means the bindings have been cleared.
     */
    private DecorationCaseDetailsActivity target;

    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View backIbtnView;
    private View companyLayoutView;
    private View quoteForMeBtnView;
    private View mobileLayoutView;

    @UiThread
    public DecorationCaseDetailsActivity_ViewBinding(DecorationCaseDetailsActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DecorationCaseDetailsActivity_ViewBinding(final DecorationCaseDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong class. The
        // quoted text names the field in that error message.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.case_details_banner, "field 'mBanner'", LMBanners.class);
        target.mIndocatorTv = Utils.findRequiredViewAsType(source, R.id.case_details_indocator_tv, "field 'mIndocatorTv'", TextView.class);
        target.mCompanyAvatarIv = Utils.findRequiredViewAsType(source, R.id.case_details_avatar_iv, "field 'mCompanyAvatarIv'", CircleImageView.class);
        target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.case_details_name_tv, "field 'mCompanyNameTv'", TextView.class);
        target.mCompanyInformationTv = Utils.findRequiredViewAsType(source, R.id.case_details_information_tv, "field 'mCompanyInformationTv'", TextView.class);
        target.mCaseNameTv = Utils.findRequiredViewAsType(source, R.id.case_details_case_name_tv, "field 'mCaseNameTv'", TextView.class);
        target.mResidentialAreaTv = Utils.findRequiredViewAsType(source, R.id.case_details_residential_area_tv, "field 'mResidentialAreaTv'", TextView.class);
        target.mDecorationCostTv = Utils.findRequiredViewAsType(source, R.id.case_details_decoration_cost_tv, "field 'mDecorationCostTv'", TextView.class);
        target.mAreaOfUseTv = Utils.findRequiredViewAsType(source, R.id.case_details_area_of_use_tv, "field 'mAreaOfUseTv'", TextView.class);
        target.mStyleaTv = Utils.findRequiredViewAsType(source, R.id.case_details_style_tv, "field 'mStyleaTv'", TextView.class);
        target.mApartmentTv = Utils.findRequiredViewAsType(source, R.id.case_details_apartment_tv, "field 'mApartmentTv'", TextView.class);
        target.mDecorationMethodTv = Utils.findRequiredViewAsType(source, R.id.case_details_decoration_method_tv, "field 'mDecorationMethodTv'", TextView.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.case_details_scrollview, "field 'mScrollview'", NestedScrollView.class);

        // The back button is both a field and a click target, so it is found once, cast for the
        // field and also given a listener.
        View view = Utils.findRequiredView(source, R.id.case_details_back_ibtn, "field 'mBackIbtn' and method 'onViewClicked'");
        target.mBackIbtn = Utils.castView(view, R.id.case_details_back_ibtn, "field 'mBackIbtn'", ImageButton.class);
        backIbtnView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // reset, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.case_details_title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.case_details_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.case_details_webview, "field 'mWebView'", CustomWebView.class);

        // The company layout has a click binding but no field, so only its view reference is kept.
        view = Utils.findRequiredView(source, R.id.case_details_company_layout, "method 'onViewClicked'");
        companyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.case_detail_quote_for_me_btn, "method 'onViewClicked'");
        quoteForMeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.case_details_mobile_layout, "method 'onViewClicked'");
        mobileLayoutView = view;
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
        DecorationCaseDetailsActivity target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so any later unbind call hits the check above.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mBanner = null;
        target.mIndocatorTv = null;
        target.mCompanyAvatarIv = null;
        target.mCompanyNameTv = null;
        target.mCompanyInformationTv = null;
        target.mCaseNameTv = null;
        target.mResidentialAreaTv = null;
        target.mDecorationCostTv = null;
        target.mAreaOfUseTv = null;
        target.mStyleaTv = null;
        target.mApartmentTv = null;
        target.mDecorationMethodTv = null;
        target.mScrollview = null;
        target.mBackIbtn = null;
        target.mTitleTv = null;
        target.mTitleLayout = null;
        target.mWebView = null;

        // Removing each listener drops the anonymous listener that refers to the activity.
        backIbtnView.setOnClickListener(null);
        backIbtnView = null;
        companyLayoutView.setOnClickListener(null);
        companyLayoutView = null;
        quoteForMeBtnView.setOnClickListener(null);
        quoteForMeBtnView = null;
        mobileLayoutView.setOnClickListener(null);
        mobileLayoutView = null;
    }
}
