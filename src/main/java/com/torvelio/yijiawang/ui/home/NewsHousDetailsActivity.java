/*
 * Shows one new-home listing: the id from the launching intent goes to the presenter, and its
 * reply fills a banner, price, sale status, a sales-info list and the collection state. The banner
 * holds an optional video followed by images. Layout listeners measure the banner and the title
 * bar once. After that, scrolling fades the title bar in over the banner's height, and an info
 * card is pulled up to overlap the banner's bottom. mVIlist, isVideo and the two media checkboxes
 * are kept in step by NewsHousDetailsSuc, setSwitch and the checkbox clicks, with the video at
 * page 0 when present. Collecting, sharing, calling, navigation and going back all run from one
 * click handler; collect state lives in mCollect, and sharing waits for share_url from the reply.
 */
package com.torvelio.yijiawang.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.NewsHousDetailsBean;
import com.torvelio.yijiawang.ui.home.mvp.NewsHousDetailsPresenter;
import com.torvelio.yijiawang.ui.home.mvp.NewsHousDetailsView;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.util.CallPhoneUtil;
import com.torvelio.yijiawang.util.NavigationUtil;
import com.torvelio.yijiawang.util.SpanBuilder;
import com.torvelio.yijiawang.util.UmenShareUtils;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.widget.HousDetailsViewPagerAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.act_news_hous_details)
public class NewsHousDetailsActivity extends BaseActivity<NewsHousDetailsPresenter> implements NewsHousDetailsView {
    @BindView(R.id.hous_details_title_tv)                TextView               mTitleTv;
    @BindView(R.id.hous_details_title_layout)            RelativeLayout         mTitleLayout;
    @BindView(R.id.hous_details_back_ibtn)               ImageButton            mBackIbtn;
    @BindView(R.id.hous_details_scrollview)              NestedScrollView       mScrollview;
    @BindView(R.id.hous_detils_viewpager)                ViewPager              housDetilsViewpager;
    @BindView(R.id.hous_details_img_cb)                  CheckBox               ImgCb;
    @BindView(R.id.hous_details_video_cb)                CheckBox               videoCb;
    @BindView(R.id.hous_details_indocator_tv)            TextView               mIndocatorTv;
    @BindView(R.id.hous_details_titile)                  TextView               mHouseTitleTv;
    @BindView(R.id.hous_detail_type_tv)                  TextView               mTypeTv;
    @BindView(R.id.hous_detail_sales_tv)                 TextView               mSalesTv;
    @BindView(R.id.hous_detail_size_type_tv)             TextView               mSizeTypeTv;
    @BindView(R.id.hous_detail_renovation_type_tv)       TextView               mRenovationTypeTv;
    @BindView(R.id.house_details_avg_price_tv)           TextView               mAvgPriceTv;
    @BindView(R.id.hous_details_address_name)            TextView               mAddressNameTv;
    @BindView(R.id.hous_details_basic_rv)                RecyclerView           mBasicRv;
    @BindView(R.id.hous_details_info_layout)             LinearLayout           mInfoLayout;
    @BindView(R.id.hous_details_collection_cbx)          CheckBox               mCollectionCbx;
    @BindView(R.id.select_liner)                         LinearLayout           select_liner;
    /**
     * Holds the contact copied from the reply, but the call button replaces it with the stored
     * customer service number before dialing.
     */
    String mHouseTel;
    /**
     * Rows of the sales-info list, rebuilt on each detail reply and shown through mBasicAdapter,
     * which holds this same list.
     */
    private List<NewsHousDetailsBean.ListBean.SalesInfoBean> mBasicList;
    private CommonAdapter<NewsHousDetailsBean.ListBean.SalesInfoBean> mBasicAdapter;
    private GridDivider     mGridDivider;
    /**
     * Scroll distance over which the title bar fades in; it stays 0 until both the banner and the
     * title bar have been measured.
     */
    private float           mScrollHight         = 0;
    private int             mTitleBarHight       = 0;
    /**
     * Listing id from the intent extras; it stays null when the activity was started without
     * extras and is then sent as null.
     */
    String                  house_id;

