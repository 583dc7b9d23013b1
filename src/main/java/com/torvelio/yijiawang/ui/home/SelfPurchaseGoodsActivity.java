/*
 * Shows a self-purchase goods detail screen: a square image banner, seller info and a web view of
 * the goods description, under a title bar that fades in as the page scrolls. initView reads the
 * isInSeller and goods_id extras, sizes the banner and installs the scroll listener. requestData
 * then asks the presenter for details by goods_id. SelfPurchaseGoodsSuc fills mBannerList, builds
 * the banner and stores mStoreId, which the seller button needs before it can open the seller
 * page. onStart and onStop start and stop the banner's timer.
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

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseGoodsBean;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseGoodsPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseGoodsView;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.torvelio.yijiawang.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yijiawang.widget.lbanners.transformer.TransitionEffect;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.ad.NoAdWebViewClient;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.widget.CircleImageView;
import com.yang.base.widget.CustomWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自购商品详情页
 */
@BindLayoutRes(R.layout.act_self_purchase_goods)
public class SelfPurchaseGoodsActivity extends BaseActivity<SelfPurchaseGoodsPresenter> implements SelfPurchaseGoodsView {

    @BindView(R.id.goods_details_back_ibtn)
    ImageButton mBackIbtn;
    @BindView(R.id.goods_details_title_tv)
    TextView mTitleTv;
    @BindView(R.id.goods_details_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.goods_details_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.goods_details_banner)
    LMBanners mBanner;
    @BindView(R.id.goods_details_indocator_tv)
    TextView mIndocatorTv;
    @BindView(R.id.goods_details_avatar_iv)
    CircleImageView mSellerAvatarImg;
    @BindView(R.id.goods_details_name_tv)
    TextView mSellerNameTv;
    @BindView(R.id.goods_details_address_tv)
    TextView mSellerAddressTv;
    @BindView(R.id.goods_details_webview)
    CustomWebView mWebView;

    /**
     * Scroll distance over which the title bar fades from clear to opaque; it stays 0 until both
     * layout listeners in setScrollListener have run.
     */
    private float mScrollHight = 0f;
    private int mTitleBarHight = 0;
    /**
     * Image URLs shared by the banner adapter and the picture browser; created empty in initBanner
     * and filled only by SelfPurchaseGoodsSuc.
     */
    private List<String> mBannerList;
    String goods_id;
    /**
     * Store id from the loaded details; it stays null until SelfPurchaseGoodsSuc runs, and the
     * seller button checks for that.
     */
    private String mStoreId;
    String[] images = new String[]{
            "http://img.zcool.cn/community/0104c8599b9b1aa8012156035eed82.jpg@1280w_1l_2o_100sh.jpg",
            "http://img4.imgtn.bdimg.com/it/u=4101158931,2625777113&fm=11&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=2099920946,856951600&fm=11&gp=0.jpg"};
    /**
     * Read from the isInSeller extra and false when there are no extras; it decides whether the
     * seller button opens the seller page or just closes this screen.
     */
    boolean isInSeller;
    private int mBannerWidth = 0;
    private int mBannerHight = 0;

    @Override
    public SelfPurchaseGoodsPresenter initPresenter() {
        return new SelfPurchaseGoodsPresenter(this);
    }

