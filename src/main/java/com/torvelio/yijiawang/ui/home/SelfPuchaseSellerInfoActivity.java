/*
 * Shows a seller's introduction, business hours and business-license image for the id passed in
 * the launching Intent's extras. Tapping the license image opens it in a picture viewer. initView
 * reads the id, requestData hands it to the presenter, and SelfPuchaseSellerInfoSuc fills the
 * views from the response.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.SelfPuchaseSellerInfoBean;
import com.torvelio.yijiawang.ui.home.mvp.SelfPuchaseSellerInfoPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SelfPuchaseSellerInfoView;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;

/**
 * 商家信息
 */
@BindLayoutRes(R.layout.act_self_puchase_seller_info)
public class SelfPuchaseSellerInfoActivity extends BaseActivity<SelfPuchaseSellerInfoPresenter> implements SelfPuchaseSellerInfoView {
    @BindView(R.id.company_introduce_tv)
    TextView mCompanyIntroduceTv;
    @BindView(R.id.company_business_hours_tv)
    TextView mCompanyBusinessHoursTv;
    @BindView(R.id.company_business_license_iv)
    ImageView mCompanyBusinessLicenseIv;
    /**
     * Read from the "id" extra; null if the extras lack that key.
     */
    private String mId;
    /**
     * Stays null until a response carries a non-empty URL; it is passed unchanged to the picture
     * viewer on tap.
     */
    private String mBusinessLicenseUrl;
    private String mStoreId;

    @Override
    public SelfPuchaseSellerInfoPresenter initPresenter() {
        return new SelfPuchaseSellerInfoPresenter(this);
    }

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, the screen shows an error toast and finishes.
        if(bundle != null){
            mId = bundle.getString("id");
            setTitleBar("商家信息");

        }else {
            showToast("初始化失败，请稍后重试");
            finish();
        }
    }

    @Override
    public void requestData() {
        getPresenter().getSelfPurchaseSellerInfo(mId);
    }

    @Override
    public void SelfPuchaseSellerInfoSuc(SelfPuchaseSellerInfoBean bean) {
        // A null payload leaves all views unchanged. The image is loaded, with the default banner
        // as placeholder, and its URL kept only when the URL is non-empty.
        if(bean.getList() != null){
            mCompanyIntroduceTv.setText(bean.getList().getInfo());
            mCompanyBusinessHoursTv.setText(bean.getList().getBusiness_hours());
            if(CheckUtil.isNotEmpty(bean.getList().getUrl())){
                GlideUtil.loadImg(this,bean.getList().getUrl(),mCompanyBusinessLicenseIv,R.mipmap.defaule_image_banner);
                mBusinessLicenseUrl = bean.getList().getUrl();
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick(R.id.company_business_license_iv)
    public void onViewClicked() {
        // Passes whatever URL is held at that moment, which is null if no license image has
        // arrived.
        BrowsePicturesUtil.showPictures(this,mBusinessLicenseUrl);
    }
}
