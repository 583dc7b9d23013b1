/*
 * Lets the user pick a city, either the one found by a device location fix or one from a grid of
 * cities fetched by the presenter. It stores the choice through LocationSPUtil and then closes.
 * requestData starts the location request and the city fetch side by side. getOpenCitysSuc fills
 * mList and checks the entry that matches the stored city. Tapping a grid item, or the
 * located-city text once a fix exists, sets mCity, calls saveLocation and finishes.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.SelectCityBean;
import com.torvelio.yijiawang.ui.home.mvp.SelectCityPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SelectCityView;
import com.torvelio.yijiawang.util.LocationSPUtil;
import com.torvelio.yijiawang.util.map.LocationBean;
import com.torvelio.yijiawang.util.map.LocationUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@BindLayoutRes(R.layout.act_select_city)
public class SelectCityActivity extends BaseActivity<SelectCityPresenter> implements SelectCityView {
    @BindView(R.id.select_city_location_tv)
    TextView mLocationTv;
    @BindView(R.id.select_city_rv)
    RecyclerView mSelectCityRv;
    /**
     * Set true only by onSuccess of the latest location request and reset by getLocation. It
     * decides whether tapping the location text picks the located city or retries.
     */
    private boolean locationSuccess;
    private String mCityArray[] = {"北京", "上海", "广州", "深圳", "杭州", "青岛", "西安", "大连", "南昌"};
    private List<SelectCityBean.ListBean> mList;
    private CommonAdapter<SelectCityBean.ListBean> mCommonAdapter;
    /**
     * The city saveLocation persists; each click handler assigns it right before saving.
     */
    private String mCity = "";
    private String mLocationCity = "";
    /**
     * mLat and mLng stay null until a fix succeeds, so saveLocation skips coordinates when a grid
     * city is chosen first.
     */
    private String mLat;
    private String mLng;

    @Override
    public SelectCityPresenter initPresenter() {
        return new SelectCityPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("选择城市");
        initRv();
    }

    @Override
    public void requestData() {
        getLocation();
        getPresenter().getOpenCitys();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    private void initRv() {
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<SelectCityBean.ListBean>(this, mList, R.layout.item_select_city_layout) {
            @Override
            public void convert(ViewHolder holder, SelectCityBean.ListBean item, int position) {
                holder.setText(R.id.item_city, item.getArea_name());
                holder.setChecked(R.id.item_city, item.isChecked());
            }
        };
        mSelectCityRv.addItemDecoration(new GridDivider(10.0F));
        mSelectCityRv.setLayoutManager(new GridLayoutManager(this, 3));
        mSelectCityRv.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // Unchecks every other entry so that exactly one is checked. For example, tapping
                // position 2 of 9 checks item 2, clears the other 8 and sets mCity to its name.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setChecked(true);
                        mCity = mList.get(i).getArea_name();
                    } else {
                        mList.get(i).setChecked(false);
                    }
                }
                mCommonAdapter.notifyDataSetChanged();
                // Saves before finish so the chosen city is already stored when this screen
                // closes.
                saveLocation();
                finish();
            }
        });
    }

    @OnClick({R.id.select_city_location_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_city_location_tv:
                // A finished fix makes the tap select mLocationCity; otherwise the tap starts a
                // new location attempt.
                if (locationSuccess) {
                    mCity = mLocationCity;
                    saveLocation();
                    finish();
                } else {
                    getLocation();
                }
                break;
        }
    }

    private void getLocation() {
        // Resetting the flag and showing the pending text means a tap during a request retries
        // instead of saving the previous fix.
        locationSuccess = false;
        mLocationTv.setText("定位中...");
        new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(LocationBean location) {
                locationSuccess = true;
                // Strips the 市 suffix so the stored form matches the stripped names used in
                // getOpenCitysSuc. Coordinates are turned into strings by concatenation.
                mLocationCity = location.getCity().replace("市","");
                mLat = location.getLatitude() + "";
                mLng = location.getLongitude() + "";
                mLocationTv.setText(mLocationCity + "");
            }

            @Override
            public void onError(String error) {
                ToastUtil.error(error);
                // Reports the failure to the base class together with the grid's current item
                // count.
                failureAfter(mCommonAdapter.getItemCount());
            }
        });
    }

    private void saveLocation() {
        // Coordinates are written only when both are non-empty; otherwise the previously stored
        // ones are left as they are.
        LocationSPUtil.setCity(mCity.replace("市",""));
        if (CheckUtil.isNotEmpty(mLat) && CheckUtil.isNotEmpty(mLng)) {
            LocationSPUtil.setLatitude(mLat);
            LocationSPUtil.setLongitude(mLng);
        }

    }

    @Override
    public void getOpenCitysSuc(SelectCityBean bean) {
        // The stored city is compared with each suffix-stripped area name. For example, a stored
        // 杭州 and a server name 杭州市 strip to equal strings, so that entry starts checked.
        String city = LocationSPUtil.getCity();
        for (SelectCityBean.ListBean listBean : bean.getList()) {
            String areaName = listBean.getArea_name().replace("市","");
            // Each new bean copies only the stripped name and the checked flag.
            SelectCityBean.ListBean data = new SelectCityBean.ListBean();
            data.setArea_name(areaName);
            data.setChecked(areaName.equals(city)?true:false);
            mList.add(data);
        }
        mCommonAdapter.notifyDataSetChanged();
    }
}
