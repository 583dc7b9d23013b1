/*
 * Lists decoration companies of one category near the user, page by page, under a sort bar with a
 * dropdown panel. initView reads "type" from the intent extras to choose the title and the
 * cate_id, then builds the refresh control, the company list and the dropdown. requestData reuses
 * a location fix younger than two minutes or asks LocationUtil for a new one. doPost then sends
 * category, order type, coordinates, city and paging to the presenter, which answers through
 * RefinedDecorationSuc or showErrorMsg. The sort bar and the dropdown change mOrderType and
 * reload, while show and hide animate the panel and a mask, using isShowing as shared state.
 */
package com.torvelio.yijiawang.ui.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.CommonTheEndAdapter;
import com.torvelio.yijiawang.ui.home.bean.LookingForDecorationBean;
import com.torvelio.yijiawang.ui.home.bean.ScreenBean;
import com.torvelio.yijiawang.ui.home.mvp.RefinedDecorationPresenter;
import com.torvelio.yijiawang.ui.home.mvp.RefinedDecorationView;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.map.LocationBean;
import com.torvelio.yijiawang.util.map.LocationUtil;
import com.torvelio.yijiawang.widget.MaxHeightView;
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
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.act_refined_decoration)
public class RefinedDecorationActivity extends BaseActivity<RefinedDecorationPresenter> implements RefinedDecorationView {


    /**
     * A single divider instance is shared by the image grids of all rows.
     */
    private GridDivider mGridDivider;

    private List<LookingForDecorationBean.ListBean> mList;
    private CommonTheEndAdapter<LookingForDecorationBean.ListBean> mCommonAdapter;
    /**
     * Sent as cate_id. It stays 1 only if there are no extras, and in that case the activity
     * finishes.
     */
    private int mType = 1;

    /**
     * 定位相关
     **/
    private long lastLocationTime = 0;
    /**
     * Coordinates are stored as strings from the last fix. They are null until the first fix, and
     * with lastLocationTime at 0 the first request always asks for a location.
     */
    private String lat;
    private String lng;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;

    /**
     * 筛选布局相关*
     */

    @BindView(R.id.refined_screen_view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.refined_synthetical_tv)
    TextView mSyntheticalTv;
    @BindView(R.id.refined_synthetical_iv)
    ImageView mSyntheticalIv;
    @BindView(R.id.refined_public_praise_tv)
    TextView mPublicPraiseTv;
    @BindView(R.id.refined_distance_tv)
    TextView mDistanceTv;
    @BindView(R.id.refined_maxview)
    MaxHeightView mScreenLayout;
    /**
     * Dropdown entries; after any tap, exactly one of them is checked.
     */
    private List<ScreenBean> mScreenList;
    private BaseCommonAdapter<ScreenBean> mScreenAdapter;
    /**
     * The measured height of the panel, used as the slide distance in show and hide.
     */
    private int panelHeight;
    @BindView(R.id.refined_screen_lv)
    ListView mScreenLv;
    /**
     * Set when show starts and cleared when hide starts, not when their animations end.
     */
    private boolean isShowing = false;
    /**
     * Sent as order_type: "1" for the first dropdown entry, "2" for the other one, "3" for the
     * praise tab and "4" for the distance tab.
     */
    private String mOrderType = "1";


