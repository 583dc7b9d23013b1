/*
 * Shows the user's browsing history for one of four tabs, chosen by an integer type, and fetches
 * pages through TracksPresenter. Each returned record is drawn as a date header above a nested
 * list. Tab 0 lists decoration companies and needs a location fix, which requestData obtains or
 * reuses before doPost builds the request; the other tabs list houses. TracksSuc parses each
 * record's untyped browse payload again into company or house beans before adding it to mList, the
 * list behind the outer adapter. A TracksEvent handled on the main thread clears the history of
 * the visible tab, and CleanTracksSuc then empties the list.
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

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.DecorationCompanyDetailsActivity;
import com.torvelio.yijiawang.ui.home.LongRentalHousDetailsActivity;
import com.torvelio.yijiawang.ui.home.NewsHousDetailsActivity;
import com.torvelio.yijiawang.ui.home.SecondHousDetailsActivity;
import com.torvelio.yijiawang.ui.mine.fragment.bean.TracksBean;
import com.torvelio.yijiawang.ui.mine.fragment.bean.TracksEvent;
import com.torvelio.yijiawang.ui.mine.fragment.mvp.TracksPresenter;
import com.torvelio.yijiawang.ui.mine.fragment.mvp.TracksView;
import com.torvelio.yijiawang.util.RecyclerViewDivider;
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
import com.yang.base.annotation.BindEventBus;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one tab. The tab index mType drives both the request parameters and which
 * nested adapter each outer row uses.
 */
@BindLayoutRes(R.layout.frg_tracks)
@BindEventBus
public class TracksFragment extends BaseFragment<TracksPresenter> implements TracksView {

    /**
     * Argument key under which newInstance stores the tab index that onCreate reads back.
     */
    private static final String EXTRALS_TYPE = "type";

    /**
     * Tab index 0 to 3. It stays 0 when no arguments were set, so such a fragment behaves as the
     * company tab.
     */
    private int mType;
    /**
     * Outer list of dated history records, assigned by TracksFragment_ViewBinding from the view
     * with id mPullRefreshView.
     */
    @BindView(R.id.mPullRefreshView)
    RecyclerView mRvTracks;

    /**
     * Records shown by mCommonAdapter. The list is handed to the adapter at construction and
     * afterwards only changed in place, and each change is followed by notifyDataSetChanged.
     */
    private List<TracksBean.ResultBean> mList;
    private List<TracksBean.ResultBean> mHouseList;
    /**
     * Spacing for the three-column photo grid under each company.
     */
    private GridDivider mGridDivider;
    /**
     * Divider between house rows, created in initView before any data is loaded.
     */
    private ListDivider mListDivider;


    /**
     * Last location fix, kept as strings so that refreshes within two minutes can reuse it without
     * locating again.
     */
    private String lat;
    private String lng;
    private CommonAdapter<TracksBean.ResultBean> mCommonAdapter;
    /**
     * Divider half a dp thick, in the page background colour, placed between company rows.
     */
    private RecyclerViewDivider mRecyclerViewDivider;
    private CommonAdapter<TracksBean.ResultBean> mHouseCommonAdapter;
    /**
     * 定位间隔
     */
    private long lastLocationTime = 0;

