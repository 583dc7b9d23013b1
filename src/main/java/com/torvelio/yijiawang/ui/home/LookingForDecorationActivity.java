/*
 * Shows a listing of decoration companies: an ad banner in a collapsible AppBarLayout, a sort bar
 * with a drop-down panel, and a RecyclerView of companies, each row holding a nested three-column
 * image grid. requestData gets a location (reusing the last fix for up to two minutes), then
 * doPost builds the query from the current mOrderType and hands it to the presenter;
 * LookingForDecorationSuc fills the banner, the list and the message icon from the result. The
 * sort panel and its mask slide and fade in and out through show and hide, guarded by the
 * isShowing flag. If the sort bar is tapped while the app bar is not fully collapsed, the app bar
 * is collapsed first, and the offset listener opens the panel on arrival, using isClickScreen as
 * the pending flag. While the panel is showing, the app bar refuses drags.
 */
package com.torvelio.yijiawang.ui.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.CommonTheEndAdapter;
import com.torvelio.yijiawang.ui.home.bean.LookingForDecorationBean;
import com.torvelio.yijiawang.ui.home.bean.ScreenBean;
import com.torvelio.yijiawang.ui.home.mvp.LookingForDecorationPresenter;
import com.torvelio.yijiawang.ui.home.mvp.LookingForDecorationView;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.util.CallPhoneUtil;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.map.LocationBean;
import com.torvelio.yijiawang.util.map.LocationUtil;
import com.torvelio.yijiawang.widget.MaxHeightView;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.torvelio.yijiawang.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yijiawang.widget.lbanners.transformer.TransitionEffect;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function 找装修页
 */
@BindLayoutRes(R.layout.act_looking_for_decoration)
public class LookingForDecorationActivity extends BaseActivity<LookingForDecorationPresenter> implements LookingForDecorationView {

    @BindView(R.id.decor_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.decor_banner)
    LMBanners mBanner;
    /**
     * Backing list given to the banner adapter in setBanner; it is cleared and refilled in place
     * on refresh, and each banner click reads it to build the full picture list.
     */
    private List<LookingForDecorationBean.AdsBean> mBannerList;
    @BindView(R.id.decor_message)
    ImageView mMessageIv;
    @BindView(R.id.decor_screen_lv)
    ListView mScreenLv;
    @BindView(R.id.decor_synthetical_tv)
    TextView mSyntheticalTv;
    @BindView(R.id.decor_synthetical_iv)
    ImageView mSyntheticalIv;
    @BindView(R.id.decor_public_praise_tv)
    TextView mPublicPraiseTv;
    @BindView(R.id.decor_distance_tv)
    TextView mDistanceTv;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;

    /**
     * Rows of the company list, shared by reference with mCommonAdapter; cleared on refresh,
     * appended to on later pages, and indexed by row clicks.
     */
    private List<LookingForDecorationBean.ListBean> mList;
    private CommonTheEndAdapter<LookingForDecorationBean.ListBean> mCommonAdapter;
    /**
     * One divider instance, passed to RvUtil.setItemDecoration for every row's nested image grid.
     */
    private GridDivider mGridDivider;

    private BaseCommonAdapter<ScreenBean> mScreenAdapter;
    /**
     * Options in the drop-down sort panel; item clicks keep exactly one of them checked, and
     * position 0 starts checked.
     */
    private List<ScreenBean> mScreenList;

    @BindView(R.id.decor_maxview)
    MaxHeightView mScreenLayout;
    @BindView(R.id.decor_screen_view_mask_bg)
    View viewMaskBg;

    String[] images = {"http://img.zcool.cn/community/0104c8599b9b1aa8012156035eed82.jpg@1280w_1l_2o_100sh.jpg",
            "http://img4.imgtn.bdimg.com/it/u=4101158931,2625777113&fm=11&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=2099920946,856951600&fm=11&gp=0.jpg"
    };

