/*
 * Displays one long-term rental listing, found by the house_id passed in the launching intent's
 * extras. initView sizes the banner pager, the overlapping info card and the two grids, and wires
 * the fading title bar. requestData asks the presenter for the listing, and
 * LongRentalHousDetailsSuc fills the pager (video first, then images), the text fields, both
 * grids, the map target and the collection flag. mVIlist and isVideo are shared by that callback,
 * the page listener and the indicator text, so page numbering depends on whether a video came
 * first. Clicks start calling, route navigation, sharing or a collect/uncollect request whose
 * success callbacks keep mCollect and the checkbox in step.
 */
package com.torvelio.yijiawang.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousDetailsBean;
import com.torvelio.yijiawang.ui.home.mvp.LongRentalHousDetailsPresenter;
import com.torvelio.yijiawang.ui.home.mvp.LongRentalHousDetailsView;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.util.CallPhoneUtil;
import com.torvelio.yijiawang.util.NavigationUtil;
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

@BindLayoutRes(R.layout.act_long_rental_hous_details)
public class LongRentalHousDetailsActivity extends BaseActivity<LongRentalHousDetailsPresenter> implements LongRentalHousDetailsView {
    @BindView(R.id.hous_details_indocator_tv)
    TextView mIndocatorTv;
    @BindView(R.id.hous_details_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.hous_details_title_tv)
    TextView mTitleTv;
    @BindView(R.id.hous_details_back_ibtn)
    ImageButton mBackIbtn;
    @BindView(R.id.hous_details_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.hous_details_price)
    TextView mPriceTv;
    @BindView(R.id.hous_details_type_info)
    TextView mTypeInfoTv;
    @BindView(R.id.hous_details_acreage)
    TextView mAcreageTv;
    @BindView(R.id.hous_details_quarters_name)
    TextView mQuartersNameTv;
    @BindView(R.id.hous_details_basic_rv)
    RecyclerView mBasicRv;
    @BindView(R.id.hous_details_matching_rv)
    RecyclerView mMatchingRv;
    /**
     * Scroll distance over which the title bar fades from transparent to opaque; it stays 0 until
     * the pager has been laid out.
     */
    private float mScrollHight = 0.0f;
    private int mTitleBarHight = 0;
    private List<LongRentalHousDetailsBean.ListBean.BasicInfoBean> mBasicList;
    private CommonAdapter<LongRentalHousDetailsBean.ListBean.BasicInfoBean> mBasicAdapter;
    private List<LongRentalHousDetailsBean.ListBean.DeviceBean> mMatchingList;
    private CommonAdapter<LongRentalHousDetailsBean.ListBean.DeviceBean> mMatchingAdapter;
    private GridDivider mGridDivider;
    @BindView(R.id.hous_details_titile)
    TextView mHouseTitleTv;
    @BindView(R.id.hous_details_img_cb)
    CheckBox ImgCb;
    @BindView(R.id.hous_detils_viewpager)
    ViewPager housDetilsViewpager;
    @BindView(R.id.hous_details_video_cb)
    CheckBox videoCb;
    @BindView(R.id.hous_details_info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.select_liner)
    LinearLayout select_liner;
    /**
     * Set once a listing with a video arrives; it shifts the image numbering because page 0 then
     * holds the video.
     */
    boolean isVideo = false;
    /**
     * Pager sources in display order, with the video URL (if any) at index 0 followed by the image
     * URLs.
     */
    List<String> mVIlist; //视频加图片的集合
    private int mBannerWidth = 0; //图片容器宽度
    private int mBannerHight = 0; //图片容器高度
    /**
     * Grid cell unit derived from the screen width, reused as the bottom margin of each name label
     * and of the matching grid.
     */
    int mRvItmeSize;
    int mRvImgSize;
    String house_id;
    String endLongitude;
    String endLatitude;
    String endAddress;
    String mHouseTel;
    String share_url;
    @BindView(R.id.hous_details_collection_cbx)
    CheckBox mCollectionCbx;
    /**
     * True when the listing is collected by the user; it decides whether a tap on the collection
     * layout sends add or cancel.
     */
    private boolean mCollect;