    /**
     * Banner sources in page order: the video URL first when there is one, then every image URL.
     */
    List<String>      mVIlist;
    /**
     * True once a reply carries a video; page 0 is then the video page.
     */
    boolean           isVideo    = false;
    private int       mBannerWidth  = 0;
    private int       mBannerHight  = 0;
    /**
     * Whether the listing is collected; it picks add or cancel on the next collection click and
     * changes only from server replies.
     */
    private boolean   mCollect;
    /**
     * Destination for the navigation dialog, copied from the reply; null until the reply arrives.
     */
    String endLongitude, endLatitude, endAddress;
    private UmenShareUtils umenShareUtils;
    private Dialog mShareDialog;
    /**
     * Share link from the reply; while it is empty the share button only shows an error toast.
     */
    String share_url;
    @Override
    public NewsHousDetailsPresenter initPresenter() {
        return new NewsHousDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // Without extras, house_id stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
          house_id=  extras.getString("house_id");
        }
        mTitleTv.setText("详情");

        initBanner();
        initInfoLayout();
        // The title text starts fully transparent here and fades in with scrolling.
        setScrollListener();
        // The indicator is visible only while the image box is checked, so the setChecked calls
        // elsewhere also show or hide it, but only when the state actually changes.
        ImgCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mIndocatorTv.setVisibility(View.VISIBLE);

                }else {
                    mIndocatorTv.setVisibility(View.GONE);
                }
            }
        });
        initBasicRv();
    }
    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", house_id);
        // user_id is added only for a logged-in user, and the reply's collect_status then sets the
        // collection checkbox.
        if (UserBiz.getLoginState()){
            map.put("user_id", UserBiz.getUserId());
        }
        getPresenter().getHouseNewHouseDetails(map);
    }

    /**
     * Sizes the banner before the first layout pass, so the grid listener in initInfoLayout can
     * read the pager's final height. Height is half the width with integer division, so 1080 px
     * wide gives 540 px and 1081 px also gives 540 px.
     */
    private void initBanner() {
        mVIlist = new ArrayList<>();
        mBannerWidth = DensityUtil.getMobileWidth(this);
        mBannerHight = mBannerWidth / 2 * 1;
        housDetilsViewpager.setLayoutParams(new FrameLayout
                .LayoutParams(mBannerWidth, mBannerHight));
    }

    private void initInfoLayout() {
        //设置宫格图标间距比例
        mInfoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the margins are applied once; setting layout params causes
                // another layout pass that would otherwise call this again.
                mInfoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Overlap of the card onto the banner, a fixed fraction of the card width: 1000 px
                // gives 1000 / 2.87 / 5.6 ≈ 62.2, truncated to 62.
                int mHight = (int) (mInfoLayout.getWidth() / 2.87f / 5.6f);//自定义控件的y轴距离

                // The cast requires select_liner's parent to be a FrameLayout.
                FrameLayout.LayoutParams parames = (FrameLayout.LayoutParams) select_liner.getLayoutParams();
                // Gives 10 dp side margins and a bottom margin equal to the overlap.
                parames.setMargins(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), mHight);
                select_liner.setLayoutParams(parames);


                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mInfoLayout.getLayoutParams();

                // The top margin is the banner height minus the overlap, so the card starts mHight
                // px inside the banner, e.g. 500 − 62 = 438.
                params.setMargins(0, housDetilsViewpager.getHeight() - mHight, 0, 0);
                mInfoLayout.setLayoutParams(params);
            }
        });
    }


    private void setScrollListener() {
        // The bar starts as fully transparent white with an invisible title, matching scrollY 0.
        mTitleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mTitleTv.setAlpha(0);
        mTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The title bar is measured once, and the banner listener is nested so the banner
                // height is read only after mTitleBarHight is known.
                mTitleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mTitleBarHight = mTitleLayout.getHeight();
                housDetilsViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        housDetilsViewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Example: a 540 px banner and a 140 px title bar give 400 px of fading.
                        mScrollHight = housDetilsViewpager.getHeight() - mTitleBarHight;
                    }
                });
            }
        });
        mScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // These values persist across scroll events in this one listener instance.
            int alpha = 0;
            int count = 0;
            float scale = 0;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Inside the fade range the bar opacity follows the scroll; past it the opaque
                // state is applied once.
                if (scrollY <= mScrollHight) {
                    count = 0;
                    //设置标题栏透明度
                    scale = scrollY / mScrollHight;
                    if (scale > 1) {
                        scale = 1;
                    }
                    alpha = (int) (255 * scale);
                    mTitleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    //设置标题
                    mTitleTv.setAlpha(scale);
                    // In the first half of the range the light back icon fades out at 255 − alpha;
                    // in the second half the dark icon fades in, e.g. scrollY 300 of 400 shows
                    // back_black at alpha 191.
                    if (scrollY <= mScrollHight / 2) {
                        //修改左上角返回按钮图标
                        mBackIbtn.setImageResource(R.mipmap.decorate_incon_return);
                        mBackIbtn.setImageAlpha(255 - alpha);
                    }else {
                        mBackIbtn.setImageResource(R.mipmap.back_black);
                        mBackIbtn.setImageAlpha(alpha);
                    }
                } else if (count == 0) {
                    count = 1;
                    //修改左上角返回按钮图标
                    mBackIbtn.setImageResource(R.mipmap.back_black);
                    mBackIbtn.setImageAlpha(255);
                    mTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    //设置标题
                    mTitleTv.setAlpha(1f);
                }
            }
        });

    }

    private void initBasicRv() {
        mGridDivider = new GridDivider(10.0f);
        mBasicList = new ArrayList<>();
        mBasicAdapter = new CommonAdapter<NewsHousDetailsBean.ListBean.SalesInfoBean>(NewsHousDetailsActivity.this, mBasicList, R.layout.act_hous_details_basics_item) {
            @Override
            public void convert(ViewHolder holder, NewsHousDetailsBean.ListBean.SalesInfoBean item, int position) {
                // Each key gets a full-width colon, and an empty or null value shows 暂无; this is
                // why NewsHousDetailsSuc leaves missing values unset.
                holder.setText(R.id.basics_item_key_tv, item.getKey() + "：");
                if (CheckUtil.isNotEmpty(item.getValue())) {
                    holder.setText(R.id.basics_item_value_tv, item.getValue());
                } else {
                    holder.setText(R.id.basics_item_value_tv, "暂无");
                }
            }
        };
        mBasicRv.addItemDecoration(mGridDivider);
        // One span, so the grid lays the rows out as a single column.
        mBasicRv.setLayoutManager(new GridLayoutManager(this, 1));
        mBasicRv.setAdapter(mBasicAdapter);
        RvUtil.solveNestQuestion(mBasicRv);
    }

    @OnClick({R.id.hous_details_back_ibtn, R.id.hous_details_back_main_ibtn, R.id.hous_detail_more, R.id.hous_details_look_route, R.id.hous_details_collection_layout,R.id.hous_detail_phone_layout, R.id.hous_details_share_layout, R.id.hous_details_img_cb, R.id.hous_details_video_cb})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.hous_details_share_layout:
                // Only NewsHousDetailsSuc sets share_url, so sharing is refused until the detail
                // reply has arrived.
                if (CheckUtil.isEmpty(share_url)) {
                    showToast("获取分享数据失败,请重新进入");
                } else {
                    initShareDialog();
                }
                break;
            //房源基本信息
            case R.id.hous_detail_more:
                bundle = new Bundle();
                bundle.putString("house_id", house_id);

                gotoActivity(NewsHousPropertiesInfoActivity.class, bundle);
                break;
            case R.id.hous_detail_phone_layout:
                // Dials the number saved under CustomerServiceTel, with an empty string as the
                // fallback, and overwrites the contact copied from the reply.
                mHouseTel = (String) SPUtil.get("CustomerServiceTel", "");
                CallPhoneUtil.call(NewsHousDetailsActivity.this,mHouseTel);
                break;

            //返回上一界面
            case R.id.hous_details_back_ibtn:
                finish();
                break;
            //返回首页
            case R.id.hous_details_back_main_ibtn:
                // Returns to MainActivity through the lifecycle manager instead of finishing only
                // this screen.
                ActivityLifecycleManage.getInstance().returnToActivity(MainActivity.class);
                break;
            case R.id.hous_details_collection_layout:
                if (UserBiz.getLoginState()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserBiz.getUserId());
                    map.put("all_id", house_id);
                    // Add and cancel both send the same fixed type 4 together with all_id.
                    map.put("type", "4");
                    // mCollect mirrors the last confirmed state, so each click toggles it; the
                    // checkbox itself changes only in the success callbacks.
                    if (mCollect) {
                        getPresenter().cancelCollection(map);
                    } else {
                        getPresenter().addCollection(map);
                    }
                } else {
                    // When not logged in, the login screen opens instead of a request being sent.
                    gotoActivity(LoginActivity.class);
                }
                break;


           //导航
            case R.id.hous_details_look_route:
                // Coordinates and address are still null if the reply has not arrived yet.
                NavigationUtil.showNavDialog(this, endLongitude, endLatitude, endAddress);
                break;
            // A CheckBox toggles itself before this runs, so both branches restore the intended
            // state. On page 0, moving to page 1 lets setSwitch fix the boxes; on any other page
            // the image box is forced back on.
            case R.id.hous_details_img_cb:
                Log.e("img+Clicked+Current", ": "+housDetilsViewpager.getCurrentItem());
                if (housDetilsViewpager.getCurrentItem() == 0) {

                    housDetilsViewpager.setCurrentItem(1);
                } else {
                    videoCb.setChecked(false);
                    ImgCb.setChecked(true);
                }
                break;
            // Mirror of the image case: on page 0 the video box is forced back on; otherwise
            // paging to 0 lets setSwitch update both boxes.
            case R.id.hous_details_video_cb:
                Log.e("video+Clicked+Current", ": "+housDetilsViewpager.getCurrentItem());
                if (housDetilsViewpager.getCurrentItem() == 0) {
                    videoCb.setChecked(true);
                    ImgCb.setChecked(false);
                } else {
                    housDetilsViewpager.setCurrentItem(0);
                }

                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player so that no video keeps playing while the screen is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first, for example to leave fullscreen, and the activity closes
        // only when Jzvd does not consume it.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }
    private void setViewPager(List<String> list) {
        // isVideo is passed along with the list, so the adapter must be created after isVideo is
        // settled for this reply.
        housDetilsViewpager.setAdapter(new HousDetailsViewPagerAdapter(this, list, isVideo));
        // Each call adds another page listener, and every one of them calls setSwitch.
        housDetilsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                setSwitch(position);

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    private void setSwitch(int position) {
            // With a single page nothing changes, and the indicator keeps the 1/N text set by
            // NewsHousDetailsSuc.
            if (mVIlist.size() > 1) {
                if (isVideo) {
                    // Page 0 is the video: resume playback and select the video box.
                    if (position == 0) {
                        Jzvd.goOnPlayOnResume();
                        videoCb.setChecked(true);
                        ImgCb.setChecked(false);
                    } else {
                        // Pausing on leaving page 0 and resuming on return keeps the video playing
                        // only while it is on screen.
                        Jzvd.goOnPlayOnPause();
                        videoCb.setChecked(false);
                        ImgCb.setChecked(true);
                        // Image pages are numbered without the video page: with a video and 3
                        // images (size 4), page 2 shows 2/3.
                        mIndocatorTv.setText(position + "/" + (mVIlist.size()-1));
                    }
                } else {

                    // Without a video, page 0 of 3 images shows 1/3.
                    mIndocatorTv.setText(position + 1 + "/" + mVIlist.size());

                }

            }

    }

    @Override
    public void NewsHousDetailsSuc(NewsHousDetailsBean bean) {
        // Setting share_url here is what enables the share button.
        share_url = bean.getList().getShare_url();
        mHouseTitleTv.setText(bean.getList().getTitle());
        // The list is cleared first so that a repeated reply does not duplicate pages.
        mVIlist.clear();
        //视频为空一定默认展示图片
        if (CheckUtil.isNotEmpty(bean.getList().getVideo())) {
            // Added before the images so the video becomes page 0.
            isVideo = true;
            mVIlist.add(bean.getList().getVideo());
        }

        if (CheckUtil.isListNotEmpty(bean.getList().getImages())) {
            mVIlist.addAll(bean.getList().getImages());
            // The first indicator text counts images only, matching setSwitch's numbering.
            mIndocatorTv.setText("1/" + bean.getList().getImages().size());
            // Both switch boxes are shown only when a video and images both exist. With images
            // only, both stay hidden and the image box is checked, which shows the indicator.
            if (isVideo) {
                videoCb.setChecked(true);
                videoCb.setVisibility(View.VISIBLE);
                ImgCb.setChecked(false);
                ImgCb.setVisibility(View.VISIBLE);
            } else {
                videoCb.setChecked(false);
                videoCb.setVisibility(View.GONE);
                ImgCb.setChecked(true);
                ImgCb.setVisibility(View.GONE);
            }
        } else {
            // With no images, both boxes are unchecked and hidden, which hides the indicator.
            videoCb.setChecked(false);
            videoCb.setVisibility(View.GONE);
            ImgCb.setChecked(false);
            ImgCb.setVisibility(View.GONE);
        }
        setViewPager(mVIlist);
        mTypeTv.setText(bean.getList().getProperty());
        // Status codes: 1 is on sale (green), 3 sold, 4 stopped; any other value, including null,
        // shows waiting. Calling equals on the literal keeps null from throwing.
        if ("4".equals(bean.getList().getStatus())) {
            mSalesTv.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            mSalesTv.setBackgroundResource(R.drawable.common_bg_hous_status_wait_3dp);
            mSalesTv.setText("停售");
        } else if ("1".equals(bean.getList().getStatus())) {
            mSalesTv.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            mSalesTv.setBackgroundResource(R.drawable.common_bg_hous_status_being_3dp);
            mSalesTv.setText("在售");
        } else if ("3".equals(bean.getList().getStatus())) {
            mSalesTv.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            mSalesTv.setBackgroundResource(R.drawable.common_bg_hous_status_wait_3dp);
            mSalesTv.setText("已售");
        } else {
            mSalesTv.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            mSalesTv.setBackgroundResource(R.drawable.common_bg_hous_status_wait_3dp);
            mSalesTv.setText("待售");
        }
        mSizeTypeTv.setText(bean.getList().getHouse_type_info());
        mRenovationTypeTv.setText(bean.getList().getDecora());
        // The price sits between two fixed labels, with setProportion(1.2f) applied after the
        // price is appended.
        mAvgPriceTv.setText(new SpanBuilder().append("均价约：").append(bean.getList().getPrice()).setProportion(1.2f).append("元/㎡").create());
        mAddressNameTv.setText(bean.getList().getAddress());
        endLongitude = bean.getList().getLongitude();
        endLatitude = bean.getList().getLatitude();
        endAddress = bean.getList().getAddress();
        //销售信息
        mBasicList.clear();
        // Four fixed rows; a row whose source is empty keeps a null value, which the adapter
        // renders as 暂无.
        NewsHousDetailsBean.ListBean.SalesInfoBean salesInfoBean1 = new NewsHousDetailsBean.ListBean.SalesInfoBean();
        salesInfoBean1.setKey("楼盘面积");
        if (CheckUtil.isNotEmpty(bean.getList().getAcreage())) {
            // The ㎡ suffix is added only when an area is present, so a missing area shows 暂无
            // rather than a bare ㎡.
            salesInfoBean1.setValue(bean.getList().getAcreage() + "㎡");
        }
        mBasicList.add(salesInfoBean1);
        NewsHousDetailsBean.ListBean.SalesInfoBean salesInfoBean2 = new NewsHousDetailsBean.ListBean.SalesInfoBean();
        salesInfoBean2.setKey("销售状态");
        // Copies the label chosen above, so this row must be built after the status branch.
        salesInfoBean2.setValue(mSalesTv.getText().toString());
        mBasicList.add(salesInfoBean2);
        NewsHousDetailsBean.ListBean.SalesInfoBean salesInfoBean3 = new NewsHousDetailsBean.ListBean.SalesInfoBean();
        salesInfoBean3.setKey("开盘时间");
        if (CheckUtil.isNotEmpty(bean.getList().getOpen_time())) {
            salesInfoBean3.setValue(bean.getList().getOpen_time());
        }
        mBasicList.add(salesInfoBean3);
        NewsHousDetailsBean.ListBean.SalesInfoBean salesInfoBean4 = new NewsHousDetailsBean.ListBean.SalesInfoBean();
        salesInfoBean4.setKey("交房时间");
        if (CheckUtil.isNotEmpty(bean.getList().getHand_time())) {
            salesInfoBean4.setValue(bean.getList().getHand_time());
        }
        mBasicList.add(salesInfoBean4);
        // The adapter holds mBasicList itself, so a notify is enough to redraw the rows.
        mBasicAdapter.notifyDataSetChanged();

        // collect_status 1 means collected; any other value leaves the box unchecked, so the next
        // click adds.
        mCollectionCbx.setChecked(bean.getList().getCollect_status() == 1);
        mCollect = bean.getList().getCollect_status() == 1;
        mHouseTel = bean.getList().getContact();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @Override
    public void AddCollectionSuc(JsonElement bean) {
        // Box and flag change only after the server confirms the add.
        ToastUtil.success("收藏成功");
        mCollectionCbx.setChecked(true);
        mCollect = true;
    }

    @Override
    public void CancelCollectionSuc(JsonElement bean) {
        // Box and flag change only after the server confirms the cancel.
        ToastUtil.success("已取消收藏");
        mCollectionCbx.setChecked(false);
        mCollect = false;
    }
    /**
     * 初始化分享dialog
     */
    private void initShareDialog() {
        // The share utility is created on first use and then reused.
        if (umenShareUtils == null) {
            initShare();
        }

        View view = getLayoutInflater().inflate(R.layout.layout_share, null);
        // A new dialog is built on every share click, and mShareDialog refers to the latest one
        // for the option listeners.
        mShareDialog = new Dialog(this, R.style.ShareDialog);
        mShareDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = mShareDialog.getWindow();
        if (window!=null){
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // Places the window at x 0 and y equal to the display height, full width and wrapped
            // height, then applies the attributes.
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            // 设置窗口宽度为充满全屏
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mShareDialog.onWindowAttributesChanged(wl);
        }
        mShareDialog.setCanceledOnTouchOutside(true);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout home_ll_vx_friend = view.findViewById(R.id.home_ll_vx_friend);
        LinearLayout home_ll_vx_friendCircle = view.findViewById(R.id.home_ll_vx_friendCircle);
        LinearLayout home_ll_qq_friend = view.findViewById(R.id.home_ll_qq_friend);
        LinearLayout home_ll_qq_zone = view.findViewById(R.id.home_ll_qq_zone);

        // Each option shares to its own platform and then dismisses the dialog.
        home_ll_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QQ);
                mShareDialog.dismiss();
            }
        });

        home_ll_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QZONE);
                mShareDialog.dismiss();
            }
        });

        home_ll_vx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN);
                mShareDialog.dismiss();
            }
        });

        home_ll_vx_friendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                mShareDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });

        mShareDialog.show();
    }

    private void initShare() {
        umenShareUtils = new UmenShareUtils(this);
        // All share callbacks are empty, so start, success, error and cancel give the user no
        // feedback.
        umenShareUtils.setOnShareListener(new UmenShareUtils.OnShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });

    }
    private void shareTo(SHARE_MEDIA share_media) {
        // Shares the launcher icon, the fixed text 示例房产, the title shown on screen and share_url.
        // umenShareUtils is already set because initShareDialog creates it before any option can
        // be tapped.
        umenShareUtils.shareWithLocalImage(share_media, R.mipmap.ic_launcher, "示例房产", mHouseTitleTv.getText().toString(),share_url);
    }
}
