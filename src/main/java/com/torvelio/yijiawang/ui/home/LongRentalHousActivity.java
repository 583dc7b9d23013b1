/*
 * Shows a paged list of long-term rental houses and a filter bar with four tabs: area, price sort,
 * house type and a multi-group filter panel. Each tab writes one or more filter fields (area,
 * house_type, price_model, property, rental_type, decora), and requestData turns them into the
 * query the presenter sends. The presenter answers through LongRentalHousSuc, HouseAreaSuc and
 * HouseScreenSuc. The area list and the filter groups are fetched once, on the first tap of their
 * tab, and then kept in memory. The dropdown panel slides in through show() and out through
 * hide(); select_srceen, show_type and isShowing track which tab opened it, which arrow was turned
 * and whether it is open.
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
import android.view.ViewGroup;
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
import com.torvelio.yijiawang.ui.home.mvp.LongRentalHousPresenter;
import com.torvelio.yijiawang.ui.home.mvp.LongRentalHousView;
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
* @Description: 长租房列表
*/
@BindLayoutRes(R.layout.act_long_rental_hous)
public class LongRentalHousActivity extends BaseActivity<LongRentalHousPresenter> implements LongRentalHousView {

    /**
     * Main result list, filled from mList by mCommonAdapter.
     */
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    //长租房列表数据
    private List<LongRentalHousBean.ListBean> mList;
    /**
     * Adapter over mList, so every change to mList must be followed by a notify call.
     */
    private CommonTheEndAdapter<LongRentalHousBean.ListBean> mCommonAdapter;
    private ListDivider mListDivider;
    /**
     * Service phone number from the latest list response; null until the first response arrives.
     */
    private String mCustomerServiceTel;

    /**
     * Vertical list of filter groups inside the filter panel; each row holds its own four-column
     * chip grid.
     */
    @BindView(R.id.hous_screen_rv)
    RecyclerView housScreenRv;//房屋筛选列表
    @BindView(R.id.long_rental_hous_message)
    ImageView mMessageIv;//消息

    /**
     * The presenter gets this activity as its view and reports results through the *Suc callbacks
     * and showErrorMsg.
     */
    @Override
    public LongRentalHousPresenter initPresenter() {
        return new LongRentalHousPresenter(this);
    }

    /**
     * Sets up the result list first, then the dropdown list and the filter panel; all of this must
     * run before any click handler reads the adapters or drawables.
     */
    @Override
    public void initView() {
        initRefresh();
        initRv();
        initScreenLv();

    }

