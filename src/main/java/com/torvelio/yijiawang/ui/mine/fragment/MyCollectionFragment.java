/*
 * Shows the user's collected items in one list, in one of two modes set by the int type argument:
 * type 0 lists decoration companies, each with a nested image grid, and types 1 to 3 list houses
 * (new, second-hand and rental, per the code's own comments). initView builds only the adapter and
 * list for the chosen mode, so the other mode's adapter, list and divider stay null. For type 0,
 * requestData first gets a location fix, reused for two minutes, and then calls doPost. For every
 * type, doPost sends the user id, page, mapped type and, for type 0, the coordinates to the
 * presenter. The presenter answers through MyCollectionSuc, which clears the list on refresh,
 * appends the parsed page and reports the new count to the base class, or through showErrorMsg.
 */
package com.torvelio.yijiawang.ui.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.DecorationCompanyDetailsActivity;
import com.torvelio.yijiawang.ui.home.LongRentalHousDetailsActivity;
import com.torvelio.yijiawang.ui.home.NewsHousDetailsActivity;
import com.torvelio.yijiawang.ui.home.SecondHousDetailsActivity;
import com.torvelio.yijiawang.ui.mine.fragment.bean.CollectionBean;
import com.torvelio.yijiawang.ui.mine.fragment.bean.CollectionHouseBean;
import com.torvelio.yijiawang.ui.mine.fragment.mvp.MyCollectionPresenter;
import com.torvelio.yijiawang.ui.mine.fragment.mvp.MyCollectionView;
import com.torvelio.yijiawang.util.SpanBuilder;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.map.LocationBean;
import com.torvelio.yijiawang.util.map.LocationUtil;
import com.torvelio.yijiawang.widget.RoundAngleFrameLayout;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.adapter.rvadapter.divider.ListDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.request.JsonUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：我的收藏
 */
@BindLayoutRes(R.layout.frg_my_collection)
public class MyCollectionFragment extends BaseFragment<MyCollectionPresenter> implements MyCollectionView {
    /**
     * Assigned by the binding class from the view with id mPullRefreshView; both modes reuse this
     * one RecyclerView.
     */
    @BindView(R.id.mPullRefreshView)
    RecyclerView mRvCollection;
    /**
     * Created in initRv and applied to every nested image grid, not to the outer list.
     */
    private GridDivider mGridDivider;
    private ListDivider mListDivider;
    /**
     * Only one adapter/list pair exists per instance, chosen by mType, so code must check mType
     * before touching either pair.
     */
    private CommonAdapter<CollectionBean.ResultBean> mCommonAdapter;
    private CommonAdapter<CollectionHouseBean.ResultBean> mHouseCommonAdapter;
    private List<CollectionBean.ResultBean> mList;
    private List<CollectionHouseBean.ResultBean> mHouseList;
    /**
     * Time in ms of the last successful location fix; the initial 0 makes the first type-0 request
     * always fetch a location.
     */
    private long lastLocationTime = 0;
    /**
     * Kept as strings because they go straight into the request map; null until the first fix
     * succeeds.
     */
    private String lat;//纬度
    private String lng;//经度

    private static final String EXTRALS_TYPE = "type";

    private int mType;

    /**
     * Passing the type through the arguments Bundle lets onCreate read it back, including when the
     * fragment is recreated from its arguments.
     */
    public static MyCollectionFragment newInstance(int type) {
        MyCollectionFragment fragment = new MyCollectionFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRALS_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType keeps its default 0, so the fragment falls back to company mode.
        if (getArguments() != null) {
            mType = getArguments().getInt(EXTRALS_TYPE);
        }
    }

    @Override
    public MyCollectionPresenter initPresenter() {
        return new MyCollectionPresenter(this);
    }

    @Override
    public void initView() {
        initRefresh();
        Log.e("initView+mType",mType+"");
        // Type 0 gets the company list and every other value gets the house list.
        if (mType==0){
            initRv();
        }else{
            initHouseRv();
        }
    }

