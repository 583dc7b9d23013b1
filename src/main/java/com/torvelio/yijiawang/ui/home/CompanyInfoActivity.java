/*
 * Fills two text views and an image view from a CompanyInfoBean that the presenter fetches.
 * initView reads the "id" and "store_id" extras, and requestData hands them to the presenter. The
 * result arrives through CompanyInfoSuc, which sets the texts, loads the image and remembers its
 * URL. A tap on the image then opens that URL in a picture browser.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.CompanyInfoBean;
import com.torvelio.yijiawang.ui.home.mvp.CompanyInfoPresenter;
import com.torvelio.yijiawang.ui.home.mvp.CompanyInfoView;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;

@BindLayoutRes(R.layout.act_company_info)
public class CompanyInfoActivity extends BaseActivity<CompanyInfoPresenter> implements CompanyInfoView {

    @BindView(R.id.company_introduce_tv)
    TextView mCompanyIntroduceTv;

    @BindView(R.id.company_business_hours_tv)
    TextView mCompanyBusinessHoursTv;

    @BindView(R.id.company_business_license_iv)
    ImageView mCompanyBusinessLicenseIv;

    private String mId, mStoreId;

    private String mBusinessLicenseUrl;

    @Override
    public CompanyInfoPresenter initPresenter() {
        return new CompanyInfoPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            mId = bundle.getString("id");
            mStoreId = bundle.getString("store_id");
            setTitleBar("商家信息");
        } else {
            // Without extras the screen shows a toast and finishes, and mId and mStoreId stay
            // null.
            showToast("初始化失败，请稍后重试");
            finish();
        }
    }

    /**
     * The id extra is passed as both the first and the third argument, and store_id as the second.
     */
    @Override
    public void requestData() {
        // 商家信息
        getPresenter().getCompanyInfo(mId, mStoreId, mId);
    }

    @Override
    public void CompanyInfoSuc(CompanyInfoBean bean) {
        // Each part of the response is optional. A null res leaves the texts unchanged, and a null
        // url hides the image and leaves mBusinessLicenseUrl null.
        if (bean.getRes() != null) {
            mCompanyIntroduceTv.setText(bean.getRes().getInfo());
            mCompanyBusinessHoursTv.setText(bean.getRes().getBusiness_hours());
        }
        if (bean.getUrl() != null) {
            GlideUtil.loadImg(this, bean.getUrl().getUrl(), mCompanyBusinessLicenseIv, R.mipmap.defaule_image_banner);
            // Kept so that onViewClicked opens the same image that was loaded here.
            mBusinessLicenseUrl = bean.getUrl().getUrl();
        } else {
            mCompanyBusinessLicenseIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick(R.id.company_business_license_iv)
    public void onViewClicked() {
        // Passes the stored URL, which stays null until a response with a url object arrives.
        BrowsePicturesUtil.showPictures(this, mBusinessLicenseUrl);
    }
}