    @Override
    public void initView() {

        // Extras may be missing, which leaves goods_id null and isInSeller false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isInSeller = bundle.getBoolean("isInSeller");
            goods_id = bundle.getString("goods_id");
        }
        initBanner();
        setScrollListener();
    }

    private void initBanner() {
        mBannerList = new ArrayList<>();
        //banner 宽高
        mBannerWidth = DensityUtil.getMobileWidth(this);
        // Height equals width, so the banner is a full-width square, e.g. 1080 by 1080 pixels.
        mBannerHight = mBannerWidth;
        mBanner.setLayoutParams(new FrameLayout.LayoutParams(mBannerWidth, mBannerHight));

    }

    private void setBanner() {

        // Each page is a centre-cropped image loaded from its URL, with a placeholder. Tapping it
        // opens the whole list at that page's position.
        mBanner.setAdapter(new LBaseAdapter<String>() {
            @Override
            public View getView(LMBanners banners, Context context, final int position, String data) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImg(SelfPurchaseGoodsActivity.this, data, imageView, R.mipmap.default_image);
                //图片点击事件
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BrowsePicturesUtil.showPictures(SelfPurchaseGoodsActivity.this, mBannerList, position);
                    }
                });
                return imageView;
            }
        }, mBannerList);
        mBanner.setAutoPlay(true);
        //设置为true为垂直 否则为水平
        mBanner.setVertical(false);
        // 滚动动画时长1500毫秒
        mBanner.setScrollDurtion(1500);
        // 设置是否循环播放
        mBanner.setCanLoop(true);
        // 动画效果
        mBanner.setHoriZontalTransitionEffect(TransitionEffect.Default);
        // 3000毫秒轮播一次
        mBanner.setDurtion(3000);
        // 隐藏指示器
        mBanner.hideIndicatorLayout();
        mBanner.setOnLMBannersOnPageChange(new LMBanners.LMBannersOnPageChange() {
            @Override
            public void onLMBannersPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The indicator is 1-based, so page index 0 of 3 images shows 1/3.
            @Override
            public void onLMBannersPageSelected(int position) {
                //自定义指示器
                mIndocatorTv.setText(String.format("%s/%s", position + 1, mBannerList.size()));
            }

            @Override
            public void onLMBannersPageScrollStateChanged(int state) {

            }
        });

    }

    //设置滚动渐变
    private void setScrollListener() {
        //初始背景色：透明
        mTitleLayout.setBackgroundColor(Color.argb(0, 255,255, 255));
        //初始字色：透明
        mTitleTv.setAlpha(0.f);
        // The title bar's height is known only after layout, so it is read in a one-shot listener.
        // The banner height is read in a second listener nested inside it, so mTitleBarHight is
        // already set when the distance is computed.
        mTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTitleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mTitleBarHight = mTitleLayout.getHeight();
                //获取到高度后再执行下一步操作
                mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener stops the value being recomputed on later layouts.
                        // For example, a 1080 banner and a 150 title bar give a fade distance of
                        // 930.
                        mBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //获取最大滑动距离(轮播图高度-标题栏)
                        mScrollHight = mBanner.getHeight() - mTitleBarHight;
                    }
                });
            }
        });

        mScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // Per-listener state; count records whether the fully opaque state has already been
            // applied past the fade distance.
            int alpha = 0;
            int count = 0;
            float scale = 0.0f;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                //1、Y轴滚动距离<=最大滑动距离
                if (scrollY <= mScrollHight) {
                    // Resetting count lets the opaque state be applied again the next time the
                    // scroll passes the fade distance.
                    count = 0;

                    // Fraction of the fade scrolled so far. For example, scrollY 465 of 930 gives
                    // 0.5 and alpha 127; the clamp keeps the fraction at most 1.
                    scale = scrollY / mScrollHight;
                    if (scale > 1.f)
                        scale = 1.f;

                    alpha = (int) (scale * 255);

                    //标题栏按比例渐变为白色
                    mTitleLayout.setBackgroundColor(Color.argb(alpha, 255,255, 255));
                    mTitleTv.setAlpha(scale);
                    // In the first half of the fade the first back icon fades out (255 - alpha);
                    // past the midpoint back_black fades in. At scrollY 465 of 930 the first icon
                    // is drawn at 128.
                    if (scrollY <= mScrollHight / 2f) {
                        mBackIbtn.setImageResource(R.mipmap.decorate_incon_return);
                        mBackIbtn.setImageAlpha(255 - alpha);
                    } else {
                        mBackIbtn.setImageResource(R.mipmap.back_black);
                        mBackIbtn.setImageAlpha(alpha);
                    }
                }
                //2、Y轴滚动距离>最大滑动距离,只执行一次，节约性能
                else if (count == 0) {
                    // Past the fade distance the bar, title and back_black icon are made fully
                    // opaque once. Later scroll events skip this until count is reset.
                    count = 1;
                    mBackIbtn.setImageResource(R.mipmap.back_black);
                    mBackIbtn.setImageAlpha(255);
                    //turn to 白色
                    mTitleLayout.setBackgroundColor(Color.argb(255, 255,255, 255));
                    mTitleTv.setAlpha(1f);
                }
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Restarts the banner's auto-play timer that onStop stopped.
        mBanner.startImageTimerTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the timer while the screen is hidden halts auto-play; onStart restarts it.
        mBanner.stopImageTimerTask();
    }

    @Override
    public void requestData() {
        // goods_id may be null when no extras were passed. The result comes back through the
        // SelfPurchaseGoodsView callbacks below.
        getPresenter().getSelfPurchaseGoodsDetails(goods_id);
    }

    @OnClick({R.id.goods_details_back_ibtn, R.id.goods_details_back_main_ibtn, R.id.goods_details_in_seller_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_details_back_ibtn:
                finish();
                break;
            case R.id.goods_details_back_main_ibtn:
                // Navigates back to MainActivity through ActivityLifecycleManage instead of just
                // closing this screen.
                ActivityLifecycleManage.getInstance().returnToActivity(MainActivity.class);
                break;
            case R.id.goods_details_in_seller_tv:
                // In seller mode the seller page needs the store id, so a tap before the details
                // have loaded only shows a toast. When not in seller mode the tap just closes this
                // screen.
                if (isInSeller) {
                    if (CheckUtil.isEmpty(mStoreId)) {
                        showToast("获取商品信息失败,请重新进入");
                        return;
                    }
                    Bundle bundles = new Bundle();
                    bundles.putString("store_id", mStoreId);
                    gotoActivity(SelfPurchaseSellerDetailsActivity.class, bundles);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void SelfPurchaseGoodsSuc(SelfPurchaseGoodsBean bean) {
        // The banner is built only when the goods have images. Their URLs are appended to
        // mBannerList, which the adapter and the picture browser share.
        SelfPurchaseGoodsBean.ListBean infoBean = bean.getList();
        SelfPurchaseGoodsBean.StoreBean storeBean = bean.getStore();
        if (CheckUtil.isListNotEmpty(infoBean.getImages())) {
            for (int i = 0; i < infoBean.getImages().size(); i++) {
                mBannerList.add(infoBean.getImages().get(i).getImage_url());
            }
            setBanner();
        }
        GlideUtil.loadImg(this, storeBean.getLogo(), mSellerAvatarImg, R.mipmap.information_head);
        mSellerNameTv.setText(storeBean.getName());
        mSellerAddressTv.setText(storeBean.getAddress());
        mTitleTv.setText("商品详情");
        mWebView.setJsEnabled(true);
        mWebView.loadUrl(infoBean.getInfo_url());
        mWebView.setWebViewClient(new NoAdWebViewClient(SelfPurchaseGoodsActivity.this, "http://shop.example/"));
        // The store id is set last; from then on the seller button can open the seller page.
        mStoreId = storeBean.getId();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }
}
