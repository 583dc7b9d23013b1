/*
 * Shows one decoration case: the "id" extra is read in initView, and requestData asks the
 * presenter for that case. The result arrives in DecorationCaseDetailsSuc, which fills the image
 * banner, merchant and case fields and the embedded web page, and stores the merchant phone and id
 * for the click handlers. A scroll listener fades the title bar from transparent to opaque white
 * as the banner scrolls under it. It uses heights measured after the first layout pass. Tapping
 * the quote button opens a booking dialog if the user is logged in; BookingSuc and showErrorMsg
 * close that dialog.
 */
package com.torvelio.yijiawang.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.DecorationCaseDetailsBean;
import com.torvelio.yijiawang.ui.home.mvp.DecorationCaseDetailsPresenter;
import com.torvelio.yijiawang.ui.home.mvp.DecorationCaseDetailsView;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.util.CallPhoneUtil;
import com.torvelio.yijiawang.util.FreeBookingDialog;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.torvelio.yijiawang.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yijiawang.widget.lbanners.transformer.TransitionEffect;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.ad.NoAdWebViewClient;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.CircleImageView;
import com.yang.base.widget.CustomWebView;

import java.util.List;
import java.util.Map;

/**
 * 案例详情页面
 */
@BindLayoutRes(R.layout.act_decoration_case_details)
public class DecorationCaseDetailsActivity extends BaseActivity<DecorationCaseDetailsPresenter> implements DecorationCaseDetailsView {
    @BindView(R.id.case_details_banner)
    LMBanners mBanner;
    @BindView(R.id.case_details_indocator_tv)
    TextView mIndocatorTv;
    @BindView(R.id.case_details_avatar_iv)
    CircleImageView mCompanyAvatarIv;
    @BindView(R.id.case_details_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.case_details_information_tv)
    TextView mCompanyInformationTv;
    @BindView(R.id.case_details_case_name_tv)
    TextView mCaseNameTv;
    @BindView(R.id.case_details_residential_area_tv)
    TextView mResidentialAreaTv;
    @BindView(R.id.case_details_decoration_cost_tv)
    TextView mDecorationCostTv;
    @BindView(R.id.case_details_area_of_use_tv)
    TextView mAreaOfUseTv;
    @BindView(R.id.case_details_style_tv)
    TextView mStyleaTv;
    @BindView(R.id.case_details_apartment_tv)
    TextView mApartmentTv;
    @BindView(R.id.case_details_decoration_method_tv)
    TextView mDecorationMethodTv;
    @BindView(R.id.case_details_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.case_details_back_ibtn)
    ImageButton mBackIbtn;
    @BindView(R.id.case_details_title_tv)
    TextView mTitleTv;
    @BindView(R.id.case_details_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.case_details_webview)
    CustomWebView mWebView;

    /**
     * Screen width in pixels, used as the banner width; the banner height is half of it.
     */
    private int mBannerWidth = 0;
    private int mBannerHight = 0;
    private String mCaseId;
    /**
     * Scroll distance over which the title bar fades in: banner height minus title bar height. It
     * stays 0 until both layout listeners in setScrollListener have run.
     */
    private float mScrollHight = 0;
    private int mTitleBarHight = 0;
    private String mCompanyTel;
    /**
     * Recreated on each logged-in quote tap and kept so BookingSuc and showErrorMsg can dismiss
     * the current one.
     */
    private FreeBookingDialog mFreeBookingDialog;
    /**
     * mCompanyTel and mMerchantId are set only in DecorationCaseDetailsSuc and read by the click
     * handler.
     */
    private String mMerchantId;
    private String mProvince, mCity, mArea;