    /**
     * Stores the tab index in the fragment arguments, so it survives recreation and is read in
     * onCreate.
     */
    public static TracksFragment newInstance(int type) {
        TracksFragment fragment = new TracksFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRALS_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(EXTRALS_TYPE);
        }
    }

    @Override
    public TracksPresenter initPresenter() {
        return new TracksPresenter(this);
    }

    @Override
    public void initView() {
        initRefresh();
        Log.e("initView+mType", mType + "");
        mListDivider = new ListDivider(1, R.color.default_bg_color, false);
        initRv();
    }

    @Override
    public void requestData() {
        Log.e("requestData+mType", mType + "");
        // Only the company tab sends coordinates, so only it needs a location.
        if (mType == 0) {
            //定位是否在最近2分钟内
            long newTime = System.currentTimeMillis();

            // Locates again when the last fix is older than 2 * 1000 * 60 = 120000 ms or either
            // coordinate is missing. While lastLocationTime is still 0 the first call always
            // locates, and a fix taken 90 seconds ago is reused.
            if (newTime - lastLocationTime > 2 * 1000 * 60 || CheckUtil.isEmpty(lng) || CheckUtil.isEmpty(lat)) {
                //重新定位
                new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
                    @Override
                    public void onSuccess(LocationBean location) {
                        lat = location.getLatitude() + "";
                        lng = location.getLongitude() + "";
                        lastLocationTime = System.currentTimeMillis();
                        doPost();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.error(msg);
                        failureAfter(mCommonAdapter.getItemCount());
                    }

                });
            } else {
                //不需要重新定位
                doPost();
            }
        } else {
            doPost();
        }

    }

    /**
     * Builds the presenter's request parameters. The page comes from the base class's paging
     * state, and coordinates are added only for tab 0, using whatever lat and lng the location
     * step left.
     */
    private void doPost() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserBiz.getUserId());

        if (mType == 0) {
            //经纬度
            map.put("latitude", lat);
            map.put("longitude", lng);
        }

        map.put("page", getPage());
        map.put("type", getFragmentType());
        getPresenter().getTracksList(map);
    }


    /**
     * Maps the tab index to the server's type code: 0 to 1, 1 to 4, 2 to 3 and 3 to 2, with any
     * other index falling back to 1. The clear request uses the same code.
     */
    private String getFragmentType() {
        String type = "1";
        switch (mType) {
            case 0:
                type = "1";
                break;
            case 1:
                type = "4";
                break;
            case 2:
                type = "3";
                break;
            case 3:
                type = "2";
                break;
        }
        return type;
    }

    /**
     * Sets up the outer list, with one row per history record showing its date when present and a
     * nested list whose content depends on the tab.
     */
    private void initRv() {
        mRecyclerViewDivider = new RecyclerViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(0.5f), getResources().getColor(R.color.default_bg_color));
        mGridDivider = new GridDivider(10);
        setEmptyLayout(R.mipmap.footprint_icon_no, "还没有浏览过，快去逛一逛吧~");
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<TracksBean.ResultBean>(getActivity(), mList, R.layout.frg_tracks_item) {
            @Override
            public void convert(ViewHolder holder, final TracksBean.ResultBean item, int position) {

                if (CheckUtil.isNotEmpty(item.getAdd_time())) {
                    holder.setVisible(R.id.item_tracks_date_tv, true);
                    holder.setText(R.id.item_tracks_date_tv, item.getAdd_time());
                } else {
                    holder.setVisible(R.id.item_tracks_date_tv, false);
                }

                // Rows are recycled, so the nested list is hidden when the record has nothing for
                // this tab rather than left showing an earlier row's content.
                RecyclerView recyclerView = holder.getView(R.id.item_tracks_rv);
                // Tab 0 reads companylist and the other tabs read houselist. TracksSuc fills both
                // from the same browse payload.
                if (mType == 0) {
                    if (CheckUtil.isListNotEmpty(item.getCompanylist())) {
                        recyclerView.setVisibility(View.VISIBLE);
                        initChildRv(recyclerView, item.getCompanylist());
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    if (CheckUtil.isListNotEmpty(item.getHouselist())) {
                        recyclerView.setVisibility(View.VISIBLE);
                        initChildHouseRv(recyclerView, item.getHouselist());
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                }

            }

        };

        mRvTracks.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvTracks.setAdapter(mCommonAdapter);
        mRvTracks.setBackgroundColor(getResources().getColor(R.color.default_bg_color));

    }

    /**
     * Builds a new adapter for one record's companies each time the outer row binds. Each company
     * row shows logo, name, distance, a case and rating summary, and a photo grid.
     */
    private void initChildRv(RecyclerView recyclerView, final List<TracksBean.ResultBean.BrowseBean> list) {
        CommonAdapter<TracksBean.ResultBean.BrowseBean> childAdapter = new CommonAdapter<TracksBean.ResultBean.BrowseBean>(getActivity(), list, R.layout.item_common_company_layout) {
            @Override
            public void convert(ViewHolder holder, TracksBean.ResultBean.BrowseBean item, int position) {
                holder.loadImage(getActivity(), item.getLogo(), R.id.item_common_company_avatar_iv);
                holder.setText(R.id.item_common_company_title_tv, item.getName());
                holder.setText(R.id.item_common_company_distance_tv, item.getDistance());
                // With case number 12 and score 4.8, the line reads 案例：12  |  好评度：4.8.
                holder.setText(R.id.item_common_company_information_tv, "案例：" + item.getCase_number() + "  |  好评度：" + item.getScore());

                RecyclerView imgRv = holder.getView(R.id.item_common_company_photo_rv);
                initChildImageRv(imgRv, item.getImages(), item.getId());
            }
        };

        RvUtil.setItemDecoration(recyclerView, mRecyclerViewDivider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(childAdapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));


        // A click opens the company detail page, using the id taken from the list captured for
        // this record.
        childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                gotoActivity(DecorationCompanyDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Fills one company's photo grid. With a null or empty list the adapter is set to null, so a
     * recycled grid does not keep another company's photos.
     */
    private void initChildImageRv(RecyclerView childRv, List<String> list, final String id) {
        if (!CheckUtil.isListEmpty(list)) {
            CommonAdapter<String> childAdapter = new CommonAdapter<String>(getActivity(), list, R.layout.item_common_img_layout) {
                @Override
                public void convert(ViewHolder holder, String item, int position) {
                    ImageView imageView = holder.getView(R.id.item_common_img_iv);
                    // Three square cells share the screen width minus 60dp. For example, a 1080 px
                    // wide screen where 60dp is 180 px gives (1080 - 180) / 3 = 300 px per side.
                    int imgSize = (DensityUtil.getMobileWidth(getActivity()) - DensityUtil.dp2px(60)) / 3;
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(imgSize, imgSize));
                    GlideUtil.loadImg(getActivity(), item, imageView, R.mipmap.default_image);
                }
            };

            RvUtil.setItemDecoration(childRv, mGridDivider);
            childRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            childRv.setAdapter(childAdapter);
            RvUtil.solveNestQuestion(childRv);


            // Any photo click opens the owning company's detail page, using the id passed in
            // rather than anything about the photo.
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
     * Builds the house list for one record, for every non-zero tab. Each tab formats the address,
     * price and status labels differently.
     */
    private void initChildHouseRv(RecyclerView recyclerView, final List<TracksBean.ResultBean.HouseBean> houseList) {

        // Sets the outer list's side padding and top margin to 10dp each time a house row binds.
        // The values are constant, so repeating this changes nothing after the first time.
        mRvTracks.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0);
        // The cast requires the outer list's layout params to be LinearLayout.LayoutParams, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams bgParams = (LinearLayout.LayoutParams) mRvTracks.getLayoutParams();
        bgParams.setMargins(0, DensityUtil.dp2px(10), 0, 0);

        CommonAdapter<TracksBean.ResultBean.HouseBean> houseAdapter = new CommonAdapter<TracksBean.ResultBean.HouseBean>(getActivity(), houseList, R.layout.item_long_rental_hous) {
            @Override
            public void convert(final ViewHolder holder, TracksBean.ResultBean.HouseBean item, int position) {
                //设置图片宽高 以及圆角
                final RoundAngleFrameLayout imageViewRafl = holder.getView(R.id.item_common_img_rafl);
                final ImageView imageView = holder.getView(R.id.item_common_img_iv);
                // The frame's height is known only after layout, so the listener waits for the
                // first global layout and removes itself so it runs once. It then makes the image
                // a square whose side is the frame's height.
                imageViewRafl.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                imageViewRafl.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(imageViewRafl.getHeight(), imageViewRafl.getHeight()));
                            }
                        });
                // The image load starts at once and does not wait for the resize above.
                GlideUtil.loadImg(getActivity(), item.getImage(), imageView, R.mipmap.default_image);

                // The play icon shows only when the house has a non-empty video value.
                if (CheckUtil.isEmpty(item.getVideo())) {
                    holder.setVisible(R.id.item_play_iv, false);
                } else {
                    holder.setVisible(R.id.item_play_iv, true);
                }
                holder.setText(R.id.long_rental_hous_title_tv, item.getTitle());

                //详细地址
                if (mType == 1) {
                    // On the new-house tab (1), addresses of up to 7 characters are shown whole.
                    // Longer ones are cut to their first 5 characters plus "...", so a
                    // 10-character address shows 5 characters and the ellipsis.
                    if (item.getAddress().length() <= 7) {
                        holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                                .append(item.getArea()).append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                                .append(item.getAddress()).append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                                .append("建面" + item.getAcreage() + "㎡").create());
                    } else {
                        holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                                .append(item.getArea()).append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                                .append(item.getAddress().substring(0, 5) + "...").append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                                .append("建面" + item.getAcreage() + "㎡").create());
                    }
                } else {
                    holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                            .append(item.getArea()).append(" | ").setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getAddress()).create());
                }

                //房源信息描述
                if (mType == 1) {
                    // The price unit depends on the tab: per square metre for tab 1, 万 followed by
                    // house type and area for tab 2, and per month followed by house type and area
                    // for tab 3.
                    holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                            .append(item.getPrice()).setForegroundColor(getActivity(), R.color.orange)
                            .append("元/㎡").setProportion(0.9f).setForegroundColor(getActivity(), R.color.orange)
                            .create());
                } else if (mType == 2) {
                    holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                            .append(item.getPrice()).setForegroundColor(getActivity(), R.color.orange)
                            .append("万").setProportion(0.9f).setForegroundColor(getActivity(), R.color.orange).append(" | ").setProportion(0.9f).setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getHouse_type()).setProportion(0.9f).append(" | ").setProportion(0.9f).setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getAcreage() + "㎡").setProportion(0.9f)
                            .create());
                } else {
                    holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                            .append(item.getPrice()).setForegroundColor(getActivity(), R.color.orange)
                            .append("元/月").setProportion(0.9f).setForegroundColor(getActivity(), R.color.orange).append(" | ").setProportion(0.9f).setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getHouse_type()).setProportion(0.9f).append(" | ").setProportion(0.9f).setForegroundColor(getActivity(), R.color.gray3)
                            .append(item.getAcreage() + "㎡").setProportion(0.9f).create());
                }

                //长租
                if (mType == 3) {
                    // Tab 3 shows the rental type here and the property in house_type_tv. The
                    // other tabs show the property here and a sale status in house_type_tv.
                    holder.setText(R.id.rental_type_tv, item.getRental_type());
                } else {
                    holder.setText(R.id.rental_type_tv, item.getProperty());
                }
                //状态
                if (mType == 3) {
                    holder.setText(R.id.house_type_tv, item.getProperty());
                } else if ("4".equals(item.getStatus())) {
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

                //户型
                if (mType == 1) {
                    holder.setVisible(R.id.house_size_type_tv, true);
                    holder.setText(R.id.house_size_type_tv, item.getHouse_type());
                } else {
                    holder.setVisible(R.id.house_size_type_tv, false);
                }

                holder.setText(R.id.house_renovation_type_tv, item.getDecora());
            }
        };

        RvUtil.setItemDecoration(recyclerView, mListDivider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(houseAdapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));


        // Opens the detail page for the tab, passing the clicked house's id under house_id. Tab 0
        // never binds house rows, so it has no case.
        houseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                //房源
                Bundle bundle = new Bundle();
                switch (mType) {
                    case 1:
                        //newshousdeuils
                        bundle.putString("house_id", houseList.get(position).getId());
                        gotoActivity(NewsHousDetailsActivity.class, bundle);
                        break;
                    case 2:
                        //secondhousdetails
                        bundle.putString("house_id", houseList.get(position).getId());
                        gotoActivity(SecondHousDetailsActivity.class, bundle);
                        break;
                    case 3:
                        //LONG
                        bundle.putString("house_id", houseList.get(position).getId());
                        gotoActivity(LongRentalHousDetailsActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * Only a fragment whose user-visible hint is true sends the clear request, so only the shown
     * tab's history is cleared. The request uses the same type code as the list request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TracksEvent event) {
        if (event != null) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", UserBiz.getUserId());
            map.put("type", getFragmentType());
            if (getUserVisibleHint()) {
                getPresenter().cleanTracks(map);
            }
        }
    }


    /**
     * On a failed request this shows the message and reports the failure with the current item
     * count, leaving the rows already loaded in place.
     */
    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        failureAfter(mCommonAdapter.getItemCount());
    }

    @Override
    public void TracksSuc(TracksBean bean) {
        // A refresh drops the old rows first. A later page appends its records after them.
        if (isRefresh()) {
            mList.clear();
        }
        if (CheckUtil.isListNotEmpty(bean.getResult())) {
            List<TracksBean.ResultBean.BrowseBean> browseList;
            List<TracksBean.ResultBean.HouseBean> houseList;

            for (int i = 0; i < bean.getResult().size(); i++) {
                TracksBean.ResultBean resultBean = bean.getResult().get(i);
                // The browse value arrives untyped, so it is written back to JSON and parsed as a
                // list of this tab's bean type. A record without browse, or whose parsed list is
                // empty, is still added, and its nested list is hidden when the matching list is
                // empty.
                if (resultBean.getBrowse() != null) {
                    String resultJson = JsonUtil.toJson(bean.getResult().get(i).getBrowse());
                    if (mType == 0) {
                        TypeToken<List<TracksBean.ResultBean.BrowseBean>> typeToken = new TypeToken<List<TracksBean.ResultBean.BrowseBean>>() {
                        };
                        browseList = JsonUtil.fromJson(resultJson, typeToken.getType());
                        if (CheckUtil.isListNotEmpty(browseList)) {
                            resultBean.setCompanylist(browseList);
                        }
                    } else {
                        TypeToken<List<TracksBean.ResultBean.HouseBean>> typeToken = new TypeToken<List<TracksBean.ResultBean.HouseBean>>() {
                        };
                        houseList = JsonUtil.fromJson(resultJson, typeToken.getType());
                        if (CheckUtil.isListNotEmpty(houseList)) {
                            resultBean.setHouselist(houseList);
                        }
                    }
                }
                mList.add(resultBean);
            }
        }
        mCommonAdapter.notifyDataSetChanged();

        // successAfter receives the total row count after the update, not the size of the new
        // page.
        successAfter(mCommonAdapter.getItemCount());
    }

    @Override
    public void CleanTracksSuc(JsonElement bean) {
        mList.clear();
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());
    }
}
