/*
 * Shows a two-column grid of self-purchase goods for one category, and lets the user filter it by
 * category or brand or flip the sort order. Each filter change updates tid, brand_id or popularity
 * and calls requestData, whose reply arrives in SelfPurchaseTypeSuc and refills the grid. The
 * category and brand options are fetched once through the presenter and cached in two lists. They
 * are copied into the single list behind the drop-down ListView, which show and hide slide in and
 * out over a fading mask. isScreeningCategory must be set before the drop-down opens, because its
 * rows, item clicks and arrow animation all read it to decide which filter they act on.
 */
package com.torvelio.yijiawang.ui.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.ScreenBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseALLTypeBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseTypeBean;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseTypePresenter;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseTypeView;
import com.torvelio.yijiawang.util.SpanBuilder;
import com.torvelio.yijiawang.widget.MaxHeightView;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类目条件筛选
 */
@BindLayoutRes(R.layout.act_self_purchase_type)
public class SelfPurchaseTypeActivity extends BaseActivity<SelfPurchaseTypePresenter> implements SelfPurchaseTypeView {

    @BindView(R.id.self_purchase_type_synthetical_tv)
    TextView mSyntheticalTv;
    @BindView(R.id.self_purchase_type_synthetical_iv)
    ImageView mSyntheticalIv;
    @BindView(R.id.self_purchase_type_public_praise_tv)
    TextView mPublicPraiseTv;
    @BindView(R.id.self_purchase_type_brand_tv)
    TextView mBrandTv;
    @BindView(R.id.self_purchase_type_brand_iv)
    ImageView mBrandIv;
    /**
     * Drop-down panel that slides down over the grid; it is GONE when closed, and its measured
     * height sets how far it slides.
     */
    @BindView(R.id.self_purchase_type_maxview)
    MaxHeightView mScreenLayout;
    /**
     * Full-screen mask behind the panel; tapping it closes the panel.
     */
    @BindView(R.id.self_purchase_type_screen_view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.self_purchase_type_screen_lv)
    ListView mScreenLv;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;

    /**
     * Sent as "id" in requestData; it starts from the launch extras and is replaced when a
     * category row is picked, with an empty string for the all-categories row.
     */
    String tid;
    /**
     * Launch category name, used to pre-check the matching category row when the options arrive.
     */
    String tname;

    /**
     * Becomes true once the options have arrived; after that, tab taps reuse the cached lists
     * instead of asking the presenter again.
     */
    boolean isGetType = false;  //控制请求接口
    boolean isScreeningCategory = false;  // 是否筛选分类，否则筛选品牌
    /**
     * Set when the panel opens and reset to 0 as it closes; hide reads it to know which arrow to
     * turn back.
     */
    int show_type = 0; //0  1 分类（综合） 2 品牌
    /**
     * Toggled between "1" and "2" by the praise tab and sent as "order".
     */
    private String popularity = "1"; // 1综合，2口碑
    /**
     * Sent as brand_id; it starts empty, and the all-brands row also carries an empty id, so
     * picking that row restores the starting value.
     */
    private String brand_id = ""; //选中的品牌id

    /**
     * Backing list of the grid adapter; a reply is appended to it or, on refresh, replaces it.
     */
    private List<SelfPurchaseTypeBean.ListBean> mList;
    private CommonAdapter<SelfPurchaseTypeBean.ListBean> mCommonAdapter;
    private GridDivider mGridDivider;
    /**
     * Side length in pixels of each square goods image, computed once in initRv.
     */
    private int mRvImgSize;

    /**
     * mScreenList backs the drop-down and holds the same ScreenBean objects as one of the other
     * two, so setChecked on a row also marks it in the cached list, and the check survives
     * switching tabs.
     */
    private List<ScreenBean> mScreenList, mScreenTypeList, mScreenBrandList;
    private BaseCommonAdapter<ScreenBean> mScreenAdapter;

    /**
     * Measured height of the panel, used as the distance it slides.
     */
    private int panelHeight;
    /**
     * Logical open state, flipped at the start of show and hide; the panel's visibility only
     * becomes GONE after the close animation ends.
     */
    private boolean isShowing = false;