    /**
     * 滑动过程状态
     */
    private State mCurrentState = State.IDLE;
    /**
     * Measured height of the sort panel, used as the translationY distance it slides in from and
     * back out to.
     */
    private int panelHeight;

    /**
     * Time of the last successful location fix in milliseconds. With 0, any current time is more
     * than two minutes later, so the first requestData always locates.
     */
    private long lastLocationTime = 0;
    /**
     * Coordinates from the last fix, stored as strings and sent with every request.
     */
    private String lat;
    private String lng;
    /**
     * Value sent as order_type: "1" or "2" from the sort panel, depending on the chosen position,
     * "3" from the praise tab and "4" from the distance tab.
     */
    private String mOrderType = "1";
    /**
     * True from the moment show() starts until hide() is called; the drag callback and the toggle
     * logic read this flag, not the view's visibility.
     */
    private boolean isShowing = false;
    /**
     * Set when the sort bar is tapped while the app bar is not collapsed, so that reaching the
     * collapsed state opens the panel; hide() clears it.
     */
    private boolean isClickScreen;
    /**
     * Phone number from the latest successful response, dialled by the customer-service button;
     * null until a response arrives.
     */
    private String mCustomerServiceTel;

    /**
     * Gives the presenter this activity, which implements LookingForDecorationView.
     */
    @Override
    public LookingForDecorationPresenter initPresenter() {
        return new LookingForDecorationPresenter(this);
    }

    /**
     * Creates mBannerList, mList and mCommonAdapter, which the response and error paths use, then
     * wires the app bar and sort panel listeners.
     */
    @Override
    public void initView() {
        initRefresh();
        initBanner();
        initRv();
        setExpandedListener();
        initScreenLv();
    }