    @Override
    public LongRentalHousDetailsPresenter initPresenter() {
        return new LongRentalHousDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // Without extras house_id stays null and is sent as the id in requestData.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            house_id = bundle.getString("house_id");
        }
        mTitleTv.setText("详情");
        initBanner();
        initInfoLayout();
        setScrollListener();
        // The picture indicator is only visible while the image checkbox is checked, so switching
        // to the video page hides it.
        ImgCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    mIndocatorTv.setVisibility(View.VISIBLE);
                else
                    mIndocatorTv.setVisibility(View.GONE);
            }
        });

        initBasicRv();
        initMatchingRv();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        // type is fixed to 1 here, while collection requests use 2; user_id is added only for a
        // logged-in user.
        map.put("id", house_id);
        map.put("type", "1");
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
        }
        getPresenter().getHouseLSHouseDetails(map);
    }

    private void initBanner() {
        mVIlist = new ArrayList<>();
        mBannerWidth = DensityUtil.getMobileWidth(this);; //图片容器宽度
        // Banner height is half the screen width, e.g. a 1080 px wide screen gives a 1080 x 540
        // pager.
        mBannerHight = (mBannerWidth / 2) * 1; //图片容器高度
        housDetilsViewpager.setLayoutParams(new FrameLayout.LayoutParams(mBannerWidth, mBannerHight));
    }

    // 监听悬浮效果组件在Layout中实际的位置，改变其显示效果。
    private void initInfoLayout() {
        mInfoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the margins below are computed only on the first layout pass,
                // after real widths are known.
                mInfoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Overlap depth from the card width, e.g. 1080 / 2.87 / 5.6 ≈ 67 px.
                int mHight =  (int) (mInfoLayout.getWidth() / 2.87f / 5.6f);
                FrameLayout.LayoutParams parames = (FrameLayout.LayoutParams) select_liner.getLayoutParams();
                parames.setMargins(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), mHight);
                select_liner.setLayoutParams(parames);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mInfoLayout.getLayoutParams();
                // Top margin is the pager height minus the overlap, so the info card's top 67 px
                // sits over the bottom of the banner.
                params.setMargins(0, housDetilsViewpager.getHeight() - mHight, 0, 0);
                mInfoLayout.setLayoutParams(params);
            }

        });
    }

    /**
     * NestedScrollView 滚动监听
     */
    private void setScrollListener() {
        // Title bar starts fully transparent with a hidden title, matching scroll position 0.
        mTitleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mTitleTv.setAlpha(0.0f);
        mTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTitleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Title bar height is needed before the pager's height can be turned into a fade
                // distance, hence the nested listener.
                mTitleBarHight = mTitleLayout.getHeight();

                housDetilsViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        housDetilsViewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Fade distance is the part of the banner below the title bar, e.g. 540 -
                        // 150 = 390 px.
                        mScrollHight = housDetilsViewpager.getHeight() - mTitleBarHight;
                    }
                });
            }
        });

        mScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // State kept per listener: count marks that the fully opaque look has already been
            // applied past the threshold.
            int alpha = 0;
            int count = 0;
            float scale = 0.0f;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Before mScrollHight is measured it is 0, so any positive scroll goes to the
                // opaque branch.
                if (scrollY <= mScrollHight) {
                    count = 0;
                    // Example with mScrollHight 390: scrollY 195 gives scale 0.5 and alpha 127;
                    // the clamp keeps scale at most 1.
                    scale = (float) scrollY / mScrollHight;
                    if (scale > 1f) scale = 1f;
                    alpha = (int) (255 * scale);
                    mTitleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    mTitleTv.setAlpha(scale);
                    // Up to halfway the light return icon fades out (alpha 255 - alpha); after
                    // halfway the dark icon fades in with the same alpha as the bar.
                    if (scrollY <= (mScrollHight / 2f)) {
                        mBackIbtn.setImageResource(R.mipmap.decorate_incon_return);
                        mBackIbtn.setImageAlpha(255 - alpha);
                    } else {
                        mBackIbtn.setImageResource(R.mipmap.back_black);
                        mBackIbtn.setImageAlpha(alpha);
                    }
                } else {
                    // Applied only once per trip past the threshold; count is reset when scrolling
                    // back inside the fade range.
                    if (count == 0) {
                        count = 1;
                        mBackIbtn.setImageResource(R.mipmap.back_black);
                        mBackIbtn.setImageAlpha(255);
                        mTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        mTitleTv.setAlpha(1f);
                    }
                }
            }
        });
    }

    private void initBasicRv() {
        mGridDivider = new GridDivider(10);
        mBasicList = new ArrayList<>();
        mBasicAdapter = new CommonAdapter<LongRentalHousDetailsBean.ListBean.BasicInfoBean>(this, mBasicList, R.layout.act_hous_details_basics_item) {
            @Override
            public void convert(ViewHolder holder, LongRentalHousDetailsBean.ListBean.BasicInfoBean item, int position) {
                // Each key gets a full-width colon; an empty value shows the "none yet"
                // placeholder instead.
                holder.setText(R.id.basics_item_key_tv, item.getKey() + "：");
                if (CheckUtil.isNotEmpty(item.getValue())) {
                    holder.setText(R.id.basics_item_value_tv, item.getValue());
                } else {
                    holder.setText(R.id.basics_item_value_tv, "暂无");
                }
            }
        };
        mBasicRv.addItemDecoration(mGridDivider);
        // Two columns, spaced by a 10 unit grid divider; the nesting helper lets it scroll with
        // the outer NestedScrollView.
        mBasicRv.setLayoutManager(new GridLayoutManager(this, 2));
        mBasicRv.setAdapter(mBasicAdapter);
        RvUtil.solveNestQuestion(mBasicRv);
    }


    /**
     * 配置adapter
     */
    private void initMatchingRv() {
        // Disk cache strategy ALL keeps both the original and resized icons, so re-bound cells
        // avoid reloading.
        RequestOptions cacheOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Example at density 3 on a 1080 px screen: (1080 - 60) / 9 = 113 px cell, minus 18 px
        // gives a 95 px square icon.
        mRvItmeSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(20)) / 9;
        mRvImgSize = mRvItmeSize - DensityUtil.dp2px(6);
        mMatchingList = new ArrayList<>();
        mMatchingAdapter = new CommonAdapter<LongRentalHousDetailsBean.ListBean.DeviceBean>(this, mMatchingList, R.layout.act_hous_details_matching_item) {
            @Override
            public void convert(ViewHolder holder, LongRentalHousDetailsBean.ListBean.DeviceBean item, int position) {
                ImageView imageView = holder.getView(R.id.matching_item_img);
                Glide.with(LongRentalHousDetailsActivity.this).load(item.getImg()).apply(cacheOptions).into(imageView);
                // Icon size is forced per bind, overriding the item layout's own size.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(mRvImgSize, mRvImgSize));
                TextView name_tv = holder.getView(R.id.matching_item_name_tv);
                holder.setText(R.id.matching_item_name_tv, item.getName());
                LinearLayout.LayoutParams parames = (LinearLayout.LayoutParams) name_tv.getLayoutParams();
                parames.setMargins(0, DensityUtil.dp2px(10), 0, mRvItmeSize);
                name_tv.setLayoutParams(parames);

                // Status "0" dims icon and name to 30 %; any other value restores full opacity,
                // which matters because holders are recycled.
                if (item.getStatus().equals("0")) {
                    imageView.setAlpha(0.3f);
                    name_tv.setAlpha(0.3f);
                } else {
                    imageView.setAlpha(1f);
                    name_tv.setAlpha(1f);
                }
            }
        };
        // Five columns; the outer margins below use the same 10 dp sides and the cell unit as
        // bottom space.
        mMatchingRv.setLayoutManager(new GridLayoutManager(this, 5));
        mMatchingRv.setAdapter(mMatchingAdapter);
        RvUtil.solveNestQuestion(mMatchingRv);
        LinearLayout.LayoutParams parames = (LinearLayout.LayoutParams) mMatchingRv.getLayoutParams();
        parames.setMargins(DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), mRvItmeSize);
        mMatchingRv.setLayoutParams(parames);
    }

    @OnClick({R.id.hous_details_back_ibtn, R.id.hous_details_img_cb, R.id.hous_details_video_cb, R.id.hous_details_look_route
            , R.id.hous_details_share_layout, R.id.hous_details_collection_layout, R.id.hous_detail_phone_layout, R.id.hous_details_back_main_ibtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hous_detail_phone_layout:
                // The number dialed is the stored customer service number (empty string if
                // absent), replacing the contact set by LongRentalHousDetailsSuc.
                mHouseTel = (String) SPUtil.get("CustomerServiceTel", "");
                CallPhoneUtil.call(this, mHouseTel);
                break;
            case R.id.hous_details_back_ibtn:
                finish();
                break;
            case R.id.hous_details_back_main_ibtn:
                // Returns to the main screen through the activity stack helper instead of only
                // closing this screen.
                ActivityLifecycleManage.getInstance().returnToActivity(MainActivity.class);
                break;
            case R.id.hous_details_collection_layout:
                // A logged-out user is sent to login and no request is made; otherwise mCollect
                // picks cancel or add, and the success callbacks flip it.
                if (UserBiz.getLoginState()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserBiz.getUserId());
                    map.put("all_id", house_id);
                    map.put("type", "2");
                    if (mCollect) {
                        getPresenter().cancelCollection(map);
                    } else {
                        getPresenter().addCollection(map);
                    }
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.hous_details_img_cb:
                Log.e("img+Clicked+Current", ": " + housDetilsViewpager.getCurrentItem());
                // On page 0 (the video when present) the image tab jumps to page 1; the page
                // listener then sets the checkboxes. Otherwise the click's own toggle is undone so
                // the image tab stays checked.
                if (housDetilsViewpager.getCurrentItem() == 0) {
                    housDetilsViewpager.setCurrentItem(1);
                } else {
                    videoCb.setChecked(false);
                    ImgCb.setChecked(true);
                }
                break;
            case R.id.hous_details_look_route:
                // The coordinates and address stay null until LongRentalHousDetailsSuc has run.
                NavigationUtil.showNavDialog(this, endLongitude, endLatitude, endAddress);
                break;
            case R.id.hous_details_share_layout:
                // share_url comes only from a successful detail response, so sharing is refused
                // with a toast before that.
                if (CheckUtil.isEmpty(share_url)) {
                    showToast("获取分享数据失败,请重新进入");
                } else
                    initShareDialog();
                break;
            case R.id.hous_details_video_cb:
                Log.e("video+Clicked+Current", ": " + housDetilsViewpager.getCurrentItem());
                // Mirror of the image tab: already on page 0 it re-asserts the video checked
                // state, otherwise it moves to page 0 and lets setSwitch update the boxes.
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
        // Stops every player when the screen leaves the foreground, so a video never keeps playing
        // in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player consumes the back press when it handles it itself; only otherwise is the
        // activity finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * viewpager 数据配置viewpager
     */
    private void setViewPager(List<String> mlist) {
        // The adapter gets isVideo so it can render page 0 as the player when a video is present.
        housDetilsViewpager.setAdapter(new HousDetailsViewPagerAdapter(this, mlist, isVideo));
        housDetilsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page changes drive the checkbox pair, the playback state and the indicator text
                // through setSwitch.
                setSwitch(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void setSwitch(int i) {
        // With a single item (or none) nothing changes, as there is no other page to number or
        // switch to.
        if (mVIlist.size() > 1) {
            if (isVideo) {
                if (i == 0) {
                    // Returning to the video page resumes playback; leaving it pauses rather than
                    // releases the player.
                    Jzvd.goOnPlayOnResume();
                    videoCb.setChecked(true);
                    ImgCb.setChecked(false);
                } else {
                    Jzvd.goOnPlayOnPause();
                    videoCb.setChecked(false);
                    ImgCb.setChecked(true);
                    // Images are counted after the video, e.g. 1 video + 4 images (size 5): page 2
                    // shows "2/4".
                    mIndocatorTv.setText(i + "/" + (mVIlist.size() - 1));
                }
            } else {
                // Without a video pages are numbered from 1, e.g. page 2 of 4 images shows "3/4".
                mIndocatorTv.setText((i + 1) + "/" + mVIlist.size());
            }
        }
    }

    @Override
    public void LongRentalHousDetailsSuc(LongRentalHousDetailsBean bean) {
        share_url = bean.getList().getShare_url();
        mHouseTitleTv.setText(bean.getList().getTitle());
        // Cleared first so a repeated response replaces the sources; the video is added before the
        // images to sit on page 0.
        mVIlist.clear();
        if (CheckUtil.isNotEmpty(bean.getList().getVideo())) {
            isVideo = true;
            mVIlist.add(bean.getList().getVideo());
        }
        if (CheckUtil.isListNotEmpty(bean.getList().getImages())) {
            mVIlist.addAll(bean.getList().getImages());
            // The indicator starts at the first picture, counted over images only.
            mIndocatorTv.setText("1" + "/" + bean.getList().getImages().size());
            // Both tabs are shown only when a video and images exist; with images only, the image
            // tab is checked but hidden so the indicator stays visible.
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
            // Without images both tabs are hidden and unchecked, which also hides the picture
            // indicator.
            videoCb.setChecked(false);
            videoCb.setVisibility(View.GONE);
            ImgCb.setChecked(false);
            ImgCb.setVisibility(View.GONE);
        }
        setViewPager(mVIlist);
        mPriceTv.setText(bean.getList().getPrice() + "元/月");
        mTypeInfoTv.setText(bean.getList().getHouse_type_info());
        mAcreageTv.setText(bean.getList().getAcreage() + "㎡");
        mQuartersNameTv.setText(bean.getList().getAddress());
        endLongitude = bean.getList().getLongitude();
        endLatitude = bean.getList().getLatitude();
        endAddress = bean.getList().getAddress();
        // Both grid lists are refilled in place because the adapters hold these same list
        // instances.
        mBasicList.clear();
        if (CheckUtil.isListNotEmpty(bean.getList().getBasic_info())) {
            mBasicList.addAll(bean.getList().getBasic_info());
        }
        mBasicAdapter.notifyDataSetChanged();

        mMatchingList.clear();
        if (CheckUtil.isListNotEmpty(bean.getList().getDevice())) {
            mMatchingList.addAll(bean.getList().getDevice());
        }
        mMatchingAdapter.notifyDataSetChanged();

        // Status 1 means collected; checkbox and flag are set together so the next tap sends the
        // opposite request.
        mCollectionCbx.setChecked(bean.getList().getCollect_status() == 1);
        mCollect = bean.getList().getCollect_status() == 1;
        mHouseTel = bean.getList().getContact();
    }

    @Override
    public void AddCollectionSuc(JsonElement bean) {
        // Confirms the add and marks the listing as collected for the next tap.
        ToastUtil.success("收藏成功");
        mCollectionCbx.setChecked(true);
        mCollect = true;
    }

    @Override
    public void CancelCollectionSuc(JsonElement bean) {
        // Confirms the removal so the next tap adds the listing again.
        ToastUtil.success("已取消收藏");
        mCollectionCbx.setChecked(false);
        mCollect = false;
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }


    //share
    private Dialog mShareDialog;

    /**
     * 分享
     */
    private void initShareDialog() {
        // The share helper is created lazily on first use and reused afterwards; a new dialog is
        // built on every call.
        if (umenShareUtils == null)
            initShare();
        View view = getLayoutInflater().inflate(R.layout.layout_share, null);
        mShareDialog = new Dialog(this, R.style.ShareDialog);
        mShareDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mShareDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // y is the screen height so the dialog sits at the bottom, stretched to full width
            // with its own animation.
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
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
        // Every platform option shares first and then dismisses; tapping outside or cancel just
        // dismisses.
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

    private UmenShareUtils umenShareUtils;

    /*************************分享*********************************/
    private void initShare() {
        umenShareUtils = new UmenShareUtils(this);
        // Start, result, error and cancel callbacks are all empty, so share outcomes produce no
        // feedback here.
        umenShareUtils.setOnShareListener(new UmenShareUtils.OnShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        });
    }

    private void shareTo(SHARE_MEDIA share_media) {
        // Shares the listing title as shown on screen and share_url, using the launcher icon as
        // the image.
        umenShareUtils.shareWithLocalImage(share_media, R.mipmap.ic_launcher, "翌家网",
                mHouseTitleTv.getText().toString(), share_url);
    }

}