    @Override
    public RefinedDecorationPresenter initPresenter() {
        return new RefinedDecorationPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a bundle without "type" gets the title
            // "装修公司" and cate_id 0.
            mType = bundle.getInt("type");
            // Types 0, 1, 2 and 4 set a title; any other value, 3 included, sets none here.
            if (mType == 0) {
                setTitleBar("装修公司");
            } else if (mType == 1) {
                setTitleBar("全装");
            } else if (mType == 2) {
                setTitleBar("半包施工");
            } else if (mType == 4) {
                setTitleBar("软装设计");
            }

            // Setup runs only when extras exist; without them the activity finishes before any
            // list is built.
            initRefresh();
            initRv();
            initScreenLv();

        } else {
            showToast("初始化失败，请稍后重试");
            finish();
        }
    }

    @Override
    public void requestData() {
        long newTime = System.currentTimeMillis();
        // For example, a fix taken 90 s ago is reused, while one taken 150 s ago (over 120 000 ms)
        // is not; an empty coordinate also forces a new fix.
        if (newTime - lastLocationTime <= 2 * 60 * 1000 && !CheckUtil.isEmpty(lng) && !CheckUtil.isEmpty(lat)) {
            doPost();
        } else {
            new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
                @Override
                public void onSuccess(LocationBean location) {
                    // The fix and its time are stored before posting, so a reload within two
                    // minutes skips locating.
                    lat = location.getLatitude() + "";
                    lng = location.getLongitude() + "";
                    lastLocationTime = System.currentTimeMillis();
                    doPost();
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.error(msg);
                    // A failed fix sends no request and ends the loading state with the current
                    // row count.
                    failureAfter(mCommonAdapter.getItemCount());
                }
            });
        }

    }


    private void doPost() {
        Map<String, String> mMap = new HashMap<>();
        // user_id is added only for a logged-in user; guests send the request without it.
        if (UserBiz.getLoginState()) {
            mMap.put("user_id", UserBiz.getUserId());
        }
        mMap.put("cate_id", mType + "");
        mMap.put("order_type", mOrderType);
        // lat and lng are set here, because doPost runs only after the non-empty check or from
        // onSuccess.
        mMap.put("latitude", lat);
        mMap.put("longitude", lng);
        // The stored value is cast to String, with "" as the default when no city has been saved.
        mMap.put("city_id", (String) SPUtil.get("city_id", ""));
        mMap.put("page", getPage());
        mMap.put("pagesize", getPageSize());
        getPresenter().getRefinedDecoration(mMap);

    }


    @Override
    public void RefinedDecorationSuc(LookingForDecorationBean bean) {
        // A refresh replaces the rows, while any other load appends the new page.
        if (isRefresh()) {
            mList.clear();
        }
        // A null or empty page adds nothing, but the adapter is still notified and the count
        // reported, so an empty first page leaves an empty list.
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
            if (Integer.parseInt(bean.getPageCount()) == mList.size()) {
            }
        }
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        failureAfter(mCommonAdapter.getItemCount());
    }


    private void initRv() {
        // Sets the list background color; the company rows are laid out over it.
        mMPullRefreshView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
        mGridDivider = new GridDivider(10);
        mList = new ArrayList<>();
        mCommonAdapter = new CommonTheEndAdapter<LookingForDecorationBean.ListBean>(this, mList, R.layout.item_common_company_layout) {
            @Override
            public void convert(ViewHolder holder, LookingForDecorationBean.ListBean item, int position) {
                holder.loadImage(RefinedDecorationActivity.this, item.getLogo(), R.id.item_common_company_avatar_iv);
                holder.setText(R.id.item_common_company_title_tv, item.getName());
                holder.setText(R.id.item_common_company_distance_tv, item.getDistance());
                holder.setText(R.id.item_common_company_information_tv, "案例：" + item.getCase_number() + "  |  好评度：" + item.getScore());
                // Row views are recycled, so every bind rebuilds the nested grid for this row's
                // images and must also reset it for rows without images.
                RecyclerView childRv = holder.getView(R.id.item_common_company_photo_rv);
                initChildImageRv(childRv, item.getImages(), item.getId());
            }
        };
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // A tap on the row body opens DecorationCompanyDetailsActivity with the company's
                // id.
                bundle.putString("id", mList.get(position).getId());
                gotoActivity(DecorationCompanyDetailsActivity.class, bundle);
            }
        });
    }

    private void initChildImageRv(RecyclerView childRv, List<String> list, final String id) {
        // A row with a null or empty image list gets an empty child RecyclerView.
        if (!CheckUtil.isListEmpty(list)) {
            CommonAdapter<String> childAdapter = new CommonAdapter<String>(this, list, R.layout.item_common_img_layout) {
                @Override
                public void convert(ViewHolder holder, String item, int position) {
                    ImageView imageView = holder.getView(R.id.item_common_img_iv);
                    // Three square images fill the screen width minus 60 dp; for example, a width
                    // of 1080 with dp2px(60) returning 180 gives (1080 - 180) / 3 = 300 px per
                    // side.
                    int imgSize = (DensityUtil.getMobileWidth(RefinedDecorationActivity.this) - DensityUtil.dp2px(60)) / 3;
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(imgSize, imgSize));
                    GlideUtil.loadImg(RefinedDecorationActivity.this, item, imageView, R.mipmap.default_image);
                }
            };
            RvUtil.setItemDecoration(childRv, mGridDivider);
            // A grid of three columns matches the division by 3 in imgSize.
            childRv.setLayoutManager(new GridLayoutManager(this, 3));
            childRv.setAdapter(childAdapter);
            RvUtil.solveNestQuestion(childRv);
            childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Bundle bundle = new Bundle();
                    // The row's id is captured, so a tap on any of its images opens the same
                    // company as a tap on the row.
                    bundle.putString("id", id);
                    gotoActivity(DecorationCompanyDetailsActivity.class, bundle);
                }
            });
        } else {
            // Clearing the adapter removes images left from a recycled row.
            childRv.setAdapter(null);
        }

    }


    /**
     * 设置选中的样式
     *
     * @param position
     */
    private void setScreenSelectedStatus(int position) {

        // Exactly one tab label takes the theme color: 0 is the dropdown tab, 1 is praise and 2 is
        // distance. Any other value changes nothing.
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
     * 筛选lv菜单
     */
    private void initScreenLv() {
        mScreenList = new ArrayList<>();
        // Two entries, the first checked, matching the default mOrderType "1"; both carry the id
        // "0", and the click handler uses position, not that id.
        mScreenList.add(new ScreenBean("0", "综合", true));
        mScreenList.add(new ScreenBean("0", "案例", false));
        mScreenAdapter = new BaseCommonAdapter<ScreenBean>(this, mScreenList, R.layout.item_lv_screen) {
            @Override
            public void convert(BaseViewHolder holder, ScreenBean item, int position) {
                TextView titleTv = holder.getView(R.id.item_screen_title_tv);
                titleTv.setText(item.getTitle());
                // A checked entry is shown in bold with its arrow visible, and an unchecked one in
                // the plain typeface without it.
                if (item.isChecked()) {
                    titleTv.setTypeface(Typeface.DEFAULT_BOLD);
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
                // The panel closes before the state changes; hide does nothing if the panel is
                // already closed.
                hide();
                String screenText = "";
                // Checks the tapped entry and unchecks all others, keeping exactly one checked.
                for (int i = 0; i < mScreenList.size(); i++) {
                    if (i == position) {
                        screenText = mScreenList.get(i).getTitle();
                        mScreenList.get(i).setChecked(true);
                    } else {
                        mScreenList.get(i).setChecked(false);
                    }
                }
                mScreenAdapter.notifyDataSetChanged();
                // Position 0 maps to "1"; with two entries, position 1 maps to "2".
                mOrderType = (position == 0 ? "1" : "2");
                requestData();
                // The dropdown tab shows the chosen title and is highlighted as the active sort.
                mSyntheticalTv.setText(screenText);
                setScreenSelectedStatus(0);
            }
        });
    }


    /**
     * 显示
     */
    public void show() {
        // show toggles: when the panel is already open, it closes it instead.
        if (isShowing()) {
            hide();
        } else {
            isShowing = true;
            // The panel is made visible first, and the slide waits for layout so getHeight returns
            // the measured height rather than 0, which would give no slide.
            mScreenLayout.setVisibility(View.VISIBLE);
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so the animation starts once per show and not on
                    // every later layout pass.
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();
                    // Slides from a full panel height above (-panelHeight) down to 0 in 200 ms,
                    // while the arrow turns 180 degrees.
                    ObjectAnimator animTransFrom = ObjectAnimator.ofFloat(mScreenLayout, "translationY", -panelHeight, 0);
                    animTransFrom.setInterpolator(new DecelerateInterpolator());
                    animTransFrom.setDuration(200).start();

                    ObjectAnimator animatorR = ObjectAnimator.ofFloat(mSyntheticalIv, "rotation", 0f, 180f);
                    animatorR.setInterpolator(new DecelerateInterpolator());
                    animatorR.setDuration(200).start();
                }
            });
            // The mask fades in over the same 200 ms as the slide.
            viewMaskBg.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0f, 1f).setDuration(200).start();
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Does nothing when the panel is closed, so the tab handlers and the mask can call it
        // unconditionally.
        if (isShowing()) {
            isShowing = false;
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();
                }
            });
            // The panel is already laid out while open, so its height can be read at once for the
            // slide distance.
            panelHeight = mScreenLayout.getHeight();
            ObjectAnimator animTransFrom = ObjectAnimator.ofFloat(mScreenLayout, "translationY", 0, -panelHeight)
                    .setDuration(200);
            animTransFrom.setInterpolator(new DecelerateInterpolator());
            animTransFrom.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // The arrow turns back from 180 to 0 as soon as the slide starts.
                    ObjectAnimator animatorR = ObjectAnimator.ofFloat(mSyntheticalIv, "rotation", 180f, 0f);
                    animatorR.setInterpolator(new DecelerateInterpolator());
                    animatorR.setDuration(200).start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The panel becomes GONE only after the slide, so it stays visible while it
                    // moves; showScreenList checks this visibility.
                    mScreenLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animTransFrom.start();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewMaskBg, "alpha", 1f, 0f)
                    .setDuration(200);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The mask is hidden only after its fade ends, so it stays visible while
                    // fading out.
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

    public boolean isShowing() {
        return isShowing;
    }


    private void showScreenList() {
        // Decides by visibility, not isShowing. A tap during the 200 ms hide sees VISIBLE and
        // calls hide, which returns at once because isShowing is already false.
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
        } else {
            hide();
        }
    }


    @OnClick({R.id.refined_synthetical_layout,
            R.id.refined_public_praise_tv,
            R.id.refined_distance_tv,
            R.id.refined_screen_view_mask_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first tab only toggles the dropdown; a reload happens when an entry in it is
            // picked.
            case R.id.refined_synthetical_layout:
                showScreenList();
                break;
            // The praise and distance tabs close the panel and set mOrderType before requestData,
            // so the reload carries the new order_type.
            case R.id.refined_public_praise_tv:
                hide();
                setScreenSelectedStatus(1);
                mOrderType = "3";
                requestData();
                break;
            case R.id.refined_distance_tv:
                hide();
                setScreenSelectedStatus(2);
                mOrderType = "4";
                requestData();
                break;
            case R.id.refined_screen_view_mask_bg:
                // Tapping the mask closes the panel without changing the order or reloading.
                hide();
                break;
        }
    }

}
