/*
 * Shows one store's page: a full-width image banner, the store's logo, name, address and opening
 * hours, and a two-column grid of its goods. The title bar fades in as the page scrolls past the
 * banner. initView reads the store id from the launching extras, then sets up the banner size, the
 * scroll fade and the grid. requestData sends that id and the current page to the presenter, which
 * calls back SelfPurchaseSellerDetailsSuc or showErrorMsg. The success callback fills the header,
 * keeps the store's coordinates for the navigation dialog, and replaces or extends mList, which
 * the adapter and the item click handler share.
 */
package com.torvelio.yijiawang.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSellerDetailsBean;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseSellerDetailsPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseSellerDetailsView;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.util.NavigationUtil;
import com.torvelio.yijiawang.util.SpanBuilder;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.torvelio.yijiawang.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yijiawang.widget.lbanners.transformer.TransitionEffect;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类的用途：
 *     自购-----商家详情--------
 */
@BindLayoutRes(R.layout.act_self_purchase_seller_details)
public class SelfPurchaseSellerDetailsActivity extends BaseActivity<SelfPurchaseSellerDetailsPresenter>
        implements SelfPurchaseSellerDetailsView {

    @BindView(R.id.seller_details_back_ibtn)
    ImageButton mBackIbtn;
    @BindView(R.id.seller_details_title_tv)
    TextView mTitleTv;
    @BindView(R.id.seller_details_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.seller_details_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.seller_details_banner)
    LMBanners mBanner;
    @BindView(R.id.seller_details_indocator_tv)
    TextView mIndocatorTv;
    @BindView(R.id.seller_details_avatar_iv)
    CircleImageView mSellerDetailsAvatarImg;
    @BindView(R.id.seller_details_name_tv)
    TextView mSellerDetailsNameTv;
    @BindView(R.id.seller_details_address_tv)
    TextView mSellerDetailsAddressTv;
    @BindView(R.id.seller_details_business_time_tv)
    TextView mSellerDetailsBusinessTimeTv;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;

    /**
     * Adapter for the goods grid. It is built over mList, so changes to mList appear after
     * notifyDataSetChanged.
     */
    private CommonAdapter<SelfPurchaseSellerDetailsBean.ListBean> mCommonAdapter;
    private GridDivider mGridDivider;
    private List<SelfPurchaseSellerDetailsBean.ListBean> mList;

    /**
     * Side length in pixels of each square goods image, computed once in initRv.
     */
    private int mRvImgSize;

    /**
     * Scroll distance over which the title bar goes from clear to opaque: banner height minus
     * title bar height. It stays 0 until both views have been laid out.
     */
    private float mScrollHight = 0;
    private int mTitleBarHight = 0;
    /**
     * Store id from the launching extras, or null when none were passed; it is sent with every
     * request and passed on to the store info screen.
     */
    String store_id;
    /**
     * 店铺经度
     */
    private String endLongitude;
    /**
     * 店铺纬度
     */
    private String endLatitude;
    /**
     * 店铺地址
     */
    private String endAddress;

    private String mId;


    @Override
    public SelfPurchaseSellerDetailsPresenter initPresenter() {
        return new SelfPurchaseSellerDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // When extras are absent, store_id stays null and the request map carries a null value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            store_id = bundle.getString("store_id");
        }
        initRefresh();
        initBanner();
        setScrollListener();
        initRv();
    }


    String[] images = new String[]{"http://img.zcool.cn/community/0104c8599b9b1aa8012156035eed82.jpg@1280w_1l_2o_100sh.jpg",
            "http://img4.imgtn.bdimg.com/it/u=4101158931,2625777113&fm=11&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=2099920946,856951600&fm=11&gp=0.jpg"};

    private int mBannerWidth = 0;
    private int mBannerHight = 0;

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        mBannerWidth = DensityUtil.getMobileWidth(this);
        // The banner is half as tall as it is wide; for example, a 1080px-wide screen gives 1080
        // by 540.
        mBannerHight = mBannerWidth / 2 * 1;
        mBanner.setLayoutParams(new FrameLayout.LayoutParams(mBannerWidth, mBannerHight));

    }

    /**
     * Each page is a new ImageView that loads its URL with a placeholder; a tap opens the whole
     * list in the picture browser at that page. The banner auto-plays in a loop every 3000 ms with
     * a 1500 ms slide, and mIndocatorTv replaces the built-in indicator.
     */
    private void setBanner(final List<String> mBannerList) {
        mBanner.setAdapter(new LBaseAdapter<String>() {
            @Override
            public View getView(LMBanners lBanners, Context context, final int position, final String data) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImg(SelfPurchaseSellerDetailsActivity.this, data, imageView, R.mipmap.default_image);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BrowsePicturesUtil.showPictures(SelfPurchaseSellerDetailsActivity.this, mBannerList, position);

                    }
                });
                return imageView;
            }
        }, mBannerList);
        mBanner.setAutoPlay(true);
        mBanner.setVertical(false);
        mBanner.setScrollDurtion(1500);
        mBanner.setCanLoop(true);
        mBanner.setHoriZontalTransitionEffect(TransitionEffect.Default);
        mBanner.setDurtion(3000);
        mBanner.hideIndicatorLayout();
        mBanner.setOnLMBannersOnPageChange(new LMBanners.LMBannersOnPageChange() {
            @Override
            public void onLMBannersPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onLMBannersPageSelected(int position) {
                // Shows a 1-based counter, so the first of three images reads "1/3".
                mIndocatorTv.setText(String.format("%s/%s", (position + 1), mBannerList.size()));
            }

            @Override
            public void onLMBannersPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置滚动隐藏
     */
    private void setScrollListener() {

        // The title bar starts fully transparent with an invisible title, which matches scale 0 in
        // the scroll listener.
        mTitleLayout.setBackgroundColor(Color.argb(0, 0xFF, 0xFF, 0xFF));
        mTitleTv.setAlpha(0);
        // The banner is measured only after the title bar has a height, because mScrollHight
        // subtracts it. Each listener removes itself so that the values are read once.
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

        mScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //滚动透明度
            int alpha = 0;
            //是否已滚动超出轮播图范围
            int count = 0;
            float scale = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Inside the fade range, alpha grows in proportion to the scroll: with
                // mScrollHight 400 and scrollY 100, scale is 0.25 and alpha is 63.
                if (scrollY <= mScrollHight) {
                    count = 0;
                    scale = (float) scrollY / mScrollHight;
                    // Clamping keeps alpha within 0..255 and title alpha within 0..1.
                    if (scale > 1) {
                        scale = 1;
                    }
                    alpha = (int) (255 * scale);
                    //设置标题栏背景和文字透明度
                    mTitleLayout.setBackgroundColor(Color.argb(alpha, 0xFF, 0xFF, 0xFF));
                    mTitleTv.setAlpha(scale);
                    //刚开始的scrollY值小于scrollHight一半，不显示背景图值设置透明度
                    if (scrollY <= (float) mScrollHight / 2) {
                        // In the first half the light back icon fades out as 255 minus alpha; past
                        // the halfway point the dark icon fades in with alpha, so the two icons
                        // swap near the middle.
                        mBackIbtn.setImageResource(R.mipmap.decorate_incon_return);
                        mBackIbtn.setImageAlpha(255 - alpha);
                    } else {
                        mBackIbtn.setImageResource(R.mipmap.back_black);
                        mBackIbtn.setImageAlpha(alpha);
                    }
                } else {
                    // count latches at 1 so the opaque state is applied once instead of on every
                    // scroll event past the banner; it resets to 0 as soon as scrolling returns
                    // into the range.
                    if (count == 0) {
                        count = 1;
                        mBackIbtn.setImageResource(R.mipmap.back_black);
                        mBackIbtn.setImageAlpha(255);
                        //设置标题栏背景和文字透明度
                        mTitleLayout.setBackgroundColor(Color.argb(255, 0xFF, 0xFF, 0xFF));
                        mTitleTv.setAlpha(1);
                    }
                }

            }


        });

    }

    /**
     * 商品列表展示
     */
    private void initRv() {
        // Two columns share the screen width less 30dp of spacing; a 1080px screen at density 3
        // gives (1080 - 90) / 2 = 495px per image.
        mRvImgSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(30)) / 2;

        mGridDivider = new GridDivider(10);
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<SelfPurchaseSellerDetailsBean.ListBean>(this, mList, R.layout.act_self_purchase_item) {
            @Override
            public void convert(ViewHolder holder, SelfPurchaseSellerDetailsBean.ListBean item, int position) {
                ImageView imageView = holder.getView(R.id.self_purchase_item_img);
                holder.loadImage(SelfPurchaseSellerDetailsActivity.this, item.getOriginal_img(), imageView);
                // Each bind forces the image to a square of mRvImgSize, whatever the layout file
                // declares.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(mRvImgSize, mRvImgSize));
                holder.setText(R.id.self_purchase_item_title, item.getGoods_name());
                //设置价格
                String[] shopPriceArray = item.getShop_price().split("\\.");
                if (shopPriceArray != null) {
                    holder.setText(R.id.self_purchase_item_price, new SpanBuilder().append("¥").setProportion(0.7f).append(shopPriceArray[0] + ".").append(shopPriceArray[1]).setProportion(0.7f).create());
                }
                holder.setText(R.id.self_purchase_item_original_price, "¥ " + item.getMarket_price());

            }
        };
        mMPullRefreshView.addItemDecoration(mGridDivider);
        mMPullRefreshView.setLayoutManager(new GridLayoutManager(this, 2));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        //解决嵌套滑动
        RvUtil.solveNestQuestion(mMPullRefreshView);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, final int position) {
                // position indexes mList, the same list the adapter renders, so the tapped item's
                // id is the one opened.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isInSeller", false);//是否从商家进入
                bundle.putString("goods_id", mList.get(position).getId());
                gotoActivity(SelfPurchaseGoodsActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("store_id", store_id);
        map.put("page", getPage());
        getPresenter().getSelfPurchaseSellerDetails(map);

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's timer task when the activity is no longer visible.
        mBanner.stopImageTimerTask();
    }


    @OnClick({R.id.seller_details_address_layout, R.id.seller_details_business_time_layout, R.id.seller_details_back_ibtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seller_details_address_layout:
                // Longitude is set only by a successful load, so until then the tap shows a
                // message instead of the navigation dialog.
                if (CheckUtil.isEmpty(endLongitude)) {
                    showToast("获取商家信息失败,请刷新或重新进入");
                    break;
                }
                NavigationUtil.showNavDialog(this, endLongitude, endLatitude, endAddress);
                break;
            case R.id.seller_details_business_time_layout:
                Bundle bundle=new Bundle();
                // The store info screen receives store_id under the key "id".
                bundle.putString("id",store_id);
                gotoActivity(SelfPuchaseSellerInfoActivity.class,bundle);
                break;
            case R.id.seller_details_back_ibtn:
                finish();
                break;
        }
    }

    @Override
    public void SelfPurchaseSellerDetailsSuc(SelfPurchaseSellerDetailsBean bean) {
        SelfPurchaseSellerDetailsBean.StoreBean storeBean = bean.getStore();
        // The banner is set only when the store has images; otherwise it keeps whatever it showed
        // before.
        if (CheckUtil.isListNotEmpty(storeBean.getImages())) {
            setBanner(storeBean.getImages());
        }

        GlideUtil.loadImg(this, storeBean.getLogo(), mSellerDetailsAvatarImg, R.mipmap.information_head);
        mSellerDetailsNameTv.setText(storeBean.getName());
        mSellerDetailsAddressTv.setText(storeBean.getAddress());
        // Empty opening hours show a fixed placeholder text.
        if (CheckUtil.isEmpty(storeBean.getBusiness_hours())) {
            mSellerDetailsBusinessTimeTv.setText("无");
        } else {

            mSellerDetailsBusinessTimeTv.setText(storeBean.getBusiness_hours());
        }
        // These values are kept for the address tap in onViewClicked.
        endLongitude=storeBean.getLongitude();
        endLatitude=storeBean.getLatitude();
        endAddress=storeBean.getAddress();
        mId = storeBean.getId();
        // A refresh replaces the list and a later page appends to it; page 1 with 10 items
        // followed by page 2 with 10 items leaves 20 in the grid.
        if (isRefresh()) {
            mList.clear();
        }
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();

        // The base class gets the total number of items now shown after each successful load.
        successAfter(mCommonAdapter.getItemCount());

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // On failure the base class gets the unchanged item count, since mList is not touched
        // here.
        failureAfter(mCommonAdapter.getItemCount());
    }
}
