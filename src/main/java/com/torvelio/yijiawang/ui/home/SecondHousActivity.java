/*
 * Shows a paged list of second-hand houses and lets the user narrow it by area, house type, price
 * order and a panel of property, sales status and decoration choices. initView builds the house
 * list and the filter lists. Each filter change updates the string fields area, house_type,
 * property, status_label, decora and price_model, and requestData turns them into one parameter
 * map for the presenter. The presenter's results return through SecondHousSuc, HouseAreaSuc and
 * HouseScreenSuc. select_srceen records which filter tab was tapped last, and two things depend on
 * it: the field that a ListView tap writes, and the arrow that show() rotates. isShowing and
 * show_type carry the drop-down panel's open state and arrow between show() and hide().
 */
package com.torvelio.yijiawang.ui.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.CommonTheEndAdapter;
import com.torvelio.yijiawang.app.ConstantApp;
import com.torvelio.yijiawang.ui.home.bean.HouseAreaBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenDataBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousBean;
import com.torvelio.yijiawang.ui.home.bean.ScreenBean;
import com.torvelio.yijiawang.ui.home.mvp.SecondHousPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SecondHousView;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.util.CallPhoneUtil;
import com.torvelio.yijiawang.util.SpanBuilder;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.widget.MaxHeightView;
import com.torvelio.yijiawang.widget.RoundAngleFrameLayout;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.ListDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 二手房
 */
@BindLayoutRes(R.layout.act_second_hous)
public class SecondHousActivity extends BaseActivity<SecondHousPresenter> implements SecondHousView {

    /**
     * The main house list, backed by mCommonAdapter over mList.
     */
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    /**
     * SecondHousSuc swaps this icon according to the message count in each list response.
     */
    @BindView(R.id.long_rental_hous_message)
    ImageView mMessageIv;//最新消息
    @BindView(R.id.long_rental_hous_area_tv)
    TextView housAreaTv;//区域
    @BindView(R.id.long_rental_hous_area_iv)
    ImageView housAreaIv;
    @BindView(R.id.long_rental_hous_type_tv)
    TextView housTypeTv;//类型
    @BindView(R.id.long_rental_hous_type_iv)
    ImageView housTypeIv;
    @BindView(R.id.long_rental_hous_screen_tv)
    TextView housScreenTv;//筛选
    @BindView(R.id.long_rental_hous_price_tv)
    TextView housPriceTv;
    /**
     * Both the area tab and the house type tab use this ListView. Before the panel opens, the tab
     * handler fills it through mScreenList and hides housScreenLayout.
     */
    @BindView(R.id.long_rental_hous_screen_lv)
    ListView mScreenLv;//筛选列表
    /**
     * show() and hide() slide this layout up and down and switch its visibility.
     */
    @BindView(R.id.long_rental_hous_maxview)
    MaxHeightView mScreenLayout;//筛选列表布局
    @BindView(R.id.hous_screen_layout)
    RelativeLayout housScreenLayout;
    @BindView(R.id.hous_screen_rv)
    RecyclerView housScreenRv;
    /**
     * show() fades the mask in and hide() fades it out. A tap on the mask closes the panel.
     */
    @BindView(R.id.long_rental_hous_screen_view_mask_bg)
    View viewMaskBg;//蒙版

    /**
     * Filled from each list response and dialled by the customer service button.
     */
    private String mCustomerServiceTel;
    private BaseCommonAdapter<ScreenBean> mScreenAdapter;
    private CommonTheEndAdapter<LongRentalHousBean.ListBean> mCommonAdapter;
    /**
     * The rows mScreenAdapter shows. The tab handlers replace its contents with the entries of
     * mScreenAreaList or mScreenHousTypeList. These are the same ScreenBean objects, so a checked
     * flag set on a row stays on that source list for the next time it is shown.
     */
    private List<ScreenBean> mScreenList;//筛选列表
    private List<ScreenBean> mScreenAreaList;//区域列表
    private List<ScreenBean> mScreenHousTypeList;//户型列表
    private List<LongRentalHousBean.ListBean> mList;
    private ListDivider mListDivider;
    private CommonAdapter<HouseScreenDataBean> mHousScreenAdapter;
    /**
     * Three filter groups built by HouseScreenSuc, each with its own list of checkable choices.
     */
    private List<HouseScreenDataBean> mHousScreenList;
    /**
     * Pixel width of one filter checkbox, computed once in initScreenLv.
     */
    private int mHousScreenRvItemSize;

