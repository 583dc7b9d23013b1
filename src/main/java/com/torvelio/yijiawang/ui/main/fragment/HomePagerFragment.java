/*
 * Drives the home screen: a banner of ad images, a news marquee, shortcut tiles and a paged list
 * of decoration cases. requestData makes sure a city and coordinates are stored, running a
 * location lookup first when any is missing, and getHomePageData then sends them, with the user id
 * and paging, to the presenter. The presenter answers through HomePagerSuc or showErrorMsg. On a
 * refresh the banner and marquee are rebuilt only when their content changed, while case pages are
 * appended to mList, which the adapter displays. onStart and onStop start and stop the banner and
 * marquee animation, and onStart also reloads when the stored city differs from the city label.
 */
package com.torvelio.yijiawang.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.CommonTheEndAdapter;
import com.torvelio.yijiawang.app.ConstantApp;
import com.torvelio.yijiawang.ui.home.DecorationCaseActivity;
import com.torvelio.yijiawang.ui.home.DecorationCaseDetailsActivity;
import com.torvelio.yijiawang.ui.home.DecorationQuotationBudgetActivity;
import com.torvelio.yijiawang.ui.home.LongRentalHousActivity;
import com.torvelio.yijiawang.ui.home.LookingForDecorationActivity;
import com.torvelio.yijiawang.ui.home.MessageActivity;
import com.torvelio.yijiawang.ui.home.NewHousActivity;
import com.torvelio.yijiawang.ui.home.NewsListActivity;
import com.torvelio.yijiawang.ui.home.RefinedDecorationActivity;
import com.torvelio.yijiawang.ui.home.SecondHousActivity;
import com.torvelio.yijiawang.ui.home.SelectCityActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseActivity;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.ui.main.fragment.bean.HomePagerBean;
import com.torvelio.yijiawang.ui.main.fragment.mvp.HomePagerPresenter;
import com.torvelio.yijiawang.ui.main.fragment.mvp.HomePagerView;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.util.CallPhoneUtil;
import com.torvelio.yijiawang.util.LocationSPUtil;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.map.LocationBean;
import com.torvelio.yijiawang.util.map.LocationUtil;
import com.torvelio.yijiawang.widget.XMarqueeView;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.torvelio.yijiawang.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yijiawang.widget.lbanners.transformer.TransitionEffect;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.frg_home_pager)
public class HomePagerFragment extends BaseFragment<HomePagerPresenter> implements HomePagerView {

    @BindView(R.id.frg_home_search_hint_tv)
    TextView mFrgHomeSearchHintTv;
    @BindView(R.id.frg_home_search_reckon_tv)
    TextView mFrgHomeSearchReckonTv;
    @BindView(R.id.frg_home_city_tv)
    TextView mFrgHomeCityTv;
    @BindView(R.id.frg_home_search_layout)
    LinearLayout mFrgHomeSearchLayout;
    @BindView(R.id.frg_home_banner)
    LMBanners mFrgHomeBanner;
    @BindView(R.id.frg_home_design_sketch)
    RoundImageView mFrgHomeDesignSketch;
    @BindView(R.id.frg_home_tender_offer)
    RoundImageView mFrgHomeTenderOffer;
    @BindView(R.id.frg_home_decoration_company)
    RoundImageView mFrgHomeDecorationCompany;
    @BindView(R.id.frg_home_gridlayout)
    LinearLayout mFrgHomeGridlayout;
    @BindView(R.id.frg_home_marqueeView)
    XMarqueeView mFrgHomeMarqueeView;
    @BindView(R.id.frg_home_marqueeView_layout)
    LinearLayout mFrgHomeMarqueeViewLayout;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    @BindView(R.id.frg_home_content_layout)
    LinearLayout mFrgHomeContentLayout;
    @BindView(R.id.frg_home_empty_layout)
    ViewStub mFrgHomeEmptyLayout;
    @BindView(R.id.frg_home_message)
    ImageView mFrgHomeMessage;
    @BindView(R.id.frg_home_customer_service)
    ImageView mFrgHomeCustomerService;
    @BindView(R.id.self_img)
    ImageView self_img;
    @BindView(R.id.frg_home_block_layout)
    LinearLayout mFrgHomeBlockLayout;

    /**
     * Pixel height shared by every case image; it stays 0 until initRv computes it from the screen
     * width.
     */
    private int mItemImageHight = 0;

    @Override
    public HomePagerPresenter initPresenter() {
        return new HomePagerPresenter(this);
    }

