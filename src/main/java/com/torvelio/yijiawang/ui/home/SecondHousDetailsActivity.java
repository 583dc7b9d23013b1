/*
 * Shows one second-hand house listing. It reads house_id from the launching Intent, asks the
 * presenter for the details (type "2", plus user_id when logged in), and fills the screen from
 * SecondHousDetailsSuc: a media pager holding an optional video and then the images, price, area,
 * address, a two-column basic-info grid and the collection state. SecondHousDetailsSuc writes into
 * mVIlist, mBasicList and mBasicAdapter, so it needs initView to have created them first. As the
 * page scrolls past the banner, the title bar fades from transparent to white; the fade distance
 * is measured once after the first layout. Buttons handle collecting, sharing once share_url is
 * loaded, route navigation, a phone call and the loan calculator.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousDetailsBean;
import com.torvelio.yijiawang.ui.home.mvp.SecondHousDetailsPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SecondHousDetailsView;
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

@BindLayoutRes(R.layout.act_second_hous_details)
public class SecondHousDetailsActivity extends BaseActivity<SecondHousDetailsPresenter> implements SecondHousDetailsView {

    /**
     * Taken from the "house_id" extra and left null when the Intent has no extras. It is sent as
     * "id" in the detail request and as "all_id" in the collection requests.
     */
    String house_id;

    @BindView(R.id.hous_details_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.hous_details_collection_cbx)
    CheckBox mCollectionCbx;
    @BindView(R.id.hous_details_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.hous_details_back_ibtn)
    ImageButton mBackIbtn;
    @BindView(R.id.hous_details_title_tv)
    TextView mTitleTv;
    @BindView(R.id.hous_details_indocator_tv)
    TextView mIndocatorTv;
    @BindView(R.id.hous_details_titile)
    TextView mHouseTitleTv;
    @BindView(R.id.hous_details_type_info)
    TextView mTypeInfoTv;
    @BindView(R.id.hous_details_info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.hous_details_price)
    TextView mPriceTv;
    @BindView(R.id.hous_details_basic_rv)
    RecyclerView mBasicRv;
    @BindView(R.id.hous_details_acreage)
    TextView mAcreageTv;
    @BindView(R.id.hous_details_quarters_name)
    TextView mQuartersNameTv;

    /**
     * The scroll distance over which the title bar fades in. It is set once after layout to the
     * pager height minus the title bar height, and stays 0 until then.
     */
    private float mScrollHight = 0;
    private int mTitleBarHight = 0;
    /**
     * Set to true in SecondHousDetailsSuc when the listing has a video. Page 0 of the pager is
     * then the video and the images start at page 1. No shown code sets it back to false.
     */
    boolean isVideo = false;
    private int mBannerWidth = 0;
    private int mBannerHight = 0;
    @BindView(R.id.hous_detils_viewpager)
    ViewPager housDetilsViewpager;
    @BindView(R.id.select_liner)
    LinearLayout select_liner;
    /**
     * Source list for the pager: the video URL first when there is one, then every image URL. Its
     * size drives the indicator text in setSwitch.
     */
    List<String> mVIlist;
    @BindView(R.id.hous_details_img_cb)
    CheckBox ImgCb;
    @BindView(R.id.hous_details_video_cb)
    CheckBox videoCb;


    private CommonAdapter<LongRentalHousDetailsBean.ListBean.BasicInfoBean> mBasicAdapter;
    private List<LongRentalHousDetailsBean.ListBean.BasicInfoBean> mBasicList;
    private GridDivider mGridDivider;


    /**
     * Mirrors mCollectionCbx and decides whether a tap on the collection button adds or cancels
     * the collection. It is updated from the details and from both collection callbacks.
     */
    private boolean mCollect;
    private Dialog mShareDialog;
    private UmenShareUtils umenShareUtils;
    String endLongitude;
    String endLatitude;
    String endAddress;
    String mHouseTel;
    /**
     * Comes from the loaded details. The share button refuses to open the dialog while this is
     * empty.
     */
    String share_url;

    @Override
    public SecondHousDetailsPresenter initPresenter() {
        return new SecondHousDetailsPresenter(this);
    }

    @Override
    public void initView() {
        Bundle mBundle = getIntent().getExtras();
        // Without extras, house_id stays null and the request below sends a null id.
        if (mBundle != null) {
            house_id = mBundle.getString("house_id");
        }
        mTitleTv.setText("详情");
        initBanner();
        initInfoLayout();

        setScrollListener();
        // The page indicator is visible only while the image checkbox is checked, so it shows only
        // while images are in view.
        ImgCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIndocatorTv.setVisibility(View.VISIBLE);
                } else {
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
        map.put("type", "2");
        // user_id is added only for a logged-in user; a guest request carries just id and type.
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
        }
        getPresenter().getHouseLSHouseDetails(map);
    }

    private void initBanner() {
        mVIlist = new ArrayList<>();

        mBannerWidth = DensityUtil.getMobileWidth(this);
        // The banner is half the screen width, using integer division. For example, 1080 px gives
        // 540, and an odd width of 1081 also gives 540.
        mBannerHight = mBannerWidth / 2 * 1;
        // This replaces the pager's layout params outright, so the pager's parent has to accept
        // FrameLayout.LayoutParams.
        housDetilsViewpager.setLayoutParams(new FrameLayout.LayoutParams(mBannerWidth, mBannerHight));
    }

    private void initInfoLayout() {
        // Widths are zero before the first layout pass, so the sizing waits for a global layout
        // callback.
        mInfoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizing run once instead of on every later
                // layout.
                mInfoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Overlap height from the info layout width. For example, a width of 1000 px gives
                // 1000 / 2.87 / 5.6 ≈ 62.2, truncated to 62 px.
                int mHight = (int) (mInfoLayout.getWidth() / 2.87f / 5.6f);

                FrameLayout.LayoutParams parames = (FrameLayout.LayoutParams) select_liner.getLayoutParams();
                parames.setMargins(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), mHight);
                select_liner.setLayoutParams(parames);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mInfoLayout.getLayoutParams();
                // The top margin is the pager height minus the overlap. With a 540 px pager and a
                // 62 px overlap, the info layout starts at 478 px and covers the bottom 62 px of
                // the banner.
                params.setMargins(0, housDetilsViewpager.getHeight() - mHight, 0, 0);
                mInfoLayout.setLayoutParams(params);
            }
        });
    }

    private void setScrollListener() {
        // The title bar starts fully transparent and its text invisible; the scroll listener below
        // raises both.
        mTitleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mTitleTv.setAlpha(0);
        mTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTitleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mTitleBarHight = mTitleLayout.getHeight();
                // The pager is measured only after the title bar height is known, so the
                // subtraction below uses the real title bar height.
                housDetilsViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        housDetilsViewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // For example, a 540 px pager and a 150 px title bar give a fade distance
                        // of 390 px.
                        mScrollHight = housDetilsViewpager.getHeight() - mTitleBarHight;

                    }
                });
            }
        });
        mScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int alpha = 0;
            // Set to 1 once the fully opaque state has been applied past the fade distance. Later
            // scroll events beyond it then skip redundant view updates.
            int count = 0;
            float scale = 0.0f;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= mScrollHight) {
                    // Reset whenever the scroll is back inside the fade range, so leaving the
                    // range again re-applies the opaque state.
                    count = 0;
                    // The scale is the fraction of the fade distance scrolled, capped at 1. With a
                    // 390 px distance, scrollY 195 gives a scale of 0.5 and an alpha of (int)
                    // 127.5 = 127.
                    scale = (float) scrollY / mScrollHight;
                    if (scale > 1.0f) {
                        scale = 1.0f;
                    }
                    alpha = (int) (255 * scale);
                    mTitleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    mTitleTv.setAlpha(scale);

                    // In the first half of the fade, the return icon fades out as 255 - alpha; in
                    // the second half, the black back icon fades in with alpha. At scrollY 195 of
                    // 390, the first branch gives an icon alpha of 128.
                    if (scrollY <= mScrollHight / 2) {
                        mBackIbtn.setImageResource(R.mipmap.decorate_incon_return);
                        mBackIbtn.setImageAlpha(255 - alpha);
                    } else {
                        mBackIbtn.setImageResource(R.mipmap.back_black);
                        mBackIbtn.setImageAlpha(alpha);
                    }
                } else {
                    if (0 == count) {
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


    private void initBasicRv() {
        mGridDivider = new GridDivider(10);
        mBasicList = new ArrayList<>();
        mBasicAdapter = new CommonAdapter<LongRentalHousDetailsBean.ListBean.BasicInfoBean>(this, mBasicList, R.layout.act_hous_details_basics_item) {
            @Override
            public void convert(ViewHolder holder, LongRentalHousDetailsBean.ListBean.BasicInfoBean item, int position) {
                // Each cell shows the key with a full-width colon. An empty value shows the
                // placeholder "暂无" instead.
                holder.setText(R.id.basics_item_key_tv, item.getKey() + "：");
                if (CheckUtil.isNotEmpty(item.getValue())) {
                    holder.setText(R.id.basics_item_value_tv, item.getValue());
                } else {
                    holder.setText(R.id.basics_item_value_tv, "暂无");
                }

            }
        };
        mBasicRv.addItemDecoration(mGridDivider);
        // Basic-info entries are laid out two per row, with the 10-unit GridDivider between cells.
        mBasicRv.setLayoutManager(new GridLayoutManager(this, 2));
        mBasicRv.setAdapter(mBasicAdapter);
        RvUtil.solveNestQuestion(mBasicRv);
    }


    @OnClick({R.id.hous_details_back_ibtn, R.id.hous_details_back_main_ibtn, R.id.hous_details_img_cb, R.id.hous_details_video_cb,
            R.id.hous_details_look_route, R.id.hous_details_collection_layout, R.id.hous_details_share_layout, R.id.hous_detail_phone_layout,
            R.id.hous_sum_img, R.id.hous_sum_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hous_details_back_ibtn:
                finish();
                break;
            case R.id.hous_details_back_main_ibtn:
                ActivityLifecycleManage.getInstance().returnToActivity(MainActivity.class);
                break;
            case R.id.hous_details_img_cb:
                Log.e("img+Clicked+Current", ": " + housDetilsViewpager.getCurrentItem());
                // The CheckBox has already toggled itself on the click. On page 0 (the video when
                // there is one), jumping to page 1 lets the page listener set both checkboxes. On
                // any other page, the states are re-asserted so the image box stays checked.
                if (housDetilsViewpager.getCurrentItem() == 0) {
                    housDetilsViewpager.setCurrentItem(1);
                } else {
                    videoCb.setChecked(false);
                    ImgCb.setChecked(true);
                }
                break;
            case R.id.hous_details_video_cb:
                Log.e("video+Clicked+Current", ": " + housDetilsViewpager.getCurrentItem());
                // This mirrors the image case. On page 0 the checks are re-asserted after the
                // click's own toggle; otherwise the pager jumps to page 0 and setSwitch updates
                // the boxes.
                if (housDetilsViewpager.getCurrentItem() == 0) {
                    videoCb.setChecked(true);
                    ImgCb.setChecked(false);
                } else {
                    housDetilsViewpager.setCurrentItem(0);
                }
                break;
            case R.id.hous_details_look_route:
                // The coordinates and address stay null until the details have loaded.
                NavigationUtil.showNavDialog(this, endLongitude, endLatitude, endAddress);
                break;
            case R.id.hous_details_collection_layout:
                if (UserBiz.getLoginState()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserBiz.getUserId());
                    map.put("all_id", house_id);
                    // Collection requests use type "3". The checkbox and mCollect change only in
                    // AddCollectionSuc or CancelCollectionSuc.
                    map.put("type", "3");
                    if (mCollect) {
                        getPresenter().cancelCollection(map);
                    } else {
                        getPresenter().addCollection(map);
                    }

                } else {
                    // Guests are sent to the login screen instead of collecting.
                    gotoActivity(LoginActivity.class);
                }

                break;
            case R.id.hous_details_share_layout:
                if (CheckUtil.isEmpty(share_url)) {
                    showToast("获取分享数据失败,请重新进入");
                    return;
                }
                initShareDialog();
                break;
            case R.id.hous_detail_phone_layout:
                // The number from shared preferences under "CustomerServiceTel" replaces the
                // contact that SecondHousDetailsSuc stored in mHouseTel, so the call uses the
                // stored number with an empty-string default.
                mHouseTel = (String) SPUtil.get("CustomerServiceTel", "");
                CallPhoneUtil.call(this, mHouseTel);
                break;
            case R.id.hous_sum_img:
            case R.id.hous_sum_tv:
                gotoActivity(HouseLoanCalculatorActivity.class);
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void setViewPager(List<String> list) {
        // The adapter is told isVideo so it can treat the first entry of the list as the video.
        housDetilsViewpager.setAdapter(new HousDetailsViewPagerAdapter(this, list, isVideo));
        housDetilsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                setSwitch(position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setSwitch(int position) {
        // With one item or none there is nothing to switch, so the indicator and checkboxes are
        // left unchanged.
        if (mVIlist.size() > 1) {
            if (isVideo) {
                if (position == 0) {
                    Jzvd.goOnPlayOnResume();
                    videoCb.setChecked(true);
                    ImgCb.setChecked(false);
                } else {
                    Jzvd.goOnPlayOnPause();
                    videoCb.setChecked(false);
                    ImgCb.setChecked(true);
                    // With a video at page 0, the page index is the image number. For example, a
                    // video and 4 images on page 2 shows "2/4".
                    mIndocatorTv.setText(position + "/" + (mVIlist.size() - 1));
                }
            } else {
                // Without a video, pages map one-to-one to images. For example, position 2 of 5
                // shows "3/5".
                mIndocatorTv.setText((position + 1) + "/" + mVIlist.size());
            }
        }
    }

    @Override
    public void SecondHousDetailsSuc(LongRentalHousDetailsBean bean) {
        // detailsBean is the same object as bean.getList(); both are used below.
        LongRentalHousDetailsBean.ListBean detailsBean = bean.getList();
        share_url=bean.getList().getShare_url();

        mHouseTitleTv.setText(bean.getList().getTitle());

        // mVIlist is cleared before each fill so a repeated response does not append duplicate
        // media.
        mVIlist.clear();
        if (CheckUtil.isNotEmpty(bean.getList().getVideo())) {
            isVideo = true;
            mVIlist.add(bean.getList().getVideo());
        }
        if (CheckUtil.isListNotEmpty(bean.getList().getImages())) {
            mVIlist.addAll(bean.getList().getImages());
            // The indicator starts at "1/N", where N counts only the images, matching the first
            // image page.
            mIndocatorTv.setText("1/" + bean.getList().getImages().size());
            if (isVideo) {
                videoCb.setChecked(true);
                videoCb.setVisibility(View.VISIBLE);
                ImgCb.setChecked(false);
                ImgCb.setVisibility(View.VISIBLE);
            } else {
                // With images only, both checkboxes are hidden. ImgCb is still checked, and
                // through its listener that keeps the indicator visible.
                videoCb.setChecked(false);
                videoCb.setVisibility(View.GONE);
                ImgCb.setChecked(true);
                ImgCb.setVisibility(View.GONE);
            }
        } else {
            // With no images, both boxes are hidden and unchecked. If ImgCb had been checked,
            // unchecking it hides the indicator through its listener.
            videoCb.setChecked(false);
            videoCb.setVisibility(View.GONE);
            ImgCb.setChecked(false);
            ImgCb.setVisibility(View.GONE);

        }
        setViewPager(mVIlist);

        // The price is shown with the 万 (ten thousand) suffix and the area in square metres.
        mPriceTv.setText(detailsBean.getPrice() + "万");
        mTypeInfoTv.setText(detailsBean.getHouse_type_info());
        mAcreageTv.setText(detailsBean.getAcreage() + "㎡");

        mQuartersNameTv.setText(detailsBean.getAddress());
        endLongitude = detailsBean.getLongitude();
        endLatitude = detailsBean.getLatitude();
        endAddress = detailsBean.getAddress();

        // The grid list is refilled in place because mBasicAdapter holds this same list object.
        mBasicList.clear();
        if (CheckUtil.isListNotEmpty(detailsBean.getBasic_info())) {
            mBasicList.addAll(detailsBean.getBasic_info());
        }
        mBasicAdapter.notifyDataSetChanged();
        // A collect_status of 1 means the user has already collected this house; any other value
        // counts as not collected.
        mCollectionCbx.setChecked(bean.getList().getCollect_status() == 1 ? true : false);
        mCollect = bean.getList().getCollect_status() == 1 ? true : false;
        this.mHouseTel = bean.getList().getContact();
    }

    @Override
    public void AddCollectionSuc(JsonElement bean) {
        // The success callbacks keep the checkbox and mCollect in step, so the next tap chooses
        // the opposite request.
        ToastUtil.success("收藏成功");
        mCollectionCbx.setChecked(true);
        mCollect = true;
    }

    @Override
    public void CancelCollectionSuc(JsonElement bean) {
        ToastUtil.success("已取消收藏");
        mCollectionCbx.setChecked(false);
        mCollect = false;

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    private void initShareDialog() {
        // The share helper is created lazily on first use and reused afterwards, while a new
        // dialog is built on every tap.
        if (null == umenShareUtils) {
            initShare();
        }
        View view = getLayoutInflater().inflate(R.layout.layout_share, null);
        mShareDialog = new Dialog(this, R.style.ShareDialog);
        mShareDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = mShareDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // The window is offset by the display height with x 0, full width and wrap-content
            // height. These attributes take effect through onWindowAttributesChanged.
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

        // Each target shares to its platform and then dismisses the dialog; the cancel button only
        // dismisses it.
        home_ll_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.QQ);
                mShareDialog.dismiss();
            }
        });

        home_ll_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.QZONE);
                mShareDialog.dismiss();
            }
        });

        home_ll_vx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.WEIXIN);
                mShareDialog.dismiss();
            }
        });

        home_ll_vx_friendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                mShareDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        mShareDialog.show();
    }

    private void initShare() {
        umenShareUtils = new UmenShareUtils(this);

        // Every share callback is empty, so share start, result, error and cancel produce no
        // feedback on this screen.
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
        // The share sends the launcher icon, the title "翌家网", the house title text already shown
        // on screen, and share_url as the link.
        umenShareUtils.shareWithLocalImage(share_media, R.mipmap.ic_launcher, "翌家网", mHouseTitleTv.getText().toString(), share_url);
    }

}
