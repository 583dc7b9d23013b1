/*
 * Shows a paged list of new-home listings that the user narrows with four tabs: area, price order,
 * room count and a multi-group filter panel. Tab taps and choices write into string fields such as
 * area, house_type, price_model, property, status_label and decora. requestData reads all of these
 * fields into one query map and asks the presenter for a page, and the answer arrives in
 * NewHousSuc. Area and filter options are fetched once through the presenter and come back in
 * HouseAreaSuc and HouseScreenSuc, which fill the option lists and open the drop-down panel. show
 * and hide slide that panel and its dimming mask in and out, tracked by isShowing, while
 * select_srceen and show_type decide which tab arrow rotates.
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
import com.torvelio.yijiawang.ui.home.mvp.NewHousPresenter;
import com.torvelio.yijiawang.ui.home.mvp.NewHousView;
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
 * 新房
 */
@BindLayoutRes(R.layout.act_new_hous)
public class NewHousActivity extends BaseActivity<NewHousPresenter> implements NewHousView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    /**
     * Drop-down panel that slides in from above; show and hide read its height after layout and
     * use it as the slide distance.
     */
    @BindView(R.id.long_rental_hous_maxview)
    MaxHeightView mScreenLayout;
    /**
     * Dimming mask behind the panel; it fades with the panel, and tapping it closes the panel.
     */
    @BindView(R.id.long_rental_hous_screen_view_mask_bg)
    View viewMaskBg;
    /**
     * Container for the multi-group filter grid; it is shown instead of mScreenLv only when the
     * filter tab opens the panel.
     */
    @BindView(R.id.hous_screen_layout)
    RelativeLayout housScreenLayout;
    /**
     * Single-choice list shared by the area tab and the room-count tab; each tab copies its own
     * option set into mScreenList before the panel opens.
     */
    @BindView(R.id.long_rental_hous_screen_lv)
    ListView mScreenLv;
    @BindView(R.id.long_rental_hous_area_tv)
    TextView housAreaTv;
    @BindView(R.id.long_rental_hous_price_tv)
    TextView housPriceTv;
    @BindView(R.id.long_rental_hous_type_tv)
    TextView housTypeTv;
    @BindView(R.id.long_rental_hous_screen_tv)
    TextView housScreenTv;
    @BindView(R.id.long_rental_hous_area_iv)
    ImageView housAreaIv;
    @BindView(R.id.long_rental_hous_type_iv)
    ImageView housTypeIv;
    @BindView(R.id.long_rental_hous_message)
    ImageView mMessageIv;
    @BindView(R.id.hous_screen_rv)
    RecyclerView housScreenRv;

    private ListDivider mListDivider;
    /**
     * Backing list of mCommonAdapter; a refresh clears it and a later page appends to it, and item
     * clicks look up rows in it by position.
     */
    private List<LongRentalHousBean.ListBean> mList;
    private CommonTheEndAdapter<LongRentalHousBean.ListBean> mCommonAdapter;

    private BaseCommonAdapter<ScreenBean> mScreenAdapter;
    /**
     * mScreenList is what the list adapter shows, while mScreenAreaList and mScreenHousTypeList
     * are the cached option sets copied into it. addAll shares the same ScreenBean objects, so a
     * checked flag set through mScreenList is still set when that tab is opened again.
     */
    private List<ScreenBean> mScreenList, mScreenAreaList, mScreenHousTypeList;

    private CommonAdapter<HouseScreenDataBean> mHousScreenAdapter;
    /**
     * One entry per filter group, in hous_screen_text order; each entry holds its own child option
     * list and checked flags.
     */
    private List<HouseScreenDataBean> mHousScreenList;
    /**
     * Pixel width of one filter chip, computed once in initScreenLv and applied to every chip in
     * initChildScreenRv.
     */
    private int mHousScreenRvItemSize;

    /**
     * Last measured height of the drop-down panel, used as the distance for the slide in and the
     * slide out.
     */
    private int panelHeight;

    /**
     * Arrow icons for the price tab; initScreenLv gives them bounds so setCompoundDrawables can
     * draw them.
     */
    Drawable bottomDrawable, highDrawable;

    @Override
    public NewHousPresenter initPresenter() {
        return new NewHousPresenter(this);
    }

    private String mCustomerServiceTel;

    /**
     * Creates the lists and adapters that the click handlers and presenter callbacks later fill,
     * so it has to run before any tab is used.
     */
    @Override
    public void initView() {
        initRefresh();
        initRv();
        initScreenLv();
    }

    /**
     * isGetArea and isGetSrceen cache flags: once true, the area and filter tabs stop requesting
     * their options.
     */
    boolean isGetArea = false;
    boolean isGetSrceen = false;
    /**
     * Which tab opened the panel: 1 area, 2 room count, 3 filter panel. It decides which field a
     * list choice is written to and which arrow show rotates.
     */
    int select_srceen = 0;
    /**
     * Which arrow is currently turned: show copies it from select_srceen once the panel is laid
     * out, and hide resets it to 0 when its slide starts.
     */
    int show_type = 0;

    /**
     * Query values kept between requests; each tab changes only its own field, so earlier choices
     * are still sent with later requests.
     */
    String area = "";
    String house_type = "";
    String property = "";
    /**
     * Rebuilt from status_label on every requestData call, so this starting value is always
     * overwritten before it is sent.
     */
    String status = "0";
    String decora = "";
    String price_model = "";
    String status_label = "";
    /**
     * The first entry means no room filter; requestData turns it into an empty house_type.
     */
    String[] house_type_text = {"全部户型", "一室", "二室", "三室", "四室", "五室以上"};
    String[] hous_screen_text = {"物业类型", "销售状态", "装修"};

    @Override
    public void requestData() {
        // Builds the whole query from the current fields on every call, so any tab can trigger a
        // reload that keeps all the other choices.
        Map<String, String> map = new HashMap<>();
        // user_id is sent only for a logged-in user.
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
        }
        map.put("type", "3");

        // The 全部区域 label from the area list becomes an empty area, so the server gets no area
        // filter.
        if ("全部区域".equals(area)) {
            map.put("area", "");
        } else {
            map.put("area", area);
        }

        if ("全部户型".equals(house_type)) {
            map.put("house_type", "");
        } else {
            map.put("house_type", house_type);
        }

        map.put("property", property);
        map.put("decora", decora);
        // price_model is sent under the key price: empty until the price tab is first tapped, then
        // "2" or "1".
        map.put("price", price_model);
        map.put("page", getPage());

        // Turns the chosen sale-status label into the status code sent to the server: 待售→2, 在售→1,
        // 已售→3, 停售→4. No chosen label (also after 重置) sends "0".
        switch (status_label) {
            case "待售":
                status = "2";
                break;
            case "在售":
                status = "1";
                break;
            case "已售":
                status = "3";
                break;
            case "停售":
                status = "4";
                break;
            default:
                status = "0";
        }
        map.put("status", status);
        // City comes from saved preferences and falls back to an empty string.
        map.put("city_id", (String) SPUtil.get("city_id", ""));
        getPresenter().getHouse_list(map);
    }

    private void initRv() {
        mListDivider = new ListDivider(1, R.color.default_bg_color, false);
        mList = new ArrayList<>();
        // Builds each listing row in convert; a tap on a row opens the detail screen for that
        // item.
        mCommonAdapter = new CommonTheEndAdapter<LongRentalHousBean.ListBean>(this, mList, R.layout.item_long_rental_hous) {
            @Override
            public void convert(ViewHolder holder, LongRentalHousBean.ListBean item, int position) {
                RoundAngleFrameLayout imageViewRafl = holder.getView(R.id.item_common_img_rafl);
                final ImageView imageView = holder.getView(R.id.item_common_img_iv);
                // Waits until the rounded frame has been laid out, then sizes the image as a
                // square whose side is the frame's height. The listener removes itself after the
                // first layout pass.
                imageViewRafl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageViewRafl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageViewRafl.getHeight(), imageViewRafl.getHeight()));
                    }
                });

                GlideUtil.loadImg(NewHousActivity.this, item.getImage(), imageView, R.mipmap.default_image);
                // The play icon is shown only when the item has a non-empty video value.
                if (CheckUtil.isEmpty(item.getVideo())) {
                    holder.setVisible(R.id.item_play_iv, false);
                } else {
                    holder.setVisible(R.id.item_play_iv, true);
                }
                holder.setText(R.id.long_rental_hous_title_tv, item.getTitle());

                // Addresses of up to 7 characters are shown whole, and longer ones are cut to
                // their first 5 characters plus "...". For example, a 9-character address shows 5
                // characters and an ellipsis. The separators are drawn in gray3.
                if (item.getAddress().length() <= 7) {
                    holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                            .append(item.getArea())
                            .append(" | ").setForegroundColor(NewHousActivity.this, R.color.gray3)
                            .append(item.getAddress())
                            .append(" | ").setForegroundColor(NewHousActivity.this, R.color.gray3)
                            .append("建面" + item.getAcreage() + "㎡")
                            .create());
                } else {
                    holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                            .append(item.getArea())
                            .append(" | ").setForegroundColor(NewHousActivity.this, R.color.gray3)
                            .append(item.getAddress().substring(0, 5) + "...")
                            .append(" | ").setForegroundColor(NewHousActivity.this, R.color.gray3)
                            .append("建面" + item.getAcreage() + "㎡")
                            .create());
                }

                // Price and unit are both orange, and the unit is drawn at 0.9 of the normal size.
                holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                        .append(item.getPrice()).setForegroundColor(NewHousActivity.this, R.color.orange)
                        .append("元/㎡").setProportion(0.9f).setForegroundColor(NewHousActivity.this, R.color.orange)
                        .create());
                holder.setText(R.id.rental_type_tv, item.getProperty());

                // Status code picks the badge: "4" 停售, "1" 在售 with a green style, "3" 已售. Any
                // other value, null included, shows 待售.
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

                holder.setVisible(R.id.house_size_type_tv, true);
                holder.setText(R.id.house_size_type_tv, item.getHouse_type());
                holder.setText(R.id.house_renovation_type_tv, item.getDecora());

            }
        };
        mMPullRefreshView.addItemDecoration(mListDivider);
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // Passes the clicked item's id to the detail screen under the key house_id.
                bundle.putString("house_id", mList.get(position).getId());
                gotoActivity(NewsHousDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @Override
    public void NewHousSuc(LongRentalHousBean bean) {
        // A refresh drops the old rows first, and a later page is appended after them.
        if (isRefresh()) {
            mList.clear();
        }

        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        // Notifies and reports the item count even when the response list is empty, so
        // successAfter runs for every response.
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());

        // Kept for the customer service button, which dials this number.
        mCustomerServiceTel = bean.getTel();
        SPUtil.put("CustomerServiceTel", ConstantApp.CustomerServiceTel);

        // The message icon switches to its "have" variant when the message count is above zero.
        if (bean.getMessage() > 0) {
            mMessageIv.setImageResource(R.mipmap.home_top_message_have);
        } else {
            mMessageIv.setImageResource(R.mipmap.home_top_message);
        }
    }

    @Override
    public void HouseAreaSuc(HouseAreaBean bean) {
        // Setting the flag here means later area taps reuse mScreenAreaList without a new request.
        isGetArea = true;
        mScreenAreaList.clear();
        // A leading 全部区域 entry with an empty id lets the user clear the area filter.
        mScreenAreaList.add(new ScreenBean("", "全部区域", false));
        if (CheckUtil.isListNotEmpty(bean.getCity())) {
            for (int i = 0; i < bean.getCity().size(); i++) {
                HouseAreaBean.CityBean cityBean = bean.getCity().get(i);
                mScreenAreaList.add(new ScreenBean(cityBean.getId(), cityBean.getName(), false));
            }
        }

        // Copies the new options into the shown list and then toggles the panel open.
        mScreenList.clear();
        mScreenList.addAll(mScreenAreaList);
        mScreenAdapter.notifyDataSetChanged();
        showScreenList();
    }

    @Override
    public void HouseScreenSuc(HouseScreenBean bean) {
        // The order of hous_screen_text fixes the group indexes 0, 1 and 2. initChildScreenRv uses
        // that index (p_position) to write into property, status_label and decora, so reordering
        // the labels changes which field a choice fills.
        isGetSrceen = true;
        mHousScreenList.clear();
        // Builds three groups: property types from getHouse(), four fixed sale states, and
        // decoration types from getDecorate(). Every option starts unchecked.
        for (int i = 0; i < hous_screen_text.length; i++) {
            HouseScreenDataBean screenDataBean = new HouseScreenDataBean();
            screenDataBean.setName(hous_screen_text[i]);

            List<HouseScreenDataBean.ListBean> typelist = new ArrayList<>();
            if (i == 0) {
                for (int j = 0; j < bean.getHouse().size(); j++) {
                    HouseScreenDataBean.ListBean listBean = new HouseScreenDataBean.ListBean();
                    listBean.setType_name(bean.getHouse().get(j));
                    listBean.setChecked(false);
                    typelist.add(listBean);
                }
                screenDataBean.setTypelist(typelist);
            } else if (i == 1) {
                //"停售", "在售", "已售", "待售"
                HouseScreenDataBean.ListBean listBean1 = new HouseScreenDataBean.ListBean();
                listBean1.setType_name("停售");
                listBean1.setChecked(false);

                HouseScreenDataBean.ListBean listBean2 = new HouseScreenDataBean.ListBean();
                listBean2.setType_name("在售");
                listBean2.setChecked(false);

                HouseScreenDataBean.ListBean listBean3 = new HouseScreenDataBean.ListBean();
                listBean3.setType_name("已售");
                listBean3.setChecked(false);

                HouseScreenDataBean.ListBean listBean4 = new HouseScreenDataBean.ListBean();
                listBean4.setType_name("待售");
                listBean4.setChecked(false);

                typelist.add(listBean1);
                typelist.add(listBean2);
                typelist.add(listBean3);
                typelist.add(listBean4);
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
        // Notifying the outer adapter re-binds every group, and each bind rebuilds that group's
        // child grid.
        mHousScreenAdapter.notifyDataSetChanged();
        showScreenList();
    }

    @OnClick({R.id.long_rental_hous_back_ibtn, R.id.long_rental_hous_area_layout, R.id.long_rental_hous_price_layout,
            R.id.long_rental_hous_type_layout, R.id.long_rental_hous_screen_layout, R.id.long_rental_hous_screen_view_mask_bg,
            R.id.long_rental_hous_customer_service, R.id.long_rental_hous_search_tv, R.id.long_rental_hous_message,
            R.id.sure_screen_tv, R.id.reset_screen_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm needs at least one choice in the three filter groups. It then reloads,
            // closes the panel and bolds the filter tab.
            case R.id.sure_screen_tv:
                if (CheckUtil.isEmpty(property) && CheckUtil.isEmpty(status_label) && CheckUtil.isEmpty(decora)) {
                    showToast("请选择筛选条件");
                } else {
                    requestData();
                    hide();
                    setScreenSelectedStatus(3);
                }
                break;
            // Reset clears the three values and every checked flag, but it neither reloads nor
            // closes the panel. The list keeps its results until confirm or another tab calls
            // requestData.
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
            case R.id.long_rental_hous_back_ibtn:
                finish();
                break;
            case R.id.long_rental_hous_customer_service:
                // Dials the number from the latest list response.
                CallPhoneUtil.call(this, mCustomerServiceTel);
                break;
            case R.id.long_rental_hous_message:
                // Opens messages for a logged-in user and the login screen for anyone else.
                if (UserBiz.getLoginState()) {
                    gotoActivity(MessageActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            // Area tab: shows the single-choice list and hides the filter grid. It fetches areas
            // the first time, and in that case the panel opens in HouseAreaSuc; after that it
            // reuses the cached options and toggles the panel at once.
            case R.id.long_rental_hous_area_layout:
                select_srceen = 1;
                mScreenLv.setVisibility(View.VISIBLE);
                housScreenLayout.setVisibility(View.GONE);
                if (!isGetArea) {
                    getPresenter().getHouseArea((String) SPUtil.get("city_id", ""));
                } else {
                    mScreenList.clear();
                    mScreenList.addAll(mScreenAreaList);
                    mScreenAdapter.notifyDataSetChanged();
                    showScreenList();
                }
                break;
            case R.id.long_rental_hous_price_layout:
                // The price tap cycles through order states: empty→"2", then "2"↔"1". bottomDrawable
                // is shown for "2" and highDrawable for "1". It requests at once and closes any
                // open panel.
                if (CheckUtil.isEmpty(price_model)) {
                    housPriceTv.setCompoundDrawables(null, null, bottomDrawable, null);
                    price_model = "2";
                } else {
                    if (price_model.equals("2")) {
                        housPriceTv.setCompoundDrawables(null, null, highDrawable, null);
                        price_model = "1";
                    } else {
                        housPriceTv.setCompoundDrawables(null, null, bottomDrawable, null);
                        price_model = "2";
                    }
                }
                // hide checks isShowing, so it does nothing when the panel is already closed.
                hide();
                setScreenSelectedStatus(1);
                requestData();
                break;
            // Room-count options are fixed locally, so this tab never sends a request before
            // opening.
            case R.id.long_rental_hous_type_layout:
                select_srceen = 2;
                mScreenLv.setVisibility(View.VISIBLE);
                housScreenLayout.setVisibility(View.GONE);
                mScreenList.clear();
                mScreenList.addAll(mScreenHousTypeList);
                mScreenAdapter.notifyDataSetChanged();
                showScreenList();
                break;
            // Filter tab: on the first visit the panel opens in HouseScreenSuc after the fetch,
            // and later it toggles at once.
            case R.id.long_rental_hous_screen_layout:
                select_srceen = 3;
                mScreenLv.setVisibility(View.GONE);
                housScreenLayout.setVisibility(View.VISIBLE);
                if (!isGetSrceen) {
                    getPresenter().getHouseScreen();
                } else {
                    showScreenList();
                }
                break;
            case R.id.long_rental_hous_search_tv:
                gotoActivity(NewHousSearchActivity.class);
                break;
            case R.id.long_rental_hous_screen_view_mask_bg:
                hide();
                break;
        }
    }


    private void initScreenLv() {

        bottomDrawable = getResources().getDrawable(R.mipmap.house_screening_price_bottom);
        highDrawable = getResources().getDrawable(R.mipmap.house_screening_price_high);
        /// 这一步必须要做, 否则不会显示.
        bottomDrawable.setBounds(0, 0, bottomDrawable.getIntrinsicWidth(), bottomDrawable.getIntrinsicHeight());
        highDrawable.setBounds(0, 0, highDrawable.getIntrinsicWidth(), highDrawable.getIntrinsicHeight());

        // All three option lists exist before any tab can be tapped, and HouseAreaSuc and the tab
        // handlers rely on that.
        mScreenList = new ArrayList<>();
        mScreenAreaList = new ArrayList<>();
        mScreenHousTypeList = new ArrayList<>();
        for (int i = 0; i < house_type_text.length; i++) {
            mScreenHousTypeList.add(new ScreenBean("", house_type_text[i], false));
        }

        // A checked option is drawn bold with its arrow shown, and every other option uses the
        // plain style with no arrow.
        mScreenAdapter = new BaseCommonAdapter<ScreenBean>(this, mScreenList, R.layout.item_lv_screen) {
            @Override
            public void convert(BaseViewHolder holder, final ScreenBean item, final int position) {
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
                // Closes the panel first, then marks the tapped row as the only checked one and
                // keeps its title.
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
                // Writes the title to the field for the tab that opened the list (1 area, 2 room
                // count), bolds that tab and reloads. For 全部户型 the title is stored, but
                // requestData sends it as empty.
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

        // Each filter chip gets a quarter of the screen width after 50dp is taken off, to match
        // the 4-column grid in initChildScreenRv. For example, a 1080px-wide screen at density 3
        // gives (1080 - 150) / 4 = 232px per chip.
        mHousScreenRvItemSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(50f)) / 4;
        mHousScreenList = new ArrayList<>();
        // Outer adapter with one row per filter group; each bind builds that group's chip grid
        // through initChildScreenRv.
        mHousScreenAdapter = new CommonAdapter<HouseScreenDataBean>(this, mHousScreenList, R.layout.item_hous_screen_layout) {
            @Override
            public void convert(ViewHolder holder, final HouseScreenDataBean item, final int position) {
                holder.setText(R.id.house_type_name_tv, item.getName());
                RecyclerView childRv = holder.getView(R.id.hous_screen_child_rv);
                initChildScreenRv(childRv, item.getTypelist(), position);
            }
        };
        housScreenRv.setLayoutManager(new LinearLayoutManager(this));
        housScreenRv.setAdapter(mHousScreenAdapter);


    }

    /**
     * Builds a 4-column chip grid for one group; p_position is the group index and decides which
     * query field a tap fills. An empty group returns early and gets no new adapter.
     */
    private void initChildScreenRv(RecyclerView childRv, final List<HouseScreenDataBean.ListBean> childlist, final int p_position) {
        if (CheckUtil.isListEmpty(childlist)) {
            return;
        }
        final CommonAdapter<HouseScreenDataBean.ListBean> childAdapter = new CommonAdapter<HouseScreenDataBean.ListBean>(this, childlist, R.layout.item_hous_screen_child_layout) {
            @Override
            public void convert(ViewHolder holder, final HouseScreenDataBean.ListBean item, final int position) {
                CheckBox housScreenCB = holder.getView(R.id.item_hous_screen_child_cb);
                // Gives every chip the same precomputed width so four of them fill a grid row.
                housScreenCB.setLayoutParams(new LinearLayout.LayoutParams(mHousScreenRvItemSize, LinearLayout.LayoutParams.WRAP_CONTENT));
                holder.setText(R.id.item_hous_screen_child_cb, item.getType_name());
                holder.setChecked(R.id.item_hous_screen_child_cb, item.isChecked());
            }
        };
        childRv.setLayoutManager(new GridLayoutManager(this, 4));
        childRv.setAdapter(childAdapter);
        RvUtil.solveNestQuestion(childRv);

        // Single choice within a group: the tapped chip is checked, its siblings are unchecked and
        // its label is stored. Tapping it again keeps it checked, and nothing is requested until
        // confirm.
        childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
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


    /**
     * 是否显示筛选列表
     */
    private void showScreenList() {
        // Toggles by visibility, so a tab tapped while the panel is open closes it, even though
        // that tab has already swapped in its own content.
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
        } else {
            hide();
        }
    }

    public void show() {
        // Calling show while the panel is open closes it instead.
        if (isShowing()) {
            hide();
        } else {
            // The flag is set before any animation runs, so a quick second call goes to hide.
            isShowing = true;
            mScreenLayout.setVisibility(View.VISIBLE);
            //添加ViewTreeObserver监听器,目的是获取mScreenLayout实际的高度
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();
                    // Slides the panel from one panel height above into place over 200ms.
                    ObjectAnimator translation = ObjectAnimator.ofFloat(mScreenLayout, "translationY", -panelHeight, 0);
                    translation.setInterpolator(new DecelerateInterpolator());
                    translation.setDuration(200).start();

                    // Only the area and room-count tabs have arrows. The filter tab records
                    // show_type 3, so hide turns nothing back.
                    if (select_srceen == 1) {
                        show_type = 1;
                        translation = ObjectAnimator.ofFloat(housAreaIv, "rotation", 0, 180);
                        translation.setInterpolator(new DecelerateInterpolator());
                        translation.setDuration(200).start();
                    } else if (select_srceen == 2) {
                        show_type = 2;
                        translation = ObjectAnimator.ofFloat(housTypeIv, "rotation", 0, 180);
                        translation.setInterpolator(new DecelerateInterpolator());
                        translation.setDuration(200).start();
                    } else {
                        show_type = 3;
                    }
                }
            });
            // The mask becomes visible and fades in at once, without waiting for layout.
            viewMaskBg.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0, 1).setDuration(200).start();
        }
    }

    public void hide() {
        // Slides the panel up by its height while the mask fades out. Each view is set to GONE
        // only when its own animation ends, so both stay on screen during the 200ms.
        if (isShowing()) {
            isShowing = false;
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();
                }
            });
            panelHeight = mScreenLayout.getHeight();
            ObjectAnimator objectAnimatorTransFrom = ObjectAnimator.ofFloat(mScreenLayout, "translationY", 0, -panelHeight).setDuration(200);
            objectAnimatorTransFrom.setInterpolator(new DecelerateInterpolator());
            objectAnimatorTransFrom.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Turns back whichever arrow show rotated, then clears show_type so the next
                    // close rotates nothing unless show sets it again.
                    if (show_type == 1) {
                        ObjectAnimator translation = ObjectAnimator.ofFloat(housAreaIv, "rotation", 180, 0);
                        translation.setInterpolator(new DecelerateInterpolator());
                        translation.setDuration(200).start();
                    } else if (show_type == 2) {
                        ObjectAnimator translation = ObjectAnimator.ofFloat(housTypeIv, "rotation", 180, 0);
                        translation.setInterpolator(new DecelerateInterpolator());
                        translation.setDuration(200).start();
                    }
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
            ObjectAnimator oa = ObjectAnimator.ofFloat(viewMaskBg, "alpha", 1, 0).setDuration(200);
            oa.addListener(new Animator.AnimatorListener() {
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
            oa.start();
        }
    }

    /**
     * Tracks the intended state, not visibility: it turns false as soon as hide starts, while the
     * panel stays VISIBLE until its slide ends. A tab tapped during that slide reaches hide
     * through showScreenList, and hide then does nothing.
     */
    private boolean isShowing = false;

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Bolds one tab label: 0 area, 1 price, 2 room count, 3 filter. No code here resets the
     * typeface, so a tab stays bold after its first use, even after reset.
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