    @Override
    public void initView() {
        initRefresh();
        initViewData();

        // Sizes the self-purchase image to the screen width minus 20dp, with a 4:1 ratio; on a
        // 1080px screen at 3x density that is 1080 - 60 = 1020 wide and 1020 / 4 = 255 high.
        LinearLayout.LayoutParams bgParams = (LinearLayout.LayoutParams) self_img.getLayoutParams();
        bgParams.width = DensityUtil.getMobileWidth(getActivity()) - DensityUtil.dp2px(20);
        bgParams.height = bgParams.width / 4;
    }

    @Override
    public void requestData() {
        // A missing city, latitude or longitude forces a location lookup before loading, so the
        // request never goes out without all three stored values.
        if (CheckUtil.isEmpty(LocationSPUtil.getCity())
                || CheckUtil.isEmpty(LocationSPUtil.getLatitude())
                || CheckUtil.isEmpty(LocationSPUtil.getLongitude())) {
            new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
                @Override
                public void onSuccess(LocationBean location) {
                    // Strips the 市 character from the located city name before storing it.
                    LocationSPUtil.setCity(location.getCity().replace("市", ""));
                    LocationSPUtil.setLatitude(location.getLatitude() + "");
                    LocationSPUtil.setLongitude(location.getLongitude() + "");

                    // Falls back to the placeholder label 定位 when no city name was stored.
                    mFrgHomeCityTv.setText(CheckUtil.isNotEmpty(LocationSPUtil.getCity()) ? LocationSPUtil.getCity() : "定位");

                    // Loads only after the new location is saved, because getHomePageData reads
                    // the stored values.
                    getHomePageData();
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.error(msg);
                    // Reports the failure with the current item count, so an earlier loaded list
                    // stays counted.
                    failureAfter(mCommonAdapter.getItemCount());
                }
            });
        } else {
            getHomePageData();
        }
    }

    /**
     * 获取列表数据
     */
    private void getHomePageData() {
        // Capacity 6 matches the six request parameters put below.
        Map<String, String> map = new HashMap<>(6);
        map.put("user_id", UserBiz.getUserId());
        map.put("latitude", LocationSPUtil.getLatitude());
        map.put("longitude", LocationSPUtil.getLongitude());
        map.put("city", LocationSPUtil.getCity());
        // Page and page size are passed as strings, as supplied by the base fragment.
        map.put("page", getPage());
        map.put("pagesize", getPageSize());

        getPresenter().getHomePager(map);
    }

    /**
     * Appends one theEnd marker item when the loaded list looks exhausted, so the adapter can
     * render an end-of-list row.
     */
    private void setTheEndItem() {
        if (CheckUtil.isListNotEmpty(mList)) {
            // A size that is not a multiple of the page size means the last page was short; with
            // page size 10 and 23 items, 23 % 10 = 3, so the marker is added.
            if (mList.size() % Integer.parseInt(getPageSize()) != 0) {
                //列表已更新完毕,防止出现两条theEnd
                if (!"theEnd".equals(mList.get(mList.size() - 1).getStyleMode())) {
                    HomePagerBean.ListBean endBean = new HomePagerBean.ListBean();
                    endBean.setStyleMode("theEnd");
                    mList.add(endBean);
                }
            } else {
                // When the size is an exact multiple, the list is treated as finished only if it
                // is one full page behind the requested page; page 3 with size 10 gives 30, and 20
                // items gives 30 - 20 = 10, which equals the page size.
                int pageCount = Integer.parseInt(getPageSize()) * Integer.parseInt(getPage());
                int netCount = mList.size();
                if ((pageCount - netCount) == Integer.parseInt(getPageSize())) {
                    // The last-item check stops a second marker from being added when this runs
                    // again on the same list.
                    if (!"theEnd".equals(mList.get(mList.size() - 1).getStyleMode())) {
                        HomePagerBean.ListBean endBean = new HomePagerBean.ListBean();
                        endBean.setStyleMode("theEnd");
                        mList.add(endBean);
                    }
                }
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only the server's exact "city not opened" message switches to the empty layout; every
        // other error keeps the content visible.
        if ("该城市未开通".equals(msg)) {
            setEmptyLayoutStatus(true);
        } else {
            setEmptyLayoutStatus(false);
        }
        showToastErr(msg);
        // Tells the base fragment the load failed, passing how many items the adapter still holds.
        failureAfter(mCommonAdapter.getItemCount());
    }

    private void initViewData() {
        // Starts empty so the first response's ad list always compares differently and builds the
        // banner.
        mBannerList = new ArrayList<>();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFrgHomeBlockLayout.getLayoutParams();

        // Sets the block height to (screen width - 25dp) / 2.2; on a 1080px, 3x screen that is
        // (1080 - 75) / 2.2, about 456px.
        params.height = (int) ((DensityUtil.getMobileWidth(getActivity()) - DensityUtil.dp2px(25)) / 2.2f);

        mFrgHomeBlockLayout.setLayoutParams(params);

        // Makes the banner full screen width and half as high, e.g. 1080 by 540.
        mFrgHomeBanner.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.getMobileWidth(getActivity()),
                DensityUtil.getMobileWidth(getActivity()) / 2 * 1));

        // The grid, marquee and list setup run after the banner size is set, because the grid's
        // offset reads the banner height.
        initGridLayout();
        initMarqueeView();
        initRv();
    }

    private List<HomePagerBean.AdBean> mBannerList;

    /**
     * Rebuilds the banner from mBannerList. Each page is an image that, when tapped, opens a
     * picture browser over every banner image, starting at that page's position.
     */
    private void setBanner() {
        mFrgHomeBanner.setAdapter(new LBaseAdapter<HomePagerBean.AdBean>() {
            @Override
            public View getView(LMBanners lBanners, Context context, int position, final HomePagerBean.AdBean data) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImg(getActivity(), data.getContent(), imageView, R.mipmap.default_image);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects the URLs at tap time, so the browser shows the banner list as
                        // it is then.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (int i = 0; i < mBannerList.size(); i++) {
                            imgList.add(mBannerList.get(i).getContent());
                        }
                        BrowsePicturesUtil.showPictures(getActivity(), imgList, position);
                    }
                });
                return imageView;
            }
        }, mBannerList);

        mFrgHomeBanner.setAutoPlay(true);
        mFrgHomeBanner.setVertical(false);
        // The slide animation takes 1500 ms, and setDurtion below sets 3000 ms between pages.
        mFrgHomeBanner.setScrollDurtion(1500);
        mFrgHomeBanner.setCanLoop(true);
        mFrgHomeBanner.setHoriZontalTransitionEffect(TransitionEffect.Default);
        mFrgHomeBanner.setDurtion(3000);
        mFrgHomeBanner.showIndicatorLayout();
        mFrgHomeBanner.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_MID);
        mFrgHomeBanner.setSelectIndicatorRes(R.drawable.page_indicator_select);
        mFrgHomeBanner.setUnSelectUnIndicatorRes(R.drawable.page_indicator_unselect);
    }

    /**
     * Places the shortcut grid so its top overlaps the bottom of the banner, once the grid has
     * been laid out and has a width.
     */
    private void initGridLayout() {
        mFrgHomeGridlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the margin change below does not re-trigger this
                // listener on the next layout pass.
                mFrgHomeGridlayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The overlap height is width / 2.87 / 5.6; a 1000px grid gives 1000 / 2.87 / 5.6,
                // about 62px.
                int mHight = (int) (mFrgHomeGridlayout.getWidth() / 2.87f / 5.6f);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFrgHomeGridlayout.getLayoutParams();
                // A top margin of banner height minus the overlap pulls the grid up over the
                // banner's bottom edge.
                params.setMargins(0, mFrgHomeBanner.getHeight() - mHight, 0, 0);
                mFrgHomeGridlayout.setLayoutParams(params);

                // Lifts the banner indicator by the same overlap, converted to dp, so the grid
                // does not cover it.
                mFrgHomeBanner.setIndicatorBottomPadding(DensityUtil.px2dp(mHight));
            }
        });
    }

    private List<String> mMarqueeList;

    /**
     * Prepares the news marquee with an empty title list; titles arrive later through setData in
     * HomePagerSuc, and tapping any item opens the news list.
     */
    private void initMarqueeView() {
        mMarqueeList = new ArrayList<>();

        // Clears any previous marquee views and stops flipping before the listener is attached and
        // flipping restarts.
        mFrgHomeMarqueeView.removeAllViews();
        mFrgHomeMarqueeView.stopFlipping();
        mFrgHomeMarqueeView.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                gotoActivity(NewsListActivity.class);
            }
        });
        mFrgHomeMarqueeView.startFlipping();
    }

    private List<HomePagerBean.ListBean> mList;
    private CommonTheEndAdapter<HomePagerBean.ListBean> mCommonAdapter;

    private void initRv() {
        // Case image height is half of the screen width minus 20dp; 1080px at 3x gives (1080 - 60)
        // / 2 = 510.
        mItemImageHight = (DensityUtil.getMobileWidth(getActivity()) - DensityUtil.dp2px(20)) / 2;
        mList = new ArrayList<>();
        // Binds each case item's texts and images, then sets its layout once the image has been
        // laid out.
        mCommonAdapter = new CommonTheEndAdapter<HomePagerBean.ListBean>(getActivity(), mList, R.layout.frg_home_pager_item_case_layout) {
            @Override
            public void convert(ViewHolder holder, HomePagerBean.ListBean item, int position) {
                holder.setText(R.id.frg_home_item_title, item.getTitle());
                holder.setText(R.id.frg_home_item_subtitle, item.getIntroduction());
                holder.setText(R.id.frg_home_item_price, "¥" + item.getDecorate_fare());

                ImageView bgIv = holder.getView(R.id.frg_home_item_img);
                GlideUtil.loadImg(getActivity(), item.getImg(), bgIv, R.mipmap.defaule_image_banner);

                final ImageView avatarIv = holder.getView(R.id.frg_home_item_avatar);
                GlideUtil.loadImg(getActivity(), item.getMerchants_logo(), avatarIv);


                final LinearLayout titleLayout = holder.getView(R.id.frg_home_item_title_layout);

                // Waits for layout because the avatar's own height is needed to centre it on the
                // image's bottom edge.
                bgIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        bgIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);//只回调一次

                        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) bgIv.getLayoutParams();
                        // Every case image gets the same height, whatever the width of its
                        // picture.
                        bgParams.height = mItemImageHight;
                        bgIv.setLayoutParams(bgParams);

                        FrameLayout.LayoutParams avatarParams = (FrameLayout.LayoutParams) avatarIv.getLayoutParams();
                        // Top margin is image height minus half the avatar height, so a 120px
                        // avatar on a 510px image sits at 450px, straddling the edge.
                        avatarParams.setMargins(0, mItemImageHight - avatarIv.getHeight() / 2, DensityUtil.dp2px(10), 0);
                        avatarIv.setLayoutParams(avatarParams);


                        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
                        // The title block starts right below the image.
                        titleParams.setMargins(0, mItemImageHight, 0, 0);
                        titleLayout.setLayoutParams(titleParams);
                    }
                });
            }
        };

        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMPullRefreshView.setAdapter(mCommonAdapter);

        RvUtil.solveNestQuestion(mMPullRefreshView);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // The adapter position is used directly as an index into mList to read the case id
                // passed to the details screen.
                bundle.putString("id", mList.get(position).getId());
                gotoActivity(DecorationCaseDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Switches between the empty layout and the content; hiding never inflates the stub.
     */
    private void setEmptyLayoutStatus(boolean show) {
        if (show) {
            try {
                // Inflating a ViewStub a second time throws, because the stub is no longer
                // attached to a parent; the catch then just makes the already inflated view
                // visible.
                mFrgHomeEmptyLayout.inflate();
            } catch (Exception e) {
                mFrgHomeEmptyLayout.setVisibility(View.VISIBLE);
            } finally {
                // Content is hidden in the finally block, so it disappears whether the stub was
                // inflated or only shown.
                mFrgHomeContentLayout.setVisibility(View.GONE);
            }
        } else {
            mFrgHomeEmptyLayout.setVisibility(View.GONE);
            mFrgHomeContentLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.frg_home_city_tv, R.id.frg_home_search_layout, R.id.frg_home_marqueeView_layout,
            R.id.frg_home_search_reckon_tv, R.id.frg_home_design_sketch, R.id.frg_home_tender_offer,
            R.id.frg_home_decoration_company, R.id.frg_home_grid_new_house, R.id.frg_home_grid_long_house,
            R.id.frg_home_grid_second_house, R.id.frg_home_grid_renovation, R.id.frg_home_message,
            R.id.frg_home_customer_service,R.id.self_img})
    public void onViewClicked(View view) {
        Bundle mBundle;
        switch (view.getId()) {
            // Search, budget detail and tender offer all open the same quotation and budget
            // screen.
            case R.id.frg_home_search_layout: //房子搜索
            case R.id.frg_home_search_reckon_tv://预算详情。
            case R.id.frg_home_tender_offer://招标报价
                gotoActivity(DecorationQuotationBudgetActivity.class);
                break;
            case R.id.self_img:
                gotoActivity(SelfPurchaseActivity.class);
                break;
            case R.id.frg_home_design_sketch://设计稿
                mBundle = new Bundle();
                mBundle.putBoolean("all", true);
                gotoActivity(DecorationCaseActivity.class, mBundle);
                break;
            case R.id.frg_home_decoration_company:
                mBundle = new Bundle();
                mBundle.putInt("type", 0);
                gotoActivity(RefinedDecorationActivity.class, mBundle);
                break;
            case R.id.frg_home_customer_service:
                // Dials the number saved from the last successful home response, held in
                // ConstantApp.CustomerServiceTel.
                CallPhoneUtil.call(getActivity(), ConstantApp.CustomerServiceTel);
                break;
            case R.id.frg_home_city_tv:// 定位
                gotoActivity(SelectCityActivity.class);
                break;
            case R.id.frg_home_marqueeView_layout:// 跳转全部
                gotoActivity(NewsListActivity.class);
                break;
            case R.id.frg_home_grid_new_house:// 新房
                gotoActivity(NewHousActivity.class);
                break;
            case R.id.frg_home_grid_long_house:// 长租房
                gotoActivity(LongRentalHousActivity.class);
                break;
            case R.id.frg_home_grid_second_house:// 二手房
                gotoActivity(SecondHousActivity.class);
                break;
            case R.id.frg_home_grid_renovation:// 找装修
                gotoActivity(LookingForDecorationActivity.class);
                break;
            case R.id.frg_home_message:// 跳转消息页面
                // Messages need a login; logged-out users are sent to the login screen instead.
                if (UserBiz.getLoginState()) {
                    gotoActivity(MessageActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void HomePagerSuc(HomePagerBean bean) {
        // Banner, news, city id and list reset happen only on a refresh; later pages just append
        // cases.
        if (isRefresh()) {
            // Saves the city id returned for the current city.
            SPUtil.put("city_id", bean.getCity_id());
            mList.clear();
            Gson gson = new Gson();
            // Compares the new and current ad lists as JSON to skip rebuilding the banner when
            // nothing changed; a null ad list serializes as null rather than [], so it still
            // triggers a rebuild with no banners.
            if (!gson.toJson(bean.getAd()).equals(gson.toJson(mBannerList))) {
                mBannerList.clear();

                if (CheckUtil.isListNotEmpty(bean.getAd())) {
                    mBannerList.addAll(bean.getAd());
                }
                setBanner();
            }

            List<String> newNewsList = new ArrayList<>();
            // Collects only news titles, which is all the marquee displays.
            for (HomePagerBean.NewsBean newsBean : bean.getNews()) {
                newNewsList.add(newsBean.getTitle());
            }
            // The marquee is reset only when the title list differs from the one shown.
            if (!gson.toJson(newNewsList).equals(gson.toJson(mMarqueeList))) {
                mMarqueeList.clear();
                mMarqueeList.addAll(newNewsList);
                mFrgHomeMarqueeView.setData(mMarqueeList);
            }
        }

        // A non-empty page hides the empty layout, appends its cases and adds the end marker when
        // the list looks exhausted.
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            setEmptyLayoutStatus(false);
            mList.addAll(bean.getList());
            setTheEndItem();
        } else {
            // An empty first page shows the empty layout; an empty later page keeps the content
            // already loaded.
            if ("1".equals(getPage())) {
                setEmptyLayoutStatus(true);
            } else {
                setEmptyLayoutStatus(false);
            }
        }

        mCommonAdapter.notifyDataSetChanged();
        // The item count passed here includes any end marker.
        successAfter(mCommonAdapter.getItemCount());

        // Any positive unread count switches the message icon to its unread variant.
        if (bean.getNew_message() > 0) {
            mFrgHomeMessage.setImageResource(R.mipmap.home_top_message_have);
        } else {
            mFrgHomeMessage.setImageResource(R.mipmap.home_top_message);
        }

        // Keeps the customer service number both in the static constant used by the call button
        // and in shared preferences.
        ConstantApp.CustomerServiceTel = bean.getTel();
        SPUtil.put("CustomerServiceTel", ConstantApp.CustomerServiceTel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the banner timer and marquee stopped in onStop.
        mFrgHomeBanner.startImageTimerTask();
        mFrgHomeMarqueeView.startFlipping();

        // Reloads when the label no longer matches the stored city, for example after the stored
        // city changes while this screen is stopped; the check must come before the label is
        // updated below.
        if (!mFrgHomeCityTv.getText().toString().equals(LocationSPUtil.getCity())) {
            requestData();
        }
        mFrgHomeCityTv.setText(CheckUtil.isNotEmpty(LocationSPUtil.getCity()) ? LocationSPUtil.getCity() : "定位");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner timer and marquee flipping while the screen is not visible.
        mFrgHomeBanner.stopImageTimerTask();
        mFrgHomeMarqueeView.stopFlipping();
    }
}