    /**
     * Arrow icons for the price tab, given bounds in initScreenLv.
     */
    Drawable bottomDrawable;
    Drawable highDrawable;

    /**
     * Creates the presenter with this activity, which implements SecondHousView.
     */
    @Override
    public SecondHousPresenter initPresenter() {
        return new SecondHousPresenter(this);
    }

    /**
     * initScreenLv creates mScreenList, mScreenAreaList, mHousScreenList and the arrow drawables,
     * so the click handlers and presenter callbacks rely on it having run here.
     */
    @Override
    public void initView() {
        initRefresh();
        initRv();
        initScreenLv();
    }

    /**
     * Builds the request from the current filter fields and the page from getPage(). For example,
     * area "全部区域", house_type "一室" and status_label "在售" send area "", house_type "一室" and status
     * "1".
     */
    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        // user_id is sent only for a logged-in user.
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
        }
        // Every request from this screen sends type "2".
        map.put("type", "2");
        // "全部区域" is the first row HouseAreaSuc adds. Choosing it sends an empty area, which clears
        // the area filter.
        if ("全部区域".equals(area)) {
            map.put("area", "");
        } else {
            map.put("area", area);
        }
        // "全部户型" is the first entry of house_type_text, and it is sent as an empty house_type.
        if ("全部户型".equals(house_type)) {
            map.put("house_type", "");
        } else {
            map.put("house_type", house_type);
        }
        map.put("property", property);
        map.put("decora", decora);
        // Empty until the price tab is first tapped, then "2" or "1".
        map.put("price", price_model);
        map.put("page", getPage());
        // Maps the chosen label to its status code. An empty label, as before any choice or after
        // reset, falls to default and sends "". The case strings must match the four labels built
        // in HouseScreenSuc.
        switch (status_label) {
            case "停售":
                status = "4";
                break;
            case "在售":
                status = "1";
                break;
            case "已售":
                status = "3";
                break;
            case "待售":
                status = "2";
                break;
            default:
                status = "";
                break;
        }
        map.put("status", status);
        // Uses an empty city_id when none is stored.
        map.put("city_id", (String) SPUtil.get("city_id", ""));
        getPresenter().getHouse_list(map);

    }

    /**
     * Sets up the house list with a one-unit divider, a linear layout and a row click that opens
     * the details.
     */
    private void initRv() {
        mListDivider = new ListDivider(1, R.color.default_bg_color, false);
        mList = new ArrayList<>();
        mCommonAdapter = new CommonTheEndAdapter<LongRentalHousBean.ListBean>(SecondHousActivity.this, mList, R.layout.item_long_rental_hous) {

            // Binds one house row: image, video mark, title, address line, price line, property,
            // status badge and decoration.
            @Override
            public void convert(final ViewHolder holder, LongRentalHousBean.ListBean item, int position) {
                final RoundAngleFrameLayout imageViewRafl = holder.getView(R.id.item_common_img_rafl);
                final ImageView imageView = holder.getView(R.id.item_common_img_iv);
                // The frame's height is only known after layout, so the listener waits for it. The
                // listener removes itself first and so runs once per bind.
                imageViewRafl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageViewRafl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Makes the image a square with the frame's height as its side. A frame
                        // 240 px high gives a 240 x 240 image.
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageViewRafl.getHeight(), imageViewRafl.getHeight()));
                    }
                });
                GlideUtil.loadImg(SecondHousActivity.this, item.getImage(), imageView, R.mipmap.default_image);
                // The play icon shows only when the row has a video.
                if (CheckUtil.isEmpty(item.getVideo())) {
                    holder.setVisible(R.id.item_play_iv, false);
                } else {
                    holder.setVisible(R.id.item_play_iv, true);
                }
                holder.setText(R.id.long_rental_hous_title_tv, item.getTitle());
                // Address line, shown as the area, " | " and then the address.
                holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                        .append(item.getArea())
                        .append(" | ")
                        .setForegroundColor(SecondHousActivity.this, R.color.gray3)
                        .append(item.getAddress())
                        .create());
                // Price line with the pieces price, "万", house type and acreage with "㎡", each
                // separated by " | ".
                holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                        .append(item.getPrice())
                        .setForegroundColor(SecondHousActivity.this, R.color.orange)
                        .append("万")
                        .setProportion(0.9f)
                        .setForegroundColor(SecondHousActivity.this, R.color.orange)
                        .append(" | ")
                        .setProportion(0.9f)
                        .setForegroundColor(SecondHousActivity.this, R.color.gray3)
                        .append(item.getHouse_type())
                        .setProportion(0.9f)
                        .append(" | ")
                        .setProportion(0.9f)
                        .setForegroundColor(SecondHousActivity.this, R.color.gray3)
                        .append(item.getAcreage() + "㎡")
                        .setProportion(0.9f)
                        .create());
                holder.setText(R.id.rental_type_tv, item.getProperty());
                // Status codes are the reverse of requestData's mapping: "4" is 停售, "1" is 在售, "3"
                // is 已售. Any other value, null included, is shown as 待售. Only "1" gets the green
                // badge.
                if ("4".equals(item.getStatus())) {
                    holder.setTextColorRes(R.id.house_type_tv, R.color.orange);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_wait_3dp);
                    holder.setText(R.id.house_type_tv, "停售");
                } else if ("1".equals(item.getStatus())) {
                    holder.setTextColorRes(R.id.house_type_tv, R.color.green);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_being_3dp);
                    holder.setText(R.id.house_type_tv, "在售");
                } else if ("3".equals(item.getStatus())) {
                    holder.setTextColorRes(R.id.house_type_tv, R.color.orange);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_wait_3dp);
                    holder.setText(R.id.house_type_tv, "已售");
                } else {
                    holder.setTextColorRes(R.id.house_type_tv, R.color.orange);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_wait_3dp);
                    holder.setText(R.id.house_type_tv, "待售");
                }
                holder.setText(R.id.house_renovation_type_tv, item.getDecora());
            }
        };
        mMPullRefreshView.addItemDecoration(mListDivider);
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        // The tapped position indexes mList, and that row's id is passed to
        // SecondHousDetailsActivity under "house_id".
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("house_id",mList.get(position).getId());
                gotoActivity(SecondHousDetailsActivity.class,bundle);
            }

        });
    }

    /**
     * A refresh replaces the list; later pages append. For example, a refresh returning 10 rows
     * leaves 10, and the next page of 10 makes 20. An empty page leaves mList as it was but still
     * notifies and reports the count to successAfter.
     */
    @Override
    public void SecondHousSuc(LongRentalHousBean bean) {
        if (isRefresh()) {
            mList.clear();
        }
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());

        mCustomerServiceTel = bean.getTel();
        SPUtil.put("CustomerServiceTel", ConstantApp.CustomerServiceTel);

        // A message count above zero shows the icon for unread messages.
        if (bean.getMessage() > 0) {
            mMessageIv.setImageResource(R.mipmap.home_top_message_have);
        } else {
            mMessageIv.setImageResource(R.mipmap.home_top_message);
        }
    }

    /**
     * Set on the first area and filter-panel responses, so later taps reuse the loaded data
     * without a new request.
     */
    boolean isGetArea = false;
    boolean isGetSrceen = false;

    /**
     * Rebuilds the area rows with "全部区域" first and an empty id, followed by one row per city
     * entry. The rows are new beans, so any earlier checked mark is dropped. The rows are then
     * copied into mScreenList and the panel is toggled.
     */
    @Override
    public void HouseAreaSuc(HouseAreaBean bean) {
        isGetArea = true;
        mScreenAreaList.clear();
        mScreenAreaList.add(new ScreenBean("", "全部区域", false));
        if (CheckUtil.isListNotEmpty(bean.getCity())) {
            for (int i = 0; i < bean.getCity().size(); i++) {
                HouseAreaBean.CityBean cityBean = bean.getCity().get(i);
                mScreenAreaList.add(new ScreenBean(cityBean.getId(), cityBean.getName(), false));
            }
        }
        mScreenList.clear();
        mScreenList.addAll(mScreenAreaList);
        mScreenAdapter.notifyDataSetChanged();
        showScreenList();
    }

    /**
     * Builds one group per title in hous_screen_text. Group 0 comes from getHouse(), group 1 is
     * four fixed status labels and group 2 comes from getDecorate(). Every choice starts
     * unchecked.
     */
    @Override
    public void HouseScreenSuc(HouseScreenBean bean) {
        isGetSrceen = true;
        mHousScreenList.clear();
        for (int i = 0; i < hous_screen_text.length; i++) {
            HouseScreenDataBean screenDataBean = new HouseScreenDataBean();
            screenDataBean.setName(hous_screen_text[i]);
            List<HouseScreenDataBean.ListBean> typelist = new ArrayList<>();
            // The group index decides which selection field a tap writes in initChildScreenRv. 0 is
            // property, 1 is status_label and 2 is decora, so the order of hous_screen_text must
            // not change.
            if (i == 0) {
                for (int j = 0; j < bean.getHouse().size(); j++) {
                    HouseScreenDataBean.ListBean listBean = new HouseScreenDataBean.ListBean();
                    listBean.setType_name(bean.getHouse().get(j));
                    listBean.setChecked(false);
                    typelist.add(listBean);
                }
                screenDataBean.setTypelist(typelist);
            } else if (i == 1) {
                // These labels must match the switch cases in requestData, or the chosen status is
                // sent as "".
                HouseScreenDataBean.ListBean listBean = new HouseScreenDataBean.ListBean();
                listBean.setType_name("停售");
                listBean.setChecked(false);
                HouseScreenDataBean.ListBean listBean1 = new HouseScreenDataBean.ListBean();
                listBean1.setType_name("在售");
                listBean1.setChecked(false);
                HouseScreenDataBean.ListBean listBean2 = new HouseScreenDataBean.ListBean();
                listBean2.setType_name("已售");
                listBean2.setChecked(false);
                HouseScreenDataBean.ListBean listBean3 = new HouseScreenDataBean.ListBean();
                listBean3.setType_name("待售");
                listBean3.setChecked(false);
                typelist.add(listBean);
                typelist.add(listBean1);
                typelist.add(listBean2);
                typelist.add(listBean3);
            } else if (i == 2) {
                for (int j = 0; j < bean.getDecorate().size(); j++) {
                    HouseScreenDataBean.ListBean listBean = new HouseScreenDataBean.ListBean();
                    listBean.setType_name(bean.getDecorate().get(j));
                    listBean.setChecked(false);
                    typelist.add(listBean);
                }
            }
            screenDataBean.setTypelist(typelist);
            mHousScreenList.add(screenDataBean);
        }
        // Refreshes the group list, then toggles the panel, which was left waiting for this
        // response by the screen tab.
        mHousScreenAdapter.notifyDataSetChanged();
        showScreenList();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    /**
     * One handler for every clickable control, chosen by view id.
     */
    @OnClick({R.id.long_rental_hous_screen_view_mask_bg, R.id.long_rental_hous_back_ibtn, R.id.reset_screen_tv, R.id.sure_screen_tv, R.id.long_rental_hous_customer_service, R.id.long_rental_hous_search_tv, R.id.long_rental_hous_message, R.id.long_rental_hous_area_layout, R.id.long_rental_hous_type_layout, R.id.long_rental_hous_price_layout, R.id.long_rental_hous_screen_layout, R.id.secondary_sell_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.long_rental_hous_search_tv:
                gotoActivity(SecondHousSearchActivity.class);
                break;
            case R.id.long_rental_hous_back_ibtn:
                finish();
                break;
            case R.id.long_rental_hous_area_layout:
                // select_srceen 1 makes a ListView tap write area, and makes show() rotate
                // housAreaIv.
                select_srceen = 1;
                mScreenLv.setVisibility(View.VISIBLE);
                housScreenLayout.setVisibility(View.GONE);
                // Areas are fetched once. After HouseAreaSuc sets isGetArea, later taps reuse
                // mScreenAreaList without a new request.
                if (!isGetArea) {
                    getPresenter().getHouseArea((String) SPUtil.get("city_id", ""));
                } else {
                    mScreenList.clear();
                    mScreenList.addAll(mScreenAreaList);
                    mScreenAdapter.notifyDataSetChanged();
                    showScreenList();
                }
                break;
            case R.id.long_rental_hous_type_layout:
                // The house type rows are built locally, so this tab never needs a request.
                select_srceen = 2;
                mScreenLv.setVisibility(View.VISIBLE);
                housScreenLayout.setVisibility(View.GONE);
                mScreenList.clear();
                mScreenList.addAll(mScreenHousTypeList);
                mScreenAdapter.notifyDataSetChanged();
                showScreenList();
                break;
            case R.id.long_rental_hous_price_layout:
                // The price order cycles "" → "2" → "1" → "2". The first tap always gives "2" with
                // bottomDrawable, and later taps flip between "2" and "1" with matching icons.
                if (CheckUtil.isEmpty(price_model)) {
                    housPriceTv.setCompoundDrawables(null, null, bottomDrawable, null);
                    price_model = "2";
                } else if (price_model.equals("2")) {
                    housPriceTv.setCompoundDrawables(null, null, highDrawable, null);
                    price_model = "1";
                } else {
                    housPriceTv.setCompoundDrawables(null, null, bottomDrawable, null);
                    price_model = "2";
                }
                // The price tab closes any open panel, bolds its label and reloads at once. It
                // does not open the panel.
                hide();
                setScreenSelectedStatus(1);
                requestData();
                break;
            case R.id.long_rental_hous_screen_layout:
                // select_srceen 3 shows the filter groups instead of the ListView. show() rotates
                // no arrow for this case.
                select_srceen = 3;
                mScreenLv.setVisibility(View.GONE);
                housScreenLayout.setVisibility(View.VISIBLE);
                // Filter groups are fetched once. After HouseScreenSuc sets isGetSrceen, the panel
                // is toggled without a request.
                if (!isGetSrceen) {
                    getPresenter().getHouseScreen();
                } else {
                    showScreenList();
                }
                break;
            case R.id.long_rental_hous_screen_view_mask_bg:
                hide();
                break;
            case R.id.long_rental_hous_customer_service:
                CallPhoneUtil.call(this, mCustomerServiceTel);
                break;
            case R.id.long_rental_hous_message:
                // Messages need a logged-in user; otherwise the login screen opens.
                if (UserBiz.getLoginState()) {
                    gotoActivity(MessageActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            // Reset clears the three panel fields and unchecks every choice. It neither requests
            // nor closes the panel.
            case R.id.reset_screen_tv:
                property = "";
                status_label = "";
                decora = "";
                for (int i = 0; i < mHousScreenList.size(); i++) {
                    for (int j = 0; j < mHousScreenList.get(i).getTypelist().size(); j++) {
                        mHousScreenList.get(i).getTypelist().get(j).setChecked(false);
                    }
                }
                mHousScreenAdapter.notifyDataSetChanged();
                break;
            case R.id.sure_screen_tv:
                // Confirm needs at least one of property, status_label or decora. With only decora
                // chosen, for example, it requests, closes the panel and bolds the screen tab.
                if (CheckUtil.isEmpty(property) && CheckUtil.isEmpty(status_label) && CheckUtil.isEmpty(decora)) {
                    showToast("请选择筛选条件");
                } else {
                    requestData();
                    hide();
                    setScreenSelectedStatus(3);
                }
                break;
            case R.id.secondary_sell_img:
                // Consigning a sale also needs a logged-in user.
                if(UserBiz.getLoginState()){
                    gotoActivity(SecondHousConsignedSaleActivity.class);
                }else {
                    gotoActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 0 until a tab is tapped, then 1 for area, 2 for house type and 3 for the filter panel.
     */
    int select_srceen = 0;

    /**
     * Titles of the chosen area and house type. They stay empty until a row is chosen.
     */
    String area = "";
    String house_type = "";

    /**
     * Prepares the price icons, the area and house type ListView, and the filter group list with
     * its cell width.
     */
    private void initScreenLv() {
        bottomDrawable = getResources().getDrawable(R.mipmap.house_screening_price_bottom);
        highDrawable = getResources().getDrawable(R.mipmap.house_screening_price_high);
        // setCompoundDrawables draws nothing unless the drawable's bounds are set, so both icons
        // get their intrinsic size here.
        bottomDrawable.setBounds(0, 0, bottomDrawable.getIntrinsicWidth(), bottomDrawable.getIntrinsicHeight());
        highDrawable.setBounds(0, 0, highDrawable.getIntrinsicWidth(), highDrawable.getIntrinsicHeight());

        mScreenList = new ArrayList<>();
        mScreenAreaList = new ArrayList<>();
        mScreenHousTypeList = new ArrayList<>();
        // House type rows come from house_type_text, each with an empty id.
        for (int i = 0; i < house_type_text.length; i++) {
            mScreenHousTypeList.add(new ScreenBean("", house_type_text[i], false));
        }
        mScreenAdapter = new BaseCommonAdapter<ScreenBean>(SecondHousActivity.this, mScreenList, R.layout.item_lv_screen) {
            @Override
            public void convert(BaseViewHolder holder, ScreenBean item, int position) {
                TextView titleTv = holder.getView(R.id.item_screen_title_tv);
                titleTv.setText(item.getTitle());
                // A checked row is bold and shows its arrow. Every other row is plain with the
                // arrow hidden.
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
                // Closes the panel first, then marks only the tapped row as checked.
                hide();
                String screenText = "";
                // For example, tapping position 2 checks row 2 and unchecks every other row, and
                // screenText takes row 2's title.
                for (int i = 0; i < mScreenList.size(); i++) {
                    if (i == position) {
                        screenText = mScreenList.get(i).getTitle();
                        mScreenList.get(i).setChecked(true);
                    } else {
                        mScreenList.get(i).setChecked(false);
                    }
                }
                mScreenAdapter.notifyDataSetChanged();
                // select_srceen decides which tab label and field take the title and which label
                // is bolded. A new request follows in either case.
                if (select_srceen == 1) {
                    housAreaTv.setText(screenText);
                    area = mScreenList.get(position).getTitle();
                    setScreenSelectedStatus(0);
                } else if (select_srceen == 2) {
                    housTypeTv.setText(screenText);
                    house_type = mScreenList.get(position).getTitle();
                    setScreenSelectedStatus(2);
                }
                requestData();
            }
        });

        // Width of each filter checkbox, so four cells fill a row with 50dp of side space left
        // over. For example, a width of 1080 and a dp2px(50) of 150 give (1080 - 150) / 4 = 232 px
        // per cell. The divisor must stay equal to the GridLayoutManager span count in
        // initChildScreenRv.
        mHousScreenRvItemSize = (DensityUtil.getMobileWidth(SecondHousActivity.this) - DensityUtil.dp2px(50)) / 4;

        mHousScreenList = new ArrayList<>();
        // Each group row shows its title and its choices in a nested grid.
        mHousScreenAdapter = new CommonAdapter<HouseScreenDataBean>(this, mHousScreenList, R.layout.item_hous_screen_layout) {
            @Override
            public void convert(ViewHolder holder, HouseScreenDataBean item, int position) {
                holder.setText(R.id.house_type_name_tv, item.getName());
                RecyclerView childRv = holder.getView(R.id.hous_screen_child_rv);
                // Every bind builds a fresh child adapter and passes the group position, which the
                // child tap uses to choose the field to write.
                initChildScreenRv(childRv, item.getTypelist(), position);
            }
        };
        housScreenRv.setLayoutManager(new LinearLayoutManager(SecondHousActivity.this));
        housScreenRv.setAdapter(mHousScreenAdapter);
    }

    /**
     * Filter values from the panel. status is not set by a user choice and is recomputed from
     * status_label on each request.
     */
    String property = "";
    String status = "";
    String status_label = "";
    String decora = "";
    /**
     * Empty means no price order is sent. The price tab sets "2" or "1".
     */
    String price_model = "";

    /**
     * Leaves childRv without an adapter when the group has no choices. Otherwise it shows the
     * choices in a four-column grid whose cell width is mHousScreenRvItemSize.
     */
    private void initChildScreenRv(RecyclerView childRv, final List<HouseScreenDataBean.ListBean> childlist, final int p_position) {
        if (!CheckUtil.isListEmpty(childlist)) {
            final CommonAdapter<HouseScreenDataBean.ListBean> childAdapter = new CommonAdapter<HouseScreenDataBean.ListBean>(SecondHousActivity.this, childlist, R.layout.item_hous_screen_child_layout) {

                @Override
                public void convert(ViewHolder holder, HouseScreenDataBean.ListBean item, int position) {
                    CheckBox housScreenCB = holder.getView(R.id.item_hous_screen_child_cb);
                    // The width is the computed cell size.
                    housScreenCB.setLayoutParams(new LinearLayout.LayoutParams(mHousScreenRvItemSize, LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.setText(R.id.item_hous_screen_child_cb, item.getType_name());
                    holder.setChecked(R.id.item_hous_screen_child_cb, item.isChecked());
                }
            };
            childRv.setLayoutManager(new GridLayoutManager(SecondHousActivity.this, 4));
            childRv.setAdapter(childAdapter);
            RvUtil.solveNestQuestion(childRv);
            childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Single choice within a group: only the tapped choice is checked. For
                    // example, tapping "在售" in group 1 sets status_label to "在售", which
                    // requestData sends as status "1". Choices in the other groups are left
                    // unchanged.
                    for (int i = 0; i < childlist.size(); i++) {
                        if (i == position) {
                            childlist.get(i).setChecked(true);
                            if (p_position == 0) {
                                property = childlist.get(i).getType_name();
                            } else if (p_position == 1) {
                                status_label = childlist.get(i).getType_name();
                            } else if (p_position == 2) {
                                decora = childlist.get(i).getType_name();
                            }
                        } else {
                            childlist.get(i).setChecked(false);
                        }
                    }
                    childAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Set true at the start of show() and false at the start of hide(), before their animations
     * finish.
     */
    private boolean isShowing = false;

    /**
     * The first entry must equal the "全部户型" text that requestData checks.
     */
    String[] house_type_text = new String[]{"全部户型", "一室", "二室", "三室", "四室", "五室以上"};
    /**
     * The array length sets how many filter groups HouseScreenSuc builds, and the index order
     * decides each group's content.
     */
    String[] hous_screen_text = new String[]{"物业类型", "销售状态", "装修"};

    /**
     * Toggles by the panel's visibility: GONE opens it, any other state calls hide().
     */
    private void showScreenList() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Measured panel height, used as the slide distance.
     */
    private int panelHeight;
    /**
     * Records the arrow that show() rotated, so hide() turns back that same arrow even if
     * select_srceen changes in between.
     */
    int show_type = 0;//1:area,2:type,3:screen

    /**
     * When already showing, this closes instead. Otherwise it makes the panel visible and fades
     * the mask in over 200 ms. The slide and arrow rotation wait for layout, since the height is
     * unknown until then.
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
                    // Removing the listener makes the animation run only once per open.
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();
                    // Slides down from above its own height. A 600 px panel starts at translationY
                    // -600 and ends at 0 in 200 ms.
                    ObjectAnimator translation = ObjectAnimator.ofFloat(mScreenLayout, "translationY", -panelHeight, 0);
                    translation.setInterpolator(new DecelerateInterpolator());
                    translation.setDuration(200).start();
                    ObjectAnimator rotation;
                    // The area and type arrows turn 0 to 180 degrees. The filter panel turns no
                    // arrow but still sets show_type to 3.
                    if (select_srceen == 1) {
                        show_type = 1;
                        rotation = ObjectAnimator.ofFloat(housAreaIv, "rotation", 0, 180);
                        rotation.setInterpolator(new DecelerateInterpolator());
                        rotation.setDuration(200).start();
                    } else if (select_srceen == 2) {
                        show_type = 2;
                        rotation = ObjectAnimator.ofFloat(housTypeIv, "rotation", 0, 180);
                        rotation.setInterpolator(new DecelerateInterpolator());
                        rotation.setDuration(200).start();
                    } else {
                        show_type = 3;
                    }
                }
            });

            viewMaskBg.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0, 1).setDuration(200).start();
        }
    }

    /**
     * Does nothing unless the panel is showing. It slides the panel back up, turns the arrow back
     * at the animation's start, and sets the panel and mask GONE when their animations end.
     */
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
            // Reads the current height for the slide, because the panel is already laid out while
            // it is shown.
            panelHeight = mScreenLayout.getHeight();
            ObjectAnimator objectAnimatorTransFrom = ObjectAnimator.ofFloat(mScreenLayout, "translationY", 0, -panelHeight).setDuration(200);
            objectAnimatorTransFrom.setInterpolator(new DecelerateInterpolator());
            objectAnimatorTransFrom.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    ObjectAnimator rotation;
                    if (show_type == 1) {
                        rotation = ObjectAnimator.ofFloat(housAreaIv, "rotation", 180, 0);
                        rotation.setInterpolator(new DecelerateInterpolator());
                        rotation.setDuration(200).start();
                    } else if (show_type == 2) {
                        rotation = ObjectAnimator.ofFloat(housTypeIv, "rotation", 180, 0);
                        rotation.setInterpolator(new DecelerateInterpolator());
                        rotation.setDuration(200).start();
                    }
                    // Clearing show_type means a later hide cannot rotate an arrow that was not
                    // turned.
                    show_type = 0;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Going GONE at the end is what lets showScreenList open the panel on the next
                    // tap.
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
                    // Hiding the mask at the end stops it from catching taps after it has faded.
                    viewMaskBg.setVisibility(View.GONE);
                }


                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            objectAnimator.start();
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Bolds one tab label: 0 is area, 1 is price, 2 is house type and 3 is the filter panel. Other
     * values do nothing. No code in this class sets these labels back to the normal typeface.
     */
    private void setScreenSelectedStatus(int position) {
        switch (position) {
            case 0:
                housAreaTv.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                housPriceTv.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2:
                housTypeTv.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 3:
                housScreenTv.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

}