    @Override
    public SelfPurchaseTypePresenter initPresenter() {
        return new SelfPurchaseTypePresenter(this);
    }

    @Override
    public void initView() {
        // The extras may be absent; tid and tname then stay null and the title is not set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tid = bundle.getString("tid");
            tname = bundle.getString("tname");
            setTitleBar(tname);
            mSyntheticalTv.setText(tname);
        }
        initRefresh();
        initRv();
        initScreenLv();
    }

    @Override
    public void requestData() {
        // Builds the query from the current filter state, so each filter change only has to update
        // a field and call this; city_id comes from shared preferences and falls back to an empty
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("id", tid);
        map.put("page", getPage());
        map.put("order", popularity);
        map.put("brand_id", brand_id);
        map.put("city_id", (String) SPUtil.get("city_id", ""));
        getPresenter().getSelfPurchaseList(map);
    }

    private void initRv() {
        // Two columns share the screen width less 30dp of spacing; e.g. a 1080px screen at density
        // 3 gives (1080 - 90) / 2 = 495px per image.
        mRvImgSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(30f)) / 2;
        mGridDivider = new GridDivider(10f);
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<SelfPurchaseTypeBean.ListBean>(this, mList, R.layout.act_self_purchase_item) {
            @Override
            public void convert(ViewHolder holder, SelfPurchaseTypeBean.ListBean item, int position) {
                ImageView imageView = holder.getView(R.id.self_purchase_item_img);
                holder.loadImage(SelfPurchaseTypeActivity.this, item.getOriginal_img(), imageView);
                // Forces a square of the computed size, so every cell has the same height whatever
                // the image's own size.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(mRvImgSize, mRvImgSize));

                holder.setText(R.id.self_purchase_item_title, item.getGoods_name());

                // Splits the price at the decimal point so the yuan sign and the fraction print at
                // 0.7 scale; e.g. "128.50" shows a small ¥, a normal "128." and a small "50".
                String[] shopPriceArray = item.getShop_price().split("\\.");
                if (shopPriceArray != null) {
                    holder.setText(R.id.self_purchase_item_price, new SpanBuilder()
                            .append("¥").setProportion(0.7f).append(shopPriceArray[0] + ".").append(shopPriceArray[1]).setProportion(0.7f).create());
                }

                holder.setText(R.id.self_purchase_item_original_price, "¥ " + item.getMarket_price());
            }
        };
        mMPullRefreshView.addItemDecoration(mGridDivider);
        mMPullRefreshView.setLayoutManager(new GridLayoutManager(this, 2));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        RvUtil.solveNestQuestion(mMPullRefreshView);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isInSeller", true);
                // position indexes mList directly, which matches because the adapter renders mList
                // in order.
                bundle.putString("goods_id", mList.get(position).getId());
                gotoActivity(SelfPurchaseGoodsActivity.class, bundle);
            }
        });
    }

    @Override
    public void SelfPurchaseTypeSuc(SelfPurchaseTypeBean bean) {
        // A refresh reply replaces the grid; a later page is appended to it.
        if (isRefresh()) {
            mList.clear();
        }
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
            if (Integer.parseInt(bean.getPageCount()) == mList.size()) {
            }
        }
        mCommonAdapter.notifyDataSetChanged();
        // Runs even when the page was empty, so the base class is still told the current count.
        successAfter(mCommonAdapter.getItemCount());
    }

    @Override
    public void SelfPurchaseALLTypeSuc(SelfPurchaseALLTypeBean bean) {
        // Marks the options as cached; both lists are cleared first, so a repeated reply would not
        // duplicate rows.
        isGetType=true;
        mScreenTypeList.clear();
        mScreenBrandList.clear();
        // Each list starts with an all-entries row whose id is empty.
        mScreenTypeList.add(new ScreenBean("", "全部分类", false));
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            for (int i = 0; i < bean.getList().size(); i++) {
                SelfPurchaseALLTypeBean.ListBean listBean = bean.getList().get(i);
                // Pre-checks the row whose name equals the launch category name; tname must be
                // non-null here, or equals is called on null.
                if (tname.equals(listBean.getName())) {
                    mScreenTypeList.add(new ScreenBean(listBean.getId(), listBean.getName(), true));
                } else {
                    mScreenTypeList.add(new ScreenBean(listBean.getId(), listBean.getName(), false));
                }
            }
        }

        mScreenBrandList.add(new ScreenBean("", "全部品牌", false));
        if (CheckUtil.isListNotEmpty(bean.getBrand())) {
            for (int i = 0; i < bean.getBrand().size(); i++) {
                SelfPurchaseALLTypeBean.BrandBean brandBean = bean.getBrand().get(i);
                mScreenBrandList.add(new ScreenBean(brandBean.getId(), brandBean.getName(), false));
            }
        }
        mScreenList.clear();
        // isScreeningCategory was set by the tab tap before the request, so the tab that triggered
        // loading decides which list appears.
        if (isScreeningCategory) {
            mScreenList.addAll(mScreenTypeList);
        } else {
            mScreenList.addAll(mScreenBrandList);
        }
        mScreenAdapter.notifyDataSetChanged();
        // Toggles the panel, so the tap that triggered loading opens it.
        showScreenList();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // Grid contents are left as they were; only the count is reported for the failure state.
        failureAfter(mCommonAdapter.getItemCount());
    }

    @OnClick({R.id.self_purchase_type_all_layout, R.id.self_purchase_type_public_praise_tv,R.id.self_purchase_type_brand_layout,R.id.self_purchase_type_screen_view_mask_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.self_purchase_type_all_layout:
                // Set before the presenter call because SelfPurchaseALLTypeSuc reads it when the
                // reply arrives.
                isScreeningCategory = true;
                if (!isGetType)
                    getPresenter().getSelfPurchaseType();
                else {
                    mScreenList.clear();
                    if (isScreeningCategory) {
                        mScreenList.addAll(mScreenTypeList);
                    } else {
                        mScreenList.addAll(mScreenBrandList);
                    }
                    mScreenAdapter.notifyDataSetChanged();
                    showScreenList();
                }
                break;
            case R.id.self_purchase_type_public_praise_tv:
                // Closes the panel before reloading; hide does nothing if the panel is not open.
                hide();
                setScreenSelectedStatus(1);
                // Each tap flips the order; e.g. "1" becomes "2", and the next tap returns it to
                // "1".
                if (popularity.equals("1"))
                    popularity = "2";
                else
                    popularity = "1";
                requestData();
                break;
            case R.id.self_purchase_type_brand_layout:
                // Set before the presenter call for the same reason as in the category case.
                isScreeningCategory = false;
                if (!isGetType)
                    getPresenter().getSelfPurchaseType();
                else {
                    mScreenList.clear();
                    if (isScreeningCategory) {
                        mScreenList.addAll(mScreenTypeList);
                    } else {
                        mScreenList.addAll(mScreenBrandList);
                    }
                    mScreenAdapter.notifyDataSetChanged();
                    showScreenList();
                }
                break;
            case R.id.self_purchase_type_screen_view_mask_bg:
                hide();
                break;
        }
    }

    private void initScreenLv() {
        mScreenList = new ArrayList<>();
        mScreenTypeList = new ArrayList<>();
        mScreenBrandList = new ArrayList<>();

        mScreenAdapter = new BaseCommonAdapter<ScreenBean>(this, mScreenList, R.layout.item_lv_screen) {
            @Override
            public void convert(BaseViewHolder holder, ScreenBean item, int position) {
                TextView titleTv = holder.getView(R.id.item_screen_title_tv);

                titleTv.setText(item.getTitle());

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
                // Closes the panel, then marks only the tapped row as checked.
                hide();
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
                // The tab that opened the panel decides which filter the row applies to.
                if (isScreeningCategory) {
                    mSyntheticalTv.setText(screenText);
                    setTitleBar(screenText);
                    // Picking the all-categories row sets tid to an empty string.
                    tid = mScreenList.get(position).getId();
                    setScreenSelectedStatus(0);
                } else {
                    mBrandTv.setText(screenText);
                    brand_id = mScreenList.get(position).getId();
                    setScreenSelectedStatus(2);
                }
                // Reloads with the updated filter; the other filter and the sort order keep their
                // values.
                requestData();

            }
        });
    }

    /**
     * Acts as a toggle: an open panel is closed instead.
     */
    public void show() {
        if (isShowing()) {
            hide();
        } else {
            isShowing = true;
            mScreenLayout.setVisibility(View.VISIBLE);
            // The panel was GONE and has no height yet, so the slide waits for the next layout
            // pass to measure it; the listener removes itself so it runs only once.
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();

                    // Slides from one full height above its place down to rest, e.g. from -600px
                    // to 0 over 200ms.
                    ObjectAnimator translation = ObjectAnimator.ofFloat(mScreenLayout, "translationY", -panelHeight, 0);
                    translation.setInterpolator(new DecelerateInterpolator());
                    translation.setDuration(200).start();

                    ObjectAnimator rotation;
                    // Records which tab's arrow was turned so hide can turn the same one back.
                    if (isScreeningCategory) {
                        show_type = 1;
                        rotation = ObjectAnimator.ofFloat(mSyntheticalIv, "rotation", 0, 180);
                    } else {
                        show_type = 2;
                        rotation = ObjectAnimator.ofFloat(mBrandIv, "rotation", 0, 180);
                    }
                    rotation.setInterpolator(new DecelerateInterpolator());
                    rotation.setDuration(200).start();
                }
            });

            // The mask fades in at once, without waiting for the panel to be measured.
            viewMaskBg.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0, 1).setDuration(200).start();
        }
    }


    public void hide() {
        if (isShowing()) {
            isShowing = false;
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();
                }
            });

            // The panel is already laid out while open, so its current height gives the slide
            // distance straight away.
            panelHeight = mScreenLayout.getHeight();
            ObjectAnimator objectAnimatorTransFrom = ObjectAnimator.ofFloat(mScreenLayout, "translationY", 0, -panelHeight).setDuration(200);
            objectAnimatorTransFrom.setInterpolator(new DecelerateInterpolator());
            // The panel goes GONE only when the slide ends, so during the 200ms close it is still
            // VISIBLE while isShowing is already false.
            objectAnimatorTransFrom.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    ObjectAnimator rotation;
                    // Any show_type other than 1 turns the brand arrow back.
                    if (show_type == 1) {
                        rotation = ObjectAnimator.ofFloat(mSyntheticalIv, "rotation", 180, 0);
                    } else {
                        rotation = ObjectAnimator.ofFloat(mBrandIv, "rotation", 180, 0);
                    }
                    rotation.setInterpolator(new DecelerateInterpolator());
                    rotation.setDuration(200).start();
                    show_type = 0;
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

            // The mask fades out alongside the panel and is set GONE once the fade finishes.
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

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Decides by visibility, not isShowing: a tap during the close animation finds the panel still
     * VISIBLE and calls hide, which returns at once because isShowing is already false.
     */
    private void showScreenList() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Highlights one header tab in the theme color and greys the others (0 category, 1 praise, 2
     * brand); any other value changes nothing.
     */
    private void setScreenSelectedStatus(int position) {
        switch (position) {
            case 0:
                mSyntheticalTv.setTextColor(getResources().getColor(R.color.theme_color));
                mPublicPraiseTv.setTextColor(getResources().getColor(R.color.light_black));
                mBrandTv.setTextColor(getResources().getColor(R.color.light_black));
                break;
            case 1:
                mSyntheticalTv.setTextColor(getResources().getColor(R.color.light_black));
                mPublicPraiseTv.setTextColor(getResources().getColor(R.color.theme_color));
                mBrandTv.setTextColor(getResources().getColor(R.color.light_black));
                break;
            case 2:
                mSyntheticalTv.setTextColor(getResources().getColor(R.color.light_black));
                mPublicPraiseTv.setTextColor(getResources().getColor(R.color.light_black));
                mBrandTv.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }
}