    /**
     * Locates again when the last fix is over two minutes old (1000 * 60 * 2 = 120000 ms) or
     * either coordinate is empty; otherwise it posts at once with the cached ones. Example: a fix
     * at t=0 and a call at t=90000 ms reuse it, while a call at t=130000 ms locates again. Every
     * sort change ends up here.
     */
    @Override
    public void requestData() {
        long newTime = System.currentTimeMillis();
        LogUtil.eSuper("----定位时间间隔是否大于2分钟----：" + (newTime - lastLocationTime > 1000 * 60 * 2));
        LogUtil.eSuper("----经纬度是否为空----：" + (CheckUtil.isEmpty(lng) || CheckUtil.isEmpty(lat)));
        if (newTime - lastLocationTime > 1000 * 60 * 2 || CheckUtil.isEmpty(lng) || CheckUtil.isEmpty(lat)) {
            new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
                @Override
                public void onSuccess(LocationBean location) {
                    Log.e("----定位成功执行操作----", "--------");
                    // Coordinates are turned into strings by concatenation. The timestamp is taken
                    // only on success, so a failed fix is retried on the next call.
                    lat = "" + location.getLatitude();
                    lng = "" + location.getLongitude();
                    lastLocationTime = System.currentTimeMillis();
                    doPost();
                }

                @Override
                public void onError(String msg) {
                    // On a location failure no request is sent, and the current item count goes to
                    // failureAfter, as in showErrorMsg.
                    ToastUtil.error(msg);
                    failureAfter(mCommonAdapter.getItemCount());
                }
            });
        } else {
            Log.e("----定位数据不为空----", "--------");
            doPost();
        }
    }

    /**
     * Builds the query: user_id only when logged in, cate_id fixed to "0", the current sort, the
     * cached coordinates, city_id read from SPUtil with "" as the default, and the paging values
     * from getPage and getPageSize.
     */
    private void doPost() {
        Map<String, String> map = new HashMap<>();
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
        }
        map.put("cate_id", "0");
        map.put("order_type", mOrderType);
        map.put("latitude", lat);//纬度
        map.put("longitude", lng);//经度
        map.put("city_id", (String) SPUtil.get("city_id", ""));
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        getPresenter().getDecorationIndex(map);
    }

    /**
     * Function 监听AppBarLayout的展开扩展状态
     */
    private void setExpandedListener() {
        // Maps the app bar offset onto three states and acts only on transitions. An offset of 0
        // is EXPANDED, an offset whose magnitude reaches getTotalScrollRange is COLLAPSED, and
        // anything in between is IDLE. Example: with a scroll range of 400, -400 is COLLAPSED and
        // -150 is IDLE. The banner timer runs while the banner is at least partly visible and
        // stops once it is fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (mCurrentState != State.EXPANDED) {
                        //展开状态
                        mBanner.startImageTimerTask();
                    }
                    mCurrentState = State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mCurrentState != State.COLLAPSED) {
                        //折叠状态
                        mBanner.stopImageTimerTask();

                        // Completes a sort-bar tap made while the app bar was not collapsed:
                        // onViewClicked set isClickScreen and collapsed the app bar, and the panel
                        // opens here once the collapse is done.
                        if (isClickScreen) {
                            showScreenList();
                        }
                    }
                    mCurrentState = State.COLLAPSED;
                } else {
                    if (mCurrentState != State.IDLE) {
                        //中间状态
                        mBanner.startImageTimerTask();
                    }
                    mCurrentState = State.IDLE;
                }
            }
        });
        // The drag callback is installed after the first layout, when CoordinatorLayout has
        // resolved the app bar's behavior into its layout params; the listener removes itself, so
        // this runs once. The removal method was renamed in API 16, hence the version check.
        mAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mAppBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mAppBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                setAppBarDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return !isShowing();//筛选面板显示时禁止拖动
                    }
                });
            }
        });
    }

    /**
     * 设置滑动监听，可控制滑动
     */
    private void setAppBarDragCallback(AppBarLayout.Behavior.DragCallback dragCallback) {
        // The casts require the app bar to sit directly in a CoordinatorLayout with an
        // AppBarLayout.Behavior; the drag callback decides whether touches on the app bar itself
        // may drag it.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(dragCallback);
    }

    /**
     * 滚动过程状态
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Sizes the banner to the screen width minus 20dp, at a 2.5:1 ratio. Example: a 1080 px screen
     * at density 3 gives 1080 - 60 = 1020 px wide and 1020 / 2.5 = 408 px high. Only the layout is
     * set here; setBanner attaches the adapter once ads arrive.
     */
    private void initBanner() {
        mBannerList = new ArrayList<>();
        int bannerWith = DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(20);
        int bannerHight = (int) (bannerWith / 2.5f);
        mBanner.setLayoutParams(new FrameLayout.LayoutParams(bannerWith, bannerHight));
    }

    /**
     * Rebinds the banner adapter to mBannerList and reapplies the playback settings.
     * LookingForDecorationSuc calls it only on a refresh whose ads differ from the current ones.
     */
    private void setBanner() {
        mBanner.setAdapter(new LBaseAdapter<LookingForDecorationBean.AdsBean>() {
            @Override
            public View getView(LMBanners lBanners, Context context, final int position, LookingForDecorationBean.AdsBean data) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImg(LookingForDecorationActivity.this, data.getImage(), imageView, R.mipmap.default_image);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any banner opens the picture browser over all banner images,
                        // starting at this one's position. The list is rebuilt from mBannerList at
                        // click time, so it matches the current ads.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (int i = 0; i < mBannerList.size(); i++) {
                            imgList.add(mBannerList.get(i).getImage());
                        }
                        BrowsePicturesUtil.showPictures(LookingForDecorationActivity.this, imgList, position);
                    }
                });
                return imageView;
            }
        }, mBannerList);

        mBanner.setAutoPlay(true);//自动播放轮播图
        mBanner.setVertical(false);//水平方向显示banner
        mBanner.setScrollDurtion(1500);//轮播动画时长
        mBanner.setCanLoop(true);//播放图片个数大于1时，无限滚动
        mBanner.setHoriZontalTransitionEffect(TransitionEffect.Default);//水平滚动动画效果
        mBanner.setDurtion(3 * 1000);//轮播时间间隔
        mBanner.showIndicatorLayout();//自动播放假如轮播图不显示小圆点，取消此方法即可
        mBanner.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_MID);//底部位于中央
        mBanner.setSelectIndicatorRes(R.drawable.page_indicator_select);
        mBanner.setUnSelectUnIndicatorRes(R.drawable.page_indicator_unselect);
        mBanner.clearFocus();
    }

    /**
     * The company list is a vertical LinearLayoutManager over mList. Each row fills the logo,
     * name, distance and a case/score line, then passes its nested RecyclerView to
     * initChildImageRv with that row's images and id.
     */
    private void initRv() {
        mGridDivider = new GridDivider(10);
        mList = new ArrayList<>();
        mCommonAdapter = new CommonTheEndAdapter<LookingForDecorationBean.ListBean>(this, mList, R.layout.item_common_company_layout) {
            @Override
            public void convert(ViewHolder holder, LookingForDecorationBean.ListBean item, int position) {
                holder.loadImage(LookingForDecorationActivity.this, item.getLogo(), R.id.item_common_company_avatar_iv);
                holder.setText(R.id.item_common_company_title_tv, item.getName());
                holder.setText(R.id.item_common_company_distance_tv, item.getDistance());
                holder.setText(R.id.item_common_company_information_tv, "案例：" + item.getCase_number() + "  |  好评度：" + item.getScore());
                RecyclerView imgRv = holder.getView(R.id.item_common_company_photo_rv);
                initChildImageRv(imgRv, item.getImages(), item.getId());
            }
        };
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        RvUtil.solveNestQuestion(mMPullRefreshView);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId());
                gotoActivity(DecorationCompanyDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Builds a fresh adapter each time a row is bound, so a recycled row never keeps another
     * company's images. Each cell is a square of one third of the screen width minus 60dp: on a
     * 1080 px screen at density 3 that is (1080 - 180) / 3 = 300 px. Tapping any image opens the
     * same company details as the row, using the id captured here.
     */
    private void initChildImageRv(RecyclerView childRv, List<String> list, final String id) {
        // When a company has no images the child grid's adapter is cleared, so a recycled row shows none.
        if (!CheckUtil.isListEmpty(list)) {
            CommonAdapter<String> childAdapter = new CommonAdapter<String>(this, list, R.layout.item_common_img_layout) {
                @Override
                public void convert(ViewHolder holder, String item, int position) {
                    ImageView imageView = holder.getView(R.id.item_common_img_iv);
                    int imgSize = (DensityUtil.getMobileWidth(LookingForDecorationActivity.this) - DensityUtil.dp2px(60)) / 3;
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(imgSize, imgSize));
                    GlideUtil.loadImg(LookingForDecorationActivity.this, item, imageView, R.mipmap.default_image);
                }
            };
            RvUtil.setItemDecoration(childRv, mGridDivider);
            childRv.setLayoutManager(new GridLayoutManager(this, 3));
            childRv.setAdapter(childAdapter);
            RvUtil.solveNestQuestion(childRv);

            childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    gotoActivity(DecorationCompanyDetailsActivity.class, bundle);
                }
            });
        } else {
            childRv.setAdapter(null);
        }
    }

    /**
     * Shows one of the three sort tabs in the theme colour and the other two in light_black: 0 is
     * mSyntheticalTv, 1 mPublicPraiseTv and 2 mDistanceTv. Any other position changes nothing.
     */
    private void setScreenSelectedStatus(int position) {
        switch (position) {
            case 0:
                mSyntheticalTv.setTextColor(getResources().getColor(R.color.theme_color));
                mPublicPraiseTv.setTextColor(getResources().getColor(R.color.light_black));
                mDistanceTv.setTextColor(getResources().getColor(R.color.light_black));
                break;
            case 1:
                mSyntheticalTv.setTextColor(getResources().getColor(R.color.light_black));
                mPublicPraiseTv.setTextColor(getResources().getColor(R.color.theme_color));
                mDistanceTv.setTextColor(getResources().getColor(R.color.light_black));
                break;
            case 2:
                mSyntheticalTv.setTextColor(getResources().getColor(R.color.light_black));
                mPublicPraiseTv.setTextColor(getResources().getColor(R.color.light_black));
                mDistanceTv.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }

    /**
     * The panel starts with two options, the first one checked. The checked row is drawn bold with
     * its arrow visible; the others are plain with the arrow hidden.
     */
    private void initScreenLv() {
        mScreenList = new ArrayList<>();
        mScreenList.add(new ScreenBean("0", "综合", true));
        mScreenList.add(new ScreenBean("0", "案例", false));
        mScreenAdapter = new BaseCommonAdapter<ScreenBean>(this, mScreenList, R.layout.item_lv_screen) {
            @Override
            public void convert(BaseViewHolder holder, ScreenBean item, int position) {
                TextView titleTv = holder.getView(R.id.item_screen_title_tv);
                titleTv.setText(item.getTitle());
                if (item.isChecked()) {
                    titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                    //右侧箭头
                    holder.setVisible(R.id.item_screen_arrow_iv, true);
                } else {
                    titleTv.setTypeface(Typeface.DEFAULT);
                    holder.setVisible(R.id.item_screen_arrow_iv, false);
                }
            }
        };
        mScreenLv.setAdapter(mScreenAdapter);

        mScreenLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the panel first; hide() does nothing if it is already hidden.
                LookingForDecorationActivity.this.hide();

                // Checks only the tapped option and keeps its title for the tab label.
                String screenText = "";
                for (int i = 0; i < mScreenList.size(); i++) {
                    if (i == position) {
                        screenText = mScreenList.get(i).getTitle();
                        mScreenList.get(i).setChecked(true);
                    } else {
                        mScreenList.get(i).setChecked(false);
                    }
                }
                mScreenAdapter.notifyDataSetChanged();

                // Panel position 0 maps to order type "1" and any other position to "2"; a new
                // request is then made with it.
                mOrderType = position == 0 ? "1" : "2";
                requestData();

                // The tab shows the chosen option's title and takes the highlight from the praise
                // and distance tabs.
                mSyntheticalTv.setText(screenText);
                setScreenSelectedStatus(0);
            }
        });
    }


    /**
     * 显示
     */
    public void show() {
        if (isShowing()) {
            hide();
        } else {
            isShowing = true;
            mScreenLayout.setVisibility(View.VISIBLE);
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself on the first call, so the slide runs once per show.
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();
                    //translationY起始值为-panelHeight，结束值为0
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mScreenLayout, "translationY", -panelHeight, 0);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(200).start();

                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(mSyntheticalIv, "rotation", 0, 180);
                    animator1.setInterpolator(new DecelerateInterpolator());
                    animator1.setDuration(200).start();
                }
            });

            viewMaskBg.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0, 1).setDuration(200).start();
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (isShowing()) {
            isClickScreen = false;
            isShowing = false;
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();
                }
            });
            // The height is read right away so the slide can start now; the one-shot listener
            // above refreshes panelHeight again after the next layout pass.
            panelHeight = mScreenLayout.getHeight();
            ObjectAnimator objectAnimatorTransFrom = ObjectAnimator.ofFloat(mScreenLayout, "translationY", 0, -panelHeight).setDuration(200);
            objectAnimatorTransFrom.setInterpolator(new DecelerateInterpolator());
            objectAnimatorTransFrom.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The arrow starts turning back when the slide starts, not after it.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mSyntheticalIv, "rotation", 180, 0);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(200).start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mScreenLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            objectAnimatorTransFrom.start();

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewMaskBg, "alpha", 1, 0).setDuration(200);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    viewMaskBg.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimator.start();
        }
    }

    /**
     * Reports the flag, not the view's visibility: during hide's animation this already returns
     * false while the panel is still VISIBLE.
     */
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Decides by visibility rather than by the flag: a GONE panel is shown, and anything else goes
     * to hide(), which does nothing if the flag is already false.
     */
    private void showScreenList() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
        } else {
            hide();
        }
    }

    @OnClick({R.id.decor_back_ibtn, R.id.decor_search_tv, R.id.decor_grid_self_purchase, R.id.decor_grid_refined_decoration,
            R.id.decor_grid_half_pack_construction, R.id.decor_grid_soft_loading_design, R.id.decor_message, R.id.decor_synthetical_layout,
            R.id.decor_public_praise_tv, R.id.decor_screen_view_mask_bg, R.id.decor_distance_tv, R.id.decor_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.decor_back_ibtn:
                finish();
                break;
            case R.id.decor_search_tv:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.decor_grid_self_purchase:
                gotoActivity(SelfPurchaseActivity.class);
                break;
            case R.id.decor_grid_refined_decoration:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                gotoActivity(RefinedDecorationActivity.class, bundle1);
                break;
            case R.id.decor_grid_half_pack_construction:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                gotoActivity(RefinedDecorationActivity.class, bundle2);
                break;
            case R.id.decor_grid_soft_loading_design:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 4);
                gotoActivity(RefinedDecorationActivity.class, bundle3);
                break;
            case R.id.decor_message:
                if (UserBiz.getLoginState()) {
                    gotoActivity(MessageActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.decor_synthetical_layout:
                // The panel opens only when the app bar is fully collapsed. Otherwise the tap is
                // recorded and the app bar is collapsed, and the offset listener opens the panel
                // once it gets there.
                if (mCurrentState == State.COLLAPSED) {
                    showScreenList();
                } else {
                    isClickScreen = true;
                    mAppBarLayout.setExpanded(false);
                }
                break;
            case R.id.decor_public_praise_tv:
                // Each direct sort tab closes the panel, takes the highlight and makes a new
                // request with its own order type; the sort-panel tab keeps its current label.
                hide();
                setScreenSelectedStatus(1);
                mOrderType = "3";
                requestData();
                break;
            case R.id.decor_distance_tv:
                hide();
                setScreenSelectedStatus(2);
                mOrderType = "4";
                requestData();
                break;
            case R.id.decor_screen_view_mask_bg:
                hide();
                break;
            case R.id.decor_customer_service:
                // mCustomerServiceTel stays null until the first successful response.
                CallPhoneUtil.call(LookingForDecorationActivity.this, mCustomerServiceTel);
                break;
        }
    }

    /**
     * On a refresh, as reported by the inherited isRefresh, the banner is rebuilt only if the ads
     * differ, and the list is cleared before the new rows are added. On later pages rows are only
     * appended.
     */
    @Override
    public void LookingForDecorationSuc(LookingForDecorationBean bean) {
        if (isRefresh()) {
            //广告未变化时不重新设置banner
            if (!(new Gson().toJson(bean.getAds()).equals(new Gson().toJson(mBannerList)))) {
                mBannerList.clear();
                if (CheckUtil.isListNotEmpty(bean.getAds())) {
                    mBannerList.addAll(bean.getAds());
                }
                setBanner();
            }
            mList.clear();
        }
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        // After the adapter update, the inherited successAfter gets the adapter's item count.
        successAfter(mCommonAdapter.getItemCount());

        // Replaced on every successful response, whether or not it is a refresh.
        mCustomerServiceTel = bean.getTel();
        //有新消息
        if (bean.getNew_message() > 0) {
            mMessageIv.setImageResource(R.mipmap.home_top_message_have);
        } else {
            mMessageIv.setImageResource(R.mipmap.home_top_message);
        }
    }

    /**
     * A failed request shows the message and, like a failed location, passes the current item
     * count to failureAfter; the list is left as it was.
     */
    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        failureAfter(mCommonAdapter.getItemCount());
    }

    /**
     * The banner timer follows the activity's visibility: it starts in onStart and stops in
     * onStop. The app bar listener also starts and stops it as the banner scrolls in and out.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBanner.startImageTimerTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopImageTimerTask();
    }
}