    @Override
    public DecorationCaseDetailsPresenter initPresenter() {
        return new DecorationCaseDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // Without extras there is no case id to request, so the page shows a toast and closes
        // instead of building its views.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCaseId = bundle.getString("id");

            // The banner is sized before the scroll listener is installed, because that listener
            // later measures the banner's laid-out height.
            initBanner();
            setScrollListener();
        } else {
            showToast("初始化失败，请稍后重试");
            finish();
        }

    }

    @Override
    public void requestData() {
        // mCaseId is the "id" extra read in initView.
        getPresenter().getCaseDetails(mCaseId);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);

        // 预约弹窗可能尚未创建（如加载详情失败时）
        if (mFreeBookingDialog != null) {
            mFreeBookingDialog.dismissDialog();
        }
    }

    /**
     * 初始化Banner高度
     */
    private void initBanner() {
        // 获取屏幕宽度
        mBannerWidth = DensityUtil.getMobileWidth(this);
        // 根据屏幕宽度设置Banner高度，按底层图片比列计算：图片比列 2:1
        mBannerHight = mBannerWidth / 2 * 1;
        // 更新banner控件高度
        mBanner.setLayoutParams(new FrameLayout.LayoutParams(mBannerWidth, mBannerHight));
    }

    /**
     * Only called with a non-empty list from DecorationCaseDetailsSuc, so no adapter is set when a
     * case has no images.
     */
    private void setBanner(final List<String> mBannerList) {
        mBanner.setAdapter(new LBaseAdapter<String>() {
            @Override
            public View getView(LMBanners lBanners, Context context, final int position, final String data) {
                // Each page gets a new ImageView that center-crops the image URL, with a default
                // image as fallback.
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImg(DecorationCaseDetailsActivity.this, data, imageView, R.mipmap.default_image);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the picture browser on the full list at the tapped page's
                        // position.
                        BrowsePicturesUtil.showPictures(DecorationCaseDetailsActivity.this, mBannerList, position);
                    }
                });

                return imageView;
            }
        }, mBannerList);

        mBanner.setAutoPlay(true);
        mBanner.setVertical(false);
        //  滚动时间
        mBanner.setScrollDurtion(1500);
        //  循环
        mBanner.setCanLoop(true);
        mBanner.setHoriZontalTransitionEffect(TransitionEffect.Default);
        //  设置自动滚动的时间间隔
        mBanner.setDurtion(3000);
        // The built-in indicator is hidden because mIndocatorTv shows the page count instead, from
        // the page-change callback below.
        mBanner.hideIndicatorLayout();

        mBanner.setOnLMBannersOnPageChange(new LMBanners.LMBannersOnPageChange() {
            @Override
            public void onLMBannersPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Ignore
            }

            @Override
            public void onLMBannersPageSelected(int position) {
                // Shows a 1-based page over the total, so position 0 of 5 images reads "1/5".
                mIndocatorTv.setText(String.format("%s/%s", position + 1, mBannerList.size()));
            }

            @Override
            public void onLMBannersPageScrollStateChanged(int state) {
                // Ignore
            }
        });
    }

    private void setScrollListener() {
        // Starts fully transparent with an invisible title, to match scroll position 0.
        mTitleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mTitleTv.setAlpha(0);

        // Heights exist only after layout. The outer listener removes itself after its first call,
        // records the title bar height, and then waits for the banner's layout to compute
        // mScrollHight, so the subtraction uses both real heights.
        mTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTitleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mTitleBarHight = mTitleLayout.getHeight();

                mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mScrollHight = mBanner.getHeight() - mTitleBarHight;
                    }
                });
            }
        });

        // The fields of this anonymous listener persist between scroll events; count records that
        // the fully opaque state has already been applied.
        mScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int alpha = 0;
            int count = 0;
            float scale = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Before the measurements finish, mScrollHight is 0, so any scroll above 0 goes to
                // the opaque branch.
                if (scrollY <= mScrollHight) {
                    count = 0;

                    // Example: banner 540 px and title bar 140 px give mScrollHight 400. Then
                    // scrollY 100 gives a scale of 0.25 and an alpha of 63.
                    scale = (float) scrollY / (float) mScrollHight;
                    if (scale > 1) {
                        scale = 1;
                    }
                    alpha = (int) (255 * scale);

                    mTitleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    mTitleTv.setAlpha(scale);

                    // At the halfway point the icon switches. Below it, the light return icon
                    // fades out (scrollY 100 → alpha 192). Above it, back_black fades in (scrollY
                    // 300 → scale 0.75, alpha 191).
                    if (scrollY <= (mScrollHight) / 2f) {
                        mBackIbtn.setImageResource(R.mipmap.decorate_incon_return);
                        mBackIbtn.setImageAlpha(255 - alpha);
                    } else {
                        mBackIbtn.setImageResource(R.mipmap.back_black);
                        mBackIbtn.setImageAlpha(alpha);
                    }
                } else {
                    // Past the fade range the opaque state is set once. Scrolling back into range
                    // resets count so it can apply again.
                    if (count == 0) {
                        count = 1;

                        mBackIbtn.setImageResource(R.mipmap.back_black);
                        mBackIbtn.setImageAlpha(255);
                        mTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        mTitleTv.setAlpha(1);
                    }
                }

            }
        });
    }

    @OnClick({R.id.case_details_back_ibtn, R.id.case_details_company_layout, R.id.case_details_mobile_layout, R.id.case_detail_quote_for_me_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.case_details_back_ibtn:
                finish();
                break;
            case R.id.case_details_company_layout:
                // Passes the merchant id from the loaded details to the company page under the
                // same "id" key this page reads.
                Bundle mBundle = new Bundle();
                mBundle.putString("id", mMerchantId);
                gotoActivity(DecorationCompanyDetailsActivity.class, mBundle);
                break;
            case R.id.case_details_mobile_layout:
                CallPhoneUtil.call(this, mCompanyTel);

                break;
            case R.id.case_detail_quote_for_me_btn:// 免费报价
                if (UserBiz.getLoginState()) {
                    // The dialog passes the user's form values to the presenter. The dialog
                    // reference is kept for dismissal once the submission result arrives.
                    mFreeBookingDialog = new FreeBookingDialog().showFreeBookingDialog(this, new FreeBookingDialog.OnSubmitListener() {
                        @Override
                        public void onSubmit(Map<String, String> map) {
                            getPresenter().submitBooking(map);
                        }
                    });
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void DecorationCaseDetailsSuc(DecorationCaseDetailsBean bean) {
        // Info holds the case fields and Merchant holds the company fields shown at the top.
        final DecorationCaseDetailsBean.InfoBean infoBean = bean.getInfo();
        final DecorationCaseDetailsBean.MerchantBean merchantBean = bean.getMerchant();

        if (CheckUtil.isListNotEmpty(infoBean.getImgs())) {
            setBanner(infoBean.getImgs());
        }

        // 设置公司头像
        GlideUtil.loadImg(this, merchantBean.getLogo(), mCompanyAvatarIv, R.mipmap.information_head);
        // 设置公司名称
        mCompanyNameTv.setText(merchantBean.getName());
        // 设置公司信息
        mCompanyInformationTv.setText("案例: " + merchantBean.getCases_number() + " | 好评度: " + merchantBean.getScore());
        //  设置案例名称
        mCaseNameTv.setText(infoBean.getTitle());
        // 设置小区
        mResidentialAreaTv.setText(infoBean.getHouse_areas());
        // 设置装修造价
        mDecorationCostTv.setText(infoBean.getDecorate_fare());
        // 设置使用面积
        mAreaOfUseTv.setText(infoBean.getAcreage());
        // 设置风格样式
        mStyleaTv.setText(infoBean.getStyle());
        // 设置房屋样式
        mApartmentTv.setText(infoBean.getHouse_type());
        // 设置装修方式
        mDecorationMethodTv.setText("1".equals(infoBean.getType()) ? "全装" : "半包");

        mTitleTv.setText("案例详情");

        //  H5页面处理
        mWebView.setJsEnabled(true);
        mWebView.loadUrl(infoBean.getInfo_url());
        mWebView.setWebViewClient(new NoAdWebViewClient(DecorationCaseDetailsActivity.this, "http://app.example/"));

        // Stored for the phone and company click handlers, which have no value to use until this
        // point.
        mCompanyTel = merchantBean.getContact_number();
        mMerchantId = merchantBean.getId();
    }

    @Override
    public void BookingSuc(JsonElement bean) {
        // Closes the booking dialog opened by the quote button before confirming success.
        mFreeBookingDialog.dismissDialog();

        ToastUtil.success("提交成功", "我们将尽快为您回电");
    }

    @Override
    public void onStart() {
        // The banner timer runs only while the activity is visible: it starts here and stops in
        // onStop.
        super.onStart();
        //  开启轮播
        mBanner.startImageTimerTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        //  停止轮播
        mBanner.stopImageTimerTask();
    }
}