    @Override
    public void requestData() {
        Log.e("requestData+mType",mType+"");
        if (mType==0){
            long newTime = System.currentTimeMillis();
            // A new fix is taken when more than 2*60*1000 = 120000 ms have passed or either
            // coordinate is empty. For example, with a fix at t, a request at t+90 s reuses it and
            // a request at t+130 s fetches again.
            if (newTime-lastLocationTime>2*60*1000||CheckUtil.isEmpty(lng)||CheckUtil.isEmpty(lat)){
                new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
                    @Override
                    public void onSuccess(LocationBean location) {
                        lat = location.getLatitude() + "";
                        lng = location.getLongitude() + "";
                        // The time is stamped only on success, so a failed fix leaves the old time
                        // and lets the next request try again.
                        lastLocationTime = System.currentTimeMillis();
                        doPost();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.error(msg);
                        // On a location error no request is sent; the base class still gets the
                        // current item count so it can end the refresh or load state.
                        failureAfter(mCommonAdapter.getItemCount());
                    }
                });
            }else{
                doPost();
            }
        }else{
            doPost();
        }

    }
    /**
     * Builds the request parameters from the current page and mode; the presenter's reply arrives
     * later in MyCollectionSuc or showErrorMsg.
     */
    private void doPost(){
        Map<String,String> map=new HashMap<>();
        map.put("user_id", UserBiz.getUserId());
        if (mType==0){
            map.put("latitude",lat);
            map.put("longitude",lng);
        }
        map.put("page",getPage());
        // The request type does not equal mType: 0 sends "1", 1 sends "4", 2 sends "3" and 3 sends
        // "2". Any other mType keeps the default "1".
        String type="1";
        switch (mType) {
            case 0:
                type="1";
                break;
            case 1:
                type="4";
                break;
            case 2:
                type="3";
                break;
            case 3:
                type="2";
                break;
        }
        map.put("type",type);
        getPresenter().getCollectionList(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // The adapter is picked by mode because the other mode's adapter was never created.
        if (mType==0){
            failureAfter(mCommonAdapter.getItemCount());
        }else{
            failureAfter(mHouseCommonAdapter.getItemCount());
        }
    }

    /**
     * 初始化列表
     */
    private void initRv() {
        // The 10 is passed to GridDivider for the spacing of the nested image grids.
        mGridDivider = new GridDivider(10);
        setEmptyLayout(R.mipmap.collection_icon_no, "还没有收藏，快去收藏一波吧~");
        mList = new ArrayList<>();
        // The adapter holds the mList reference, and MyCollectionSuc fills that same list in place
        // before notifying, so mList must not be replaced by a new list.
        mCommonAdapter = new CommonAdapter<CollectionBean.ResultBean>(getActivity(), mList, R.layout.item_common_company_layout) {
            @Override
            public void convert(ViewHolder holder, CollectionBean.ResultBean item, int position) {
                holder.loadImage(getActivity(), item.getLogo(), R.id.item_common_company_avatar_iv);
                holder.setText(R.id.item_common_company_title_tv, item.getName());
                holder.setText(R.id.item_common_company_distance_tv, item.getDistance());
                holder.setText(R.id.item_common_company_information_tv, "案例：" + item.getCase_number() + "  |  " + "好评度：" + item.getScore());

                RecyclerView imgRv = holder.getView(R.id.item_common_company_photo_rv);
                // The nested grid is rebuilt on every bind with this row's images, and the row id
                // is captured for its image taps.
                initChildImageRv(imgRv, item.getImages(),item.getId());

            }
        };
        mRvCollection.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCollection.setAdapter(mCommonAdapter);
        mRvCollection.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle=new Bundle();
                // Only case 0 is handled, which matches: this listener is set only in company
                // mode.
                switch (mType) {
                    case 0:
                        bundle.putString("id",mList.get(position).getId());
                        gotoActivity(DecorationCompanyDetailsActivity.class, bundle);
                        break;

                }
            }
        });
    }

    /**
     * 初始化图集列表
     *
     * @param childRv
     * @param list
     */
    private void initChildImageRv(RecyclerView childRv, List<String> list,String id) {
        // For an empty or missing image list, the child list's adapter is cleared and no divider
        // or click listener is set.
        if (CheckUtil.isListEmpty(list)) {
            childRv.setAdapter(null);
            return;
        }
        CommonAdapter<String> childAdapter = new CommonAdapter<String>(getActivity(), list, R.layout.item_common_img_layout) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                ImageView imageView = holder.getView(R.id.item_common_img_iv);
                // Each cell is a square one third of the screen width minus 60dp. For example, on
                // a 1080px screen at 3x density, 60dp is 180px, so the cell is (1080-180)/3 =
                // 300px.
                int imgSize = (DensityUtil.getMobileWidth(getActivity()) - DensityUtil.dp2px(60)) / 3;
                imageView.setLayoutParams(new FrameLayout.LayoutParams(imgSize, imgSize));
                GlideUtil.loadImg(getActivity(), item, imageView, R.mipmap.default_image);
            }
        };
        RvUtil.setItemDecoration(childRv, mGridDivider);
        childRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        childRv.setAdapter(childAdapter);
        RvUtil.solveNestQuestion(childRv);
        childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle=new Bundle();
                // A tap on any image opens the same company detail screen as a tap on the row,
                // using the captured parent id.
                bundle.putString("id",id);
                gotoActivity(DecorationCompanyDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 初始化房源列表
     */
    private void initHouseRv() {
        mListDivider = new ListDivider(1, R.color.default_bg_color, false);
        setEmptyLayout(R.mipmap.collection_icon_no, "还没有收藏，快去收藏一波吧~");
        mHouseList = new ArrayList<>();
        // The cast needs the list's parent to be a LinearLayout, or it throws ClassCastException.
        // setMargins changes the existing params object in place.
        mRvCollection.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0);
        LinearLayout.LayoutParams bgParams = (LinearLayout.LayoutParams) mRvCollection.getLayoutParams();
        bgParams.setMargins(0, DensityUtil.dp2px(10), 0, 0);
        mHouseCommonAdapter = new CommonAdapter<CollectionHouseBean.ResultBean>(getActivity(), mHouseList, R.layout.item_long_rental_hous) {
            @Override
            public void convert(ViewHolder holder, CollectionHouseBean.ResultBean item, int position) {
                RoundAngleFrameLayout imageViewRafl = holder.getView(R.id.item_common_img_rafl);
                ImageView imageView = holder.getView(R.id.item_common_img_iv);
                // The frame's height is known only after layout, so the image is sized in the
                // first layout pass to a square of that height. The listener removes itself so it
                // runs once per bind, but a new one is added on every bind.
                imageViewRafl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageViewRafl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageViewRafl.getHeight(), imageViewRafl.getHeight()));
                    }
                });
                GlideUtil.loadImg(getActivity(), item.getImage(), imageView, R.mipmap.default_image);

                if (CheckUtil.isEmpty(item.getVideo())) {
                    holder.setVisible(R.id.item_play_iv, false);
                } else {
                    holder.setVisible(R.id.item_play_iv, true);
                }

                holder.setText(R.id.long_rental_hous_title_tv, item.getTitle());
                if (mType==1) {//新房
                    // In new-house mode, addresses of up to 7 characters are shown whole. Longer
                    // ones are cut to the first 5 plus "...", so a 10-character address shows as 5
                    // characters and an ellipsis.
                    if (item.getAddress().length() <=7){
                        holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                                .append(item.getArea()).append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                                .append(item.getAddress()).append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                                .append("建面" + item.getAcreage() + "㎡")
                                .create());

                    }else {
                        holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                                .append(item.getArea()).append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                                .append(item.getAddress().substring(0, 5)+"...").append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                                .append("建面" + item.getAcreage() + "㎡")
                                .create());
                    }
                } else {//二手房、租房
                    // Second-hand and rental rows show only area and address, with no acreage and
                    // no truncation.
                    holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                            .append(item.getArea()).append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getAddress()).create());
                }
                // The price unit follows the mode: per square metre for 1, a 万 amount plus layout
                // and acreage for 2, and per month plus layout and acreage for every other type.
                if (mType == 1) {//新房
                    holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                            .append(item.getPrice()).setForegroundColor(getActivity(), R.color.orange)
                            .append("元/㎡").setProportion(0.9f).setForegroundColor(getActivity(), R.color.orange)
                            .create());
                } else if (mType == 2) {//二手房
                    holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                            .append(item.getPrice()).setForegroundColor(getActivity(), R.color.orange)
                            .append("万").setProportion(0.9f).setForegroundColor(getActivity(), R.color.orange)
                            .append(" | ").setProportion(0.9f).setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getHouse_type()).setProportion(0.9f)
                            .append(" | ").setProportion(0.9f).setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getAcreage() + "㎡").setProportion(0.9f)
                            .create());
                } else {//租房
                    holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                            .append(item.getPrice()).setForegroundColor(getActivity(), R.color.orange)
                            .append("元/月").setProportion(0.9f).setForegroundColor(getActivity(), R.color.orange)
                            .append(" | ").setProportion(0.9f).setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getHouse_type()).setProportion(0.9f)
                            .append(" | ").setProportion(0.9f).setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getAcreage() + "㎡").setProportion(0.9f)
                            .create());
                }
                // Rental rows put the rental type here and the property value in the status field.
                // Other modes put the property here and a colored sale-status badge in the status
                // field.
                if (mType == 3) {//租房
                    holder.setText(R.id.rental_type_tv, item.getRental_type());
                } else {
                    holder.setText(R.id.rental_type_tv, item.getProperty());
                }
                if (mType == 3) {//租房
                    holder.setText(R.id.house_type_tv, item.getProperty());
                } else {
                    // Status "1" gets a green badge and "3" and "4" each get their own orange
                    // label. Any other value, null included, falls through to the orange 待售 label.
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
                }
                // The layout tag is shown only for new houses; the other modes hide the view.
                if (mType == 1) {//新房
                    holder.setVisible(R.id.house_size_type_tv, true);
                    holder.setText(R.id.house_size_type_tv, item.getHouse_type());
                } else {
                    holder.setVisible(R.id.house_size_type_tv, false);
                }
                holder.setText(R.id.house_renovation_type_tv, item.getDecora());
            }
        };
        // The divider is added on each call, so calling initHouseRv twice would stack two
        // dividers.
        mRvCollection.addItemDecoration(mListDivider);
        mRvCollection.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCollection.setAdapter(mHouseCommonAdapter);
        mRvCollection.setBackgroundColor(getResources().getColor(R.color.white));
        mHouseCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle=new Bundle();
                // Each house type opens its own detail screen with the id under "house_id"; any
                // type outside 1 to 3 ignores the tap.
                switch (mType) {
                    case 1:
                        bundle.putString("house_id",mHouseList.get(position).getId());
                        gotoActivity(NewsHousDetailsActivity.class,bundle);
                        break;
                    case 2:
                        bundle.putString("house_id",mHouseList.get(position).getId());
                        gotoActivity(SecondHousDetailsActivity.class,bundle);
                        break;
                    case 3:
                        bundle.putString("house_id",mHouseList.get(position).getId());
                        gotoActivity(LongRentalHousDetailsActivity.class,bundle);
                        break;
                }
            }
        });

    }

    @Override
    public void MyCollectionSuc(CollectionBean bean) {
        // On a refresh the list is cleared first so the new first page replaces it; otherwise each
        // page is appended to the items already loaded.
        if (isRefresh()) {
            if (mType==0){
                mList.clear();
            }else{
                mHouseList.clear();
            }
        }
        if (bean.getResult() != null) {
            // The result is written back to JSON and parsed into the item type of the current
            // mode, so one response bean serves both the company and house modes.
            String resultJson = JsonUtil.toJson(bean.getResult());
            if (mType==0){
                TypeToken<List<CollectionBean.ResultBean>> typeToken = new TypeToken<List<CollectionBean.ResultBean>>() {
                };
                List<CollectionBean.ResultBean> list = JsonUtil.fromJson(resultJson, typeToken.getType());
                // A null or empty parsed page adds nothing, but the adapter is still notified so a
                // cleared list redraws as empty.
                if (CheckUtil.isListNotEmpty(list)) {
                    mList.addAll(list);
                }
                mCommonAdapter.notifyDataSetChanged();
            }else{
                TypeToken<List<CollectionHouseBean.ResultBean>> typeToken = new TypeToken<List<CollectionHouseBean.ResultBean>>() {
                };
                List<CollectionHouseBean.ResultBean> list = JsonUtil.fromJson(resultJson, typeToken.getType());
                if (CheckUtil.isListNotEmpty(list)) {
                    mHouseList.addAll(list);
                }
                mHouseCommonAdapter.notifyDataSetChanged();
            }
        }
        // The base class gets the total item count after the merge, including when the result was
        // null.
        if (mType==0){
            successAfter(mCommonAdapter.getItemCount());
        }else{
            successAfter(mHouseCommonAdapter.getItemCount());
        }
    }
}