    /**
     * Builds the query from the current filter fields, so each tab only updates its field and
     * calls this. For example, area "全部区域", house_type "二室" and price_model "2" send area "",
     * house_type "二室" and price "2", together with the page and the saved city id.
     */
    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        // user_id is sent only for a logged-in user; a guest's request has no user_id key.
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
        }
        map.put("type", "1");//1：长租
        // The "all areas" entry is sent as an empty area, the same as when no area has been chosen
        // yet.
        if ("全部区域".equals(area)) {
            map.put("area", "");//区域
        } else {
            map.put("area", area);//区域
        }

        // The first house type entry, "全部户型", is sent as an empty house_type, like the untouched
        // default.
        if ("全部户型".equals(house_type)) {
            map.put("house_type", "");//户型
        } else {
            map.put("house_type", house_type);//户型
        }

        // These three stay empty until a chip is tapped in the filter panel; reset clears them to
        // empty again.
        map.put("property", property);//物业类型
        map.put("decora", decora);//装修
        map.put("price", price_model);//价格，1从高到底，2从低到高
        // The page number comes from the base activity, which sets up refresh and load-more
        // paging.
        map.put("page", getPage());//第几页
        map.put("rental_type", rental_type);//租凭类型
        // The city id comes from shared preferences and is an empty string if none was saved.
        map.put("city_id", (String) SPUtil.get("city_id" ,""));//城市id

        // The result arrives later in LongRentalHousSuc, or in showErrorMsg on failure.
        getPresenter().getHouse_list(map);
    }

    /**
     * Sets up the result list with a 1-unit divider in the default background colour, a row layout
     * per house, and a click action that opens the details page.
     */
    private void initRv() {
        mListDivider = new ListDivider(1f, R.color.default_bg_color, false);
        mList = new ArrayList<>();

        // convert runs on every bind, so each step below has to set its view in both the present
        // and absent case to avoid showing data left over from a recycled row.
        mCommonAdapter = new CommonTheEndAdapter<LongRentalHousBean.ListBean>(this, mList,
            R.layout.item_long_rental_hous) {
            @Override
            public void convert(ViewHolder holder, LongRentalHousBean.ListBean item, int position) {
                final RoundAngleFrameLayout imageViewRafl = holder.getView(R.id.item_common_img_rafl);
                final ImageView imageView = holder.getView(R.id.item_common_img_iv);
                // The frame's height is only known after layout, so a one-time listener sizes the
                // image to a square of that height; for a frame 90 px high the image becomes 90 x
                // 90.
                imageViewRafl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so it sizes the image only once for
                        // each bind.
                        imageViewRafl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageViewRafl.getHeight(),
                            imageViewRafl.getHeight()));
                    }
                });
                // Falls back to the default image resource when the item has no image.
                GlideUtil.loadImg(LongRentalHousActivity.this, item.getImage(), imageView, R.mipmap.default_image);
                //判断是否有视频
                if (CheckUtil.isEmpty(item.getVideo())) {
                    // The play badge appears only when the item has a non-empty video value, and
                    // is hidden explicitly otherwise because the row may be reused.
                    holder.setVisible(R.id.item_play_iv, false);
                } else {
                    holder.setVisible(R.id.item_play_iv, true);
                }
                holder.setText(R.id.long_rental_hous_title_tv, item.getTitle());//标题
                holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                    .append(item.getArea())//地址
                    .append(" | ").setForegroundColor(LongRentalHousActivity.this, R.color.gray3)
                    .append(item.getAddress()).create());

                // Price and "元/月" are orange; the separators are gray3; everything after the price
                // is scaled to 0.9. For example, price 2500, house type 二室 and acreage 80 read
                // "2500元/月 | 二室 | 80㎡".
                holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                    .append(item.getPrice()).setForegroundColor(LongRentalHousActivity.this, R.color.orange)
                    .append("元/月").setProportion((float) 0.9).setForegroundColor(LongRentalHousActivity.this, R.color.orange)/*价格*/
                    .append(" | ").setProportion((float) 0.9).setForegroundColor(LongRentalHousActivity.this, R.color.gray3)
                    .append(item.getHouse_type()).setProportion((float) 0.9)
                    .append(" | ").setProportion((float) 0.9).setForegroundColor(LongRentalHousActivity.this, R.color.gray3).append(item.getAcreage()+"㎡").setProportion((float) 0.9).create());/*户型*/

                // These three tags show the server's text as is.
                holder.setText(R.id.rental_type_tv, item.getRental_type());//租房类型
                holder.setText(R.id.house_type_tv, item.getProperty());//物业类型
                holder.setText(R.id.house_renovation_type_tv, item.getDecora());//装修
            }
        };

        // The divider, layout manager and adapter are attached once here; requests later only
        // change mList.
        mMPullRefreshView.addItemDecoration(mListDivider);
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);

        // position indexes mList directly, so the click relies on mList being in the same order as
        // the adapter rows.
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // The details page gets only the house id and loads the rest itself.
                bundle.putString("house_id", mList.get(position).getId());//房源id
                gotoActivity(LongRentalHousDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Merges one page of results into mList, keeps the service phone for the call button, and
     * switches the message icon. On refresh the list is replaced; on load-more the page is
     * appended.
     */
    @Override
    public void LongRentalHousSuc(LongRentalHousBean bean) {
        // Without this clear, a new filter or sort would add its results below the old ones.
        if (isRefresh()) {
            mList.clear();
        }
        // An empty or missing page adds nothing, but notify and successAfter still run so paging
        // can finish.
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        // Tells the base activity how many rows exist now so it can end the refresh or load-more
        // state.
        successAfter(mCommonAdapter.getItemCount());

        //设置客服电话
        mCustomerServiceTel = bean.getTel();
        SPUtil.put("CustomerServiceTel", ConstantApp.CustomerServiceTel);
        //判断是否有消息
        if (bean.getMessage() > 0) {
            // A message count above zero shows the icon with the new-message mark; zero or below
            // shows the plain icon.
            mMessageIv.setImageResource(R.mipmap.home_top_message_have);//有新消息
        } else {
            mMessageIv.setImageResource(R.mipmap.home_top_message);
        }
    }

    /**
     * Builds the area dropdown from the server's city list, placing "全部区域" with an empty id first,
     * then shows it. The flag set here makes later area taps reuse mScreenAreaList with no new
     * request.
     */
    @Override
    public void HouseAreaSuc(HouseAreaBean bean) {
        isGetArea = true;
        // Cleared first so a repeat response cannot add the areas twice.
        mScreenAreaList.clear();
        //添加全部区域
        mScreenAreaList.add(new ScreenBean("", "全部区域", false));

        if (CheckUtil.isListNotEmpty(bean.getCity())) {
            for (int i = 0; i < bean.getCity().size(); i++) {
                HouseAreaBean.CityBean cityBean = bean.getCity().get(i);
                mScreenAreaList.add(new ScreenBean(cityBean.getId(), cityBean.getName(), false));
            }
        }
        // mScreenList gets the same ScreenBean objects, not copies, so a selection made in the
        // dropdown stays marked in mScreenAreaList and is bold again when the list is reopened.
        mScreenList.clear();
        mScreenList.addAll(mScreenAreaList);

        mScreenAdapter.notifyDataSetChanged();

        // Opens the panel, since the area tap that started the request did not open it.
        showScreenList();
    }

    /**
     * Builds the three chip groups of the filter panel from the response, with every chip
     * unchecked, and opens the panel.
     */
    @Override
    public void HouseScreenSuc(HouseScreenBean bean) {
        isGetSrceen = true;
        mHousScreenList.clear();

        // Groups are built in the order of hous_screen_text, and initChildScreenRv relies on that
        // index: group 0 writes property, 1 writes rental_type and 2 writes decora. Reordering the
        // titles would send chip values to the wrong request field.
        for (int i = 0; i < hous_screen_text.length; i++) {
            HouseScreenDataBean screenDataBean = new HouseScreenDataBean();
            screenDataBean.setName(hous_screen_text[i]);

            List<HouseScreenDataBean.ListBean> typelist = new ArrayList<>();

            // Property types come from the server's house list, one chip per entry.
            if (i == 0) {//物业类型
                for (int j = 0; j < bean.getHouse().size(); j++) {
                    HouseScreenDataBean.ListBean listBean = new HouseScreenDataBean.ListBean();
                    listBean.setType_name(bean.getHouse().get(j));
                    listBean.setChecked(false);
                    typelist.add(listBean);
                }
                screenDataBean.setTypelist(typelist);
            } else if (i == 1) {//类型
                HouseScreenDataBean.ListBean listBean = new HouseScreenDataBean.ListBean();
                listBean.setType_name("整租");
                listBean.setChecked(false);
                HouseScreenDataBean.ListBean listBean1 = new HouseScreenDataBean.ListBean();
                listBean1.setType_name("合租");
                listBean1.setChecked(false);
                typelist.add(listBean);
                typelist.add(listBean1);
            } else if (i == 2) {//装修
                // Decoration chips come from the server's decorate list.
                for (int j = 0; j < bean.getDecorate().size(); j++) {
                    HouseScreenDataBean.ListBean listBean = new HouseScreenDataBean.ListBean();
                    listBean.setType_name(bean.getDecorate().get(j));
                    listBean.setChecked(false);
                    typelist.add(listBean);
                }
            }

            // Each group gets its chip list here, including the fixed rental type group, which is
            // not set inside its branch.
            screenDataBean.setTypelist(typelist);
            mHousScreenList.add(screenDataBean);
        }
        // Rebinding every group row also builds a new chip adapter for each one in
        // initChildScreenRv.
        mHousScreenAdapter.notifyDataSetChanged();

        // Opens the panel that the filter tab tap was waiting on.
        showScreenList();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick({R.id.long_rental_hous_customer_service, R.id.long_rental_hous_back_ibtn, R.id.long_rental_hous_area_layout
        , R.id.long_rental_hous_price_layout, R.id.long_rental_hous_type_layout, R.id.long_rental_hous_screen_layout
        , R.id.long_rental_hous_screen_view_mask_bg, R.id.long_rental_hous_message, R.id.long_rental_hous_search_tv
        , R.id.reset_screen_tv, R.id.sure_screen_tv})
    public void onViewClicked(View view) {
        // Area, house type and the filter panel open the shared dropdown; price and the panel's
        // confirm button send a new request at once; reset only clears the state.
        switch (view.getId()) {
            case R.id.long_rental_hous_customer_service:
                CallPhoneUtil.call(this, mCustomerServiceTel);//立即拨打电话
                break;
            case R.id.long_rental_hous_back_ibtn:
                finish();
                break;
            case R.id.long_rental_hous_area_layout: //区域
                // select_srceen must be set before the panel opens, because show() reads it to
                // pick the arrow and the list click reads it to pick the field to update.
                select_srceen = 1;//区域
                mScreenLv.setVisibility(View.VISIBLE);
                housScreenLayout.setVisibility(View.GONE);

                // First tap: fetch areas, and HouseAreaSuc will fill and open the list. Later taps
                // reuse the cached list.
                if (!isGetArea) {
                    getPresenter().getHouseArea((String) SPUtil.get("city_id" ,""));
                } else {
                    // mScreenList is shared by the area and house type dropdowns, so it is
                    // refilled from the right cache each time.
                    mScreenList.clear();
                    mScreenList.addAll(mScreenAreaList);

                    mScreenAdapter.notifyDataSetChanged();
                    showScreenList();
                }
                break;
            case R.id.long_rental_hous_price_layout://价格
                // The price tab cycles "" → "2" → "1" → "2" and so on; it never returns to empty.
                // The first tap sorts low to high, and bottomDrawable is always the icon shown for
                // "2".
                if (CheckUtil.isEmpty(price_model)) {
                    housPriceTv.setCompoundDrawables(null, null, bottomDrawable, null);
                    price_model = "2";//默认向低到高
                } else {
                    if (price_model.equals("2")) {//从高到低
                        housPriceTv.setCompoundDrawables(null, null, highDrawable, null);
                        price_model = "1";
                    } else {//从低到高
                        housPriceTv.setCompoundDrawables(null, null, bottomDrawable, null);
                        price_model = "2";
                    }
                }
                // Closes any open dropdown before sorting, so the panel and the new results do not
                // overlap.
                hide();
                setScreenSelectedStatus(1);
                requestData();
                break;
            case R.id.long_rental_hous_type_layout://类型
                // House type options are fixed locally, so this tab never waits for the server.
                select_srceen = 2;//类型
                mScreenLv.setVisibility(View.VISIBLE);
                housScreenLayout.setVisibility(View.GONE);

                // Uses the cached house type beans, keeping the last selected entry marked.
                mScreenList.clear();
                mScreenList.addAll(mScreenHousTypeList);

                mScreenAdapter.notifyDataSetChanged();
                showScreenList();
                break;
            case R.id.long_rental_hous_screen_layout://筛选
                // The filter panel has no arrow, so show() only records show_type 3 for it.
                select_srceen = 3;
                mScreenLv.setVisibility(View.GONE);
                housScreenLayout.setVisibility(View.VISIBLE);
                //展示数据--物业类型、类型、装修
                if (!isGetSrceen) {
                    // HouseScreenSuc will build the groups and open the panel.
                    getPresenter().getHouseScreen();
                } else {
                    showScreenList();
                }
                break;
            case R.id.long_rental_hous_screen_view_mask_bg://mask遮层
                // Tapping the dimmed background closes the panel without changing any filter.
                hide();
                break;
            case R.id.long_rental_hous_message: //消息
                // Guests go to login instead of the message page.
                if (UserBiz.getLoginState()) {
                    gotoActivity(MessageActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.long_rental_hous_search_tv: //搜索框
                gotoActivity(LongRentalHousSearchActivity.class);
                break;
            case R.id.reset_screen_tv://重置--筛选
                // Clears the three panel fields and every chip, but sends no request and leaves
                // the panel open.
                property = "";
                rental_type = "";
                decora = "";
                //更新HouseScreenDataBean，把checked状态改为false
                for (int i = 0; i < mHousScreenList.size(); i++) {
                    // The chip beans are the ones the child grids show, so unchecking them here
                    // and notifying the outer adapter clears the grids on rebind.
                    for (int j = 0; j < mHousScreenList.get(i).getTypelist().size(); j++) {
                        mHousScreenList.get(i).getTypelist().get(j).setChecked(false);
                    }
                }
                mHousScreenAdapter.notifyDataSetChanged();
                break;
            case R.id.sure_screen_tv://确定--筛选
                // At least one of property, rental type or decoration must be set; otherwise a
                // toast is shown, and return leaves the panel open and sends no request.
                if (CheckUtil.isEmpty(property) && CheckUtil.isEmpty(rental_type) && CheckUtil.isEmpty(decora)) {
                    showToast("请选择筛选条件");
                    return;
                }
                //设置筛选状态，重新请求
                requestData();

                // Closes the panel and bolds the filter tab after the request has gone out.
                hide();
                setScreenSelectedStatus(3);
                break;
        }
    }

    /**
     * Sort icons for the price tab; their bounds are set in initScreenLv because
     * setCompoundDrawables draws with the drawable's own bounds.
     */
    Drawable bottomDrawable, highDrawable;

    /**
     * Dropdown list shared by the area and house type tabs.
     */
    @BindView(R.id.long_rental_hous_screen_lv)
    ListView mScreenLv;
    /**
     * The sliding panel; its visibility decides whether showScreenList opens or closes it.
     */
    @BindView(R.id.long_rental_hous_maxview)
    MaxHeightView mScreenLayout;
    /**
     * Dimmed background behind the panel; it fades with the panel and closes it when tapped.
     */
    @BindView(R.id.long_rental_hous_screen_view_mask_bg)
    View viewMaskBg;

    /**
     * Live backing list of the dropdown, refilled from the area or house type cache before each
     * opening.
     */
    private List<ScreenBean> mScreenList;//筛选数据
    private BaseCommonAdapter<ScreenBean> mScreenAdapter;
    //区域、户型筛选数据
    private List<ScreenBean> mScreenAreaList, mScreenHousTypeList;
    /**
     * Panel height measured after layout, used as the slide distance in both directions.
     */
    private int panelHeight;

    /**
     * These two flags are only ever set to true, so each fetch runs at most once while the
     * activity lives.
     */
    boolean isGetArea = false;//是否获取过区域数据
    boolean isGetSrceen = false;//是否获取过筛选数据

    /**
     * Last tab that opened the panel; the dropdown click uses it to decide between area and
     * house_type.
     */
    int select_srceen = 0;//筛选－1：区域，2：类型，3：筛选
    /**
     * Which arrow is currently turned, so hide() can turn back the same one even if select_srceen
     * changes meanwhile.
     */
    int show_type = 0;//弹出列表页面（区域、类型）

    /**
     * Area holds the dropdown's title text, not the ScreenBean id, and that text is what gets
     * sent.
     */
    String area = "";//区域
    String house_type = "";//户型
    String property = "";//物业类型
    String status = "";//状态
    String decora = "";//装修
    /**
     * Empty until the price tab is first tapped, which means no sort is sent.
     */
    String price_model = "";//价格，1从高到底，2从低到高
    String rental_type = "";//租凭类型
    /**
     * The first entry stands for "all" and is sent as an empty house_type.
     */
    String[] house_type_text = {"全部户型", "一室", "二室", "三室", "四室", "五室以上"};//户型筛选
    /**
     * Prepares the sort icons, the area and house type dropdown, and the filter panel's group
     * list.
     */
    private void initScreenLv() {
        //添加排序图标
        bottomDrawable = getResources().getDrawable(R.mipmap.house_screening_price_bottom);
        highDrawable = getResources().getDrawable(R.mipmap.house_screening_price_high);
        // Without bounds these drawables would not be drawn by setCompoundDrawables.
        bottomDrawable.setBounds(0, 0, bottomDrawable.getIntrinsicWidth(), bottomDrawable.getIntrinsicHeight());
        highDrawable.setBounds(0, 0, highDrawable.getIntrinsicWidth(), highDrawable.getIntrinsicHeight());

        // The area cache stays empty until HouseAreaSuc fills it.
        mScreenList = new ArrayList<>();
        mScreenAreaList = new ArrayList<>();
        mScreenHousTypeList = new ArrayList<>();
        // House type beans get an empty id; only their titles are used.
        for (int i = 0; i < house_type_text.length; i++) {//户型筛选数据
            mScreenHousTypeList.add(new ScreenBean("", house_type_text[i],false));
        }
        // A checked entry is bold with an arrow; every other entry is plain with the arrow hidden.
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
        // Single choice: marks the tapped entry, unmarks the rest, stores its title in the field
        // for the open tab, bolds that tab and sends a new request.
        mScreenLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hide() runs first, so the panel starts closing while the request is sent.
                hide();
                String screenText = "";
                // Walks the whole list so exactly one entry stays checked.
                for (int i = 0; i < mScreenList.size(); i++) {
                    if (i == position) {
                        screenText = mScreenList.get(i).getTitle();
                        mScreenList.get(i).setChecked(true);
                    } else {
                        mScreenList.get(i).setChecked(false);
                    }
                }
                mScreenAdapter.notifyDataSetChanged();
                // When select_srceen is neither 1 nor 2, no field changes, but a request is still
                // sent.
                if (select_srceen == 1) {//区域
                    housAreaTv.setText(screenText);
                    area = mScreenList.get(position).getTitle();
                    setScreenSelectedStatus(0);
                } else if (select_srceen == 2) {//类型
                    housTypeTv.setText(screenText);
                    house_type = mScreenList.get(position).getTitle();
                    setScreenSelectedStatus(2);
                }
                requestData();
            }
        });

        //房屋筛选 --在列表显示宽度-确定一行几个，高度-固定
        mHousScreenRvItemSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(50)) / 4;
        // Groups are filled in HouseScreenSuc; until then the panel list is empty.
        mHousScreenList = new ArrayList<>();//物业类型、类型、装修
        // Each group row shows its title and hands its chip list and its own position to
        // initChildScreenRv, which uses that position to pick the field.
        mHousScreenAdapter = new CommonAdapter<HouseScreenDataBean>(this, mHousScreenList, R.layout
                .item_hous_screen_layout) {
            @Override
            public void convert(ViewHolder holder, HouseScreenDataBean item, int position) {
                holder.setText(R.id.house_type_name_tv, item.getName());//标题

                RecyclerView childRv = holder.getView(R.id.hous_screen_child_rv);//子列表
                initChildScreenRv(childRv, item.getTypelist(), position);
            }
        };

        // Groups are stacked vertically; chips inside each group use a grid.
        housScreenRv.setLayoutManager(new LinearLayoutManager(this));
        housScreenRv.setAdapter(mHousScreenAdapter);
    }

    /**
     * Adapter for the filter groups; notify on it rebuilds every chip grid.
     */
    private CommonAdapter<HouseScreenDataBean> mHousScreenAdapter;//房屋筛选adapter
    private List<HouseScreenDataBean> mHousScreenList;//房屋筛选数据
    /**
     * Chip width in pixels: screen width minus 50dp, divided by the four grid columns. For a 1080
     * px screen at density 3 this gives (1080 - 150) / 4 = 232, with integer division dropping the
     * .5.
     */
    private int mHousScreenRvItemSize;//item大小
    /**
     * Group titles in display order; HouseScreenSuc builds one group per title.
     */
    String[] hous_screen_text = {"物业类型", "类型", "装修"};//房屋筛选

    /**
     * 初始化房屋筛选子列表（单选）
     *
     * @param childRv 子列表RecyclerView
     */
    private void initChildScreenRv(RecyclerView childRv, List<HouseScreenDataBean.ListBean> childlist, int p_position) {
        // An empty chip list gets no new adapter, so that group shows only its title.
        if (!CheckUtil.isListEmpty(childlist)) {
            // A new adapter is created each time the group row is bound, and always over the
            // group's own chip beans.
            CommonAdapter<HouseScreenDataBean.ListBean> childAdapter = new CommonAdapter<HouseScreenDataBean
                .ListBean>(this, childlist, R.layout
                .item_hous_screen_child_layout) {
                @Override
                public void convert(ViewHolder holder, HouseScreenDataBean.ListBean item, int position) {
                    // Each chip is given the fixed computed width so that four fit per row.
                    CheckBox housScreenCB = holder.getView(R.id.item_hous_screen_child_cb);
                    //设置宽度
                    housScreenCB.setLayoutParams(new LinearLayout.LayoutParams(mHousScreenRvItemSize, ViewGroup
                            .LayoutParams.WRAP_CONTENT));
                    //设置文本、选中状态
                    holder.setText(R.id.item_hous_screen_child_cb, item.getType_name());
                    // The checked state is read from the bean, so selections and resets survive
                    // rebinding.
                    holder.setChecked(R.id.item_hous_screen_child_cb, item.isChecked());
                }
            };

            // Four columns match the division by four used for mHousScreenRvItemSize.
            childRv.setLayoutManager(new GridLayoutManager(this, 4));
            childRv.setAdapter(childAdapter);
            RvUtil.solveNestQuestion(childRv);

            //点击事件
            childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {//单选
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                    // Tapping a chip checks it and unchecks the rest of its group; tapping the
                    // checked chip again keeps it checked, so a group can only be cleared by
                    // reset.
                    for (int i = 0; i < childlist.size(); i++) {
                        if (i == position) {
                            childlist.get(i).setChecked(true);
                            // p_position is the group index, and it chooses which field gets the
                            // chip's text; the value is applied only when confirm sends a request.
                            if (p_position == 0) {//物业类型
                                property = childlist.get(i).getType_name();
                            } else if (p_position == 1) {//类型
                                rental_type = childlist.get(i).getType_name();
                            } else if (p_position == 2) {//装修
                                decora = childlist.get(i).getType_name();
                            }
                        } else {
                            childlist.get(i).setChecked(false);
                        }
                    }
                    // Only this group's grid is redrawn.
                    childAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Opens the panel when it is GONE and closes it otherwise. Because hide() sets GONE only when
     * its animation ends, a tap during the 200 ms close finds the panel visible and calls hide,
     * which then does nothing.
     */
    private void showScreenList() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Opens the panel; if it is already marked open, it closes it instead.
     */
    public void show() {
        if (isShowing()) {
            hide();
        } else {
            // isShowing is set before the animation, so a second quick call goes to hide.
            isShowing = true;
            mScreenLayout.setVisibility(View.VISIBLE);
            // The height is unknown until the panel, just made visible, is laid out; the slide and
            // arrow turn start in this one-time callback.
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // The panel slides from one full height above down to 0. For a 400 px panel it
                    // moves from -400 to 0 over 200 ms.
                    panelHeight = mScreenLayout.getHeight();
                    ObjectAnimator translation = ObjectAnimator.ofFloat(mScreenLayout, "translationY",
                            -panelHeight, 0f);
                    translation.setInterpolator(new DecelerateInterpolator());
                    translation.setDuration(200).start();


                    // The arrow of the tab that opened the panel turns from 0 to 180 degrees, and
                    // show_type records it for hide().
                    if (select_srceen == 1) {//区域
                        show_type = 1;

                        ObjectAnimator rotation = ObjectAnimator.ofFloat(housAreaIv, "rotation", 0, 180f);
                        rotation.setInterpolator(new DecelerateInterpolator());
                        rotation.setDuration(200).start();

                    } else if (select_srceen == 2) {//类型

                        show_type = 2;

                        ObjectAnimator rotation = ObjectAnimator.ofFloat(housTypeIv, "rotation", 0, 180f);
                        rotation.setInterpolator(new DecelerateInterpolator());
                        rotation.setDuration(200).start();

                    } else {//筛选

                        // The filter panel tab has no arrow to turn.
                        show_type = 3;//筛选

                    }
                }
            });

            // The mask fades in at once, without waiting for the panel's layout callback.
            viewMaskBg.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0f, 1f).setDuration(200).start();
        }
    }

    /**
     * Closes the panel only if it is marked open: it slides up by its height, turns the recorded
     * arrow back and fades the mask, then sets both to GONE when their animations end.
     */
    public void hide() {
        if (isShowing()) {
            // Cleared at the start, so isShowing is false during the close animation even though
            // the panel is still visible.
            isShowing = false;

            // This one-time listener only refreshes panelHeight after the next layout pass; the
            // slide itself uses the height read just below.
            mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mScreenLayout.getHeight();
                }
            });

            // The panel is visible and laid out at this point, so its current height is already
            // correct for the slide.
            panelHeight = mScreenLayout.getHeight();
            ObjectAnimator objectAnimatorTransFrom = ObjectAnimator.ofFloat(mScreenLayout, "translationY", 0f,
                    -panelHeight).setDuration(200);
            objectAnimatorTransFrom.setInterpolator(new DecelerateInterpolator());
            // The arrow is turned back when the slide starts, and show_type is reset so a later
            // hide cannot turn it twice.
            objectAnimatorTransFrom.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                    // show_type 3 (the filter panel) or 0 turns no arrow.
                    if (show_type == 1) {
                        ObjectAnimator rotation = ObjectAnimator.ofFloat(housAreaIv, "rotation", 180f, 0f);
                        rotation.setInterpolator(new DecelerateInterpolator());
                        rotation.setDuration(200).start();

                    } else if (show_type == 2) {
                        ObjectAnimator rotation = ObjectAnimator.ofFloat(housTypeIv, "rotation", 180f, 0f);
                        rotation.setInterpolator(new DecelerateInterpolator());
                        rotation.setDuration(200).start();
                    }
                    show_type = 0;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE only after the slide, so the panel stays visible while it moves up.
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

            // The mask fades in step with the panel, then leaves the layout.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewMaskBg, "alpha", 1f, 0f).setDuration(200);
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
     * Tab labels get bolded by setScreenSelectedStatus; the two arrows are turned by show() and
     * hide().
     */
    @BindView(R.id.long_rental_hous_area_tv)
    TextView housAreaTv;//区域
    @BindView(R.id.long_rental_hous_area_iv)
    ImageView housAreaIv;//区域
    @BindView(R.id.long_rental_hous_price_tv)
    TextView housPriceTv;//价格
    @BindView(R.id.long_rental_hous_type_tv)
    TextView housTypeTv;//类型
    @BindView(R.id.long_rental_hous_type_iv)
    ImageView housTypeIv;//类型
    @BindView(R.id.long_rental_hous_screen_tv)
    TextView housScreenTv;//筛选
    @BindView(R.id.hous_screen_layout)
    RelativeLayout housScreenLayout;//房屋筛选

    /**
     * Reports the open flag, which is set when show() starts and cleared when hide() starts, not
     * when visibility changes.
     */
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Shared between show() and hide() to stop them from running the same animation twice.
     */
    private boolean isShowing = false;

    /**
     * 设置顶部筛选选中状态
     */
    private void setScreenSelectedStatus(int position) {
        // Only bolds a tab: 0 area, 1 price, 2 house type, 3 filter panel. Nothing in this class
        // sets a tab back to the normal typeface, so a tab stays bold once used.
        switch (position) {
            case 0://area
                housAreaTv.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1://price
                housPriceTv.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2://type
                housTypeTv.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 3://screen
                housScreenTv.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }
}
