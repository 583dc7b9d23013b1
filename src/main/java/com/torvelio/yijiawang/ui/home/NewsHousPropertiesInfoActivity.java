/*
 * Shows two nested lists for one house record: a section list whose items each hold a child list
 * of key/value rows, and a licence list whose items are each a group of key/value rows. initView
 * reads house_id from the intent and builds both adapters over empty backing lists. requestData
 * sends house_id to the presenter as "id". NewsHousPropertiesInfoSuc then refills both lists in
 * place and notifies the adapters. Child lists are built while a parent row binds, and any empty
 * value is shown as "暂无". The data callback relies on initView having already created the lists
 * and adapters.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.NewsHousPropertiesInfoBean;
import com.torvelio.yijiawang.ui.home.bean.NewsHousPropertiesInfoDataBean;
import com.torvelio.yijiawang.ui.home.mvp.NewsHousPropertiesInfoPresenter;
import com.torvelio.yijiawang.ui.home.mvp.NewsHousPropertiesInfoView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.adapter.rvadapter.divider.ListDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//楼盘信息
@BindLayoutRes(R.layout.act_news_hous_properties_info)
public class NewsHousPropertiesInfoActivity extends BaseActivity<NewsHousPropertiesInfoPresenter> implements NewsHousPropertiesInfoView {

    /**
     * Outer list with one row per title in hous_propties_info_text; each row holds its own child
     * RecyclerView.
     */
    @BindView(R.id.properties_info_basic_rv)
    RecyclerView mBasicRv;
    /**
     * mGridDivider decorates the licence list and mListDivider decorates the section list.
     */
    private GridDivider mGridDivider;
    private ListDivider mListDivider;
    /**
     * Backing list shared by reference with mBasicAdapter; it is cleared and refilled rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private List<NewsHousPropertiesInfoDataBean> mBasicList;
    private CommonAdapter<NewsHousPropertiesInfoDataBean> mBasicAdapter;

    @BindView(R.id.properties_info_sale_licence_rv)
    RecyclerView mSaleLicenceRv;
    /**
     * One inner list per licence group: the outer list feeds mSaleLicencePAdapter, and each inner
     * list becomes a child adapter's data.
     */
    private List<List<NewsHousPropertiesInfoBean.ListBean.LicencesInfoBean>> mSaleLicencePList;
    private CommonAdapter<List<NewsHousPropertiesInfoBean.ListBean.LicencesInfoBean>> mSaleLicencePAdapter;

    /**
     * Stays null when the intent has no extras or no "house_id" key; requestData still sends it,
     * because HashMap accepts null values.
     */
    String house_id;
    /**
     * A title's index picks the branch that fills its section in NewsHousPropertiesInfoSuc (0
     * fixed fields, 1 sales, 2 build plan, 3 property), so reordering moves data under different
     * titles.
     */
    String[] hous_propties_info_text = {"楼盘信息", "销售信息", "建筑规划", "物业信息"};

    @Override
    public NewsHousPropertiesInfoPresenter initPresenter() {
        return new NewsHousPropertiesInfoPresenter(this);
    }

    @Override
    public void initView() {
        // getExtras returns null when the intent carries no extras, hence the check.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            house_id = extras.getString("house_id");
        }

        setTitleBar("楼盘详情");
        // Both init methods create the backing lists and adapters that the data callback fills, so
        // they must run before any data arrives.
        initBasicRv();
        initSaleLicenceRv();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", house_id);
        getPresenter().getHouseSellerInfo(map);
    }

    /**
     * Rebuilds all four sections from bean, then replaces the licence groups. Every branch
     * dereferences bean.getList(), and sections 1 to 3 call size() on their lists without a null
     * check, so a null list throws here.
     */
    @Override
    public void NewsHousPropertiesInfoSuc(NewsHousPropertiesInfoBean bean) {
        mBasicList.clear();
        for (int i = 0; i < hous_propties_info_text.length; i++) {
            NewsHousPropertiesInfoDataBean dataBean = new NewsHousPropertiesInfoDataBean();
            dataBean.setTitle(hous_propties_info_text[i]);

            List<NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean> typelist = new ArrayList<>();
            // Section 0 always gets four rows built from fixed fields of bean.getList().
            if (i == 0) {
                NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean listBean = new NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean();
                listBean.setKey("楼盘面积");
                // For acreage "120" the value becomes "120㎡"; an empty acreage leaves the value
                // unset, and the child row then shows "暂无".
                if (CheckUtil.isNotEmpty(bean.getList().getAcreage())) {
                    listBean.setValue(bean.getList().getAcreage() + "㎡");
                }
                typelist.add(listBean);

                NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean listBean1 = new NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean();
                listBean1.setKey("销售状态");
                // Constant-first equals is null-safe: "4" maps to 停售, "1" to 在售, "3" to 已售, and
                // anything else, including "2" or null, falls through to 待售.
                if ("4".equals(bean.getList().getStatus())) {
                    listBean1.setValue("停售");
                } else if ("1".equals(bean.getList().getStatus())) {
                    listBean1.setValue("在售");
                } else if ("3".equals(bean.getList().getStatus())) {
                    listBean1.setValue("已售");
                } else {
                    listBean1.setValue("待售");
                }
                typelist.add(listBean1);

                NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean listBean2 = new NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean();
                listBean2.setKey("开盘时间");
                // Open and hand-over times are copied unformatted; a null or empty time shows
                // "暂无".
                listBean2.setValue(bean.getList().getOpen_time());
                typelist.add(listBean2);

                NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean listBean3 = new NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean();
                listBean3.setKey("交房时间");
                listBean3.setValue(bean.getList().getHand_time());
                typelist.add(listBean3);

                dataBean.setBasicList(typelist);

            } else if (i == 1) {
                // Copies each key/value into a new PropertyInfoBean so all four sections share one
                // row type for initChildRv; sections 2 and 3 below do the same.
                for (int j = 0; j < bean.getList().getSales_info().size(); j++) {
                    NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean listBean = new NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean();
                    listBean.setKey(bean.getList().getSales_info().get(j).getKey());
                    listBean.setValue(bean.getList().getSales_info().get(j).getValue());
                    typelist.add(listBean);
                }

                dataBean.setBasicList(typelist);
            } else if (i == 2) {
                for (int j = 0; j < bean.getList().getBuild_plan_info().size(); j++) {
                    NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean listBean = new NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean();
                    listBean.setKey(bean.getList().getBuild_plan_info().get(j).getKey());
                    listBean.setValue(bean.getList().getBuild_plan_info().get(j).getValue());
                    typelist.add(listBean);
                }

                dataBean.setBasicList(typelist);
            } else if (i == 3) {
                for (int j = 0; j < bean.getList().getProperty_info().size(); j++) {
                    NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean listBean = new NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean();
                    listBean.setKey(bean.getList().getProperty_info().get(j).getKey());
                    listBean.setValue(bean.getList().getProperty_info().get(j).getValue());
                    typelist.add(listBean);
                }

                dataBean.setBasicList(typelist);
            }

            // All four sections are added even when their source list is empty; such a section
            // shows its title, and initChildRv leaves its child list alone.
            mBasicList.add(dataBean);
        }
        mBasicAdapter.notifyDataSetChanged();

        // Clearing first keeps licences from an earlier response from staying; a null or empty
        // licences_info leaves the list empty.
        mSaleLicencePList.clear();
        if (CheckUtil.isListNotEmpty(bean.getList().getLicences_info())) {
            mSaleLicencePList.addAll(bean.getList().getLicences_info());
        }

        mSaleLicencePAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }


    private void initBasicRv() {
        mListDivider = new ListDivider(1, R.color.default_bg_color, false);

        mBasicList = new ArrayList<>();
        mBasicAdapter = new CommonAdapter<NewsHousPropertiesInfoDataBean>(NewsHousPropertiesInfoActivity.this, mBasicList, R.layout.act_news_hous_properties_info_item) {
            @Override
            public void convert(ViewHolder holder, NewsHousPropertiesInfoDataBean item, int position) {
                holder.setText(R.id.house_properties_info_title_tv, item.getTitle());

                RecyclerView childRv = holder.getView(R.id.house_properties_info_child_rv);
                initChildRv(childRv, item.getBasicList(), position);
            }
        };
        mBasicRv.addItemDecoration(mListDivider);
        mBasicRv.setLayoutManager(new LinearLayoutManager(this));
        mBasicRv.setAdapter(mBasicAdapter);
        RvUtil.solveNestQuestion(mBasicRv);
    }

    /**
     * Does nothing for a null or empty list, leaving the child RecyclerView as it was.
     */
    private void initChildRv(RecyclerView childRv, List<NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean> childlist, int p_position) {
        if (!CheckUtil.isListEmpty(childlist)) {

            CommonAdapter<NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean> childAdapter = new CommonAdapter<NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean>(NewsHousPropertiesInfoActivity.this,
                    childlist, R.layout.act_hous_details_basics_item) {
                @Override
                public void convert(ViewHolder holder, NewsHousPropertiesInfoBean.ListBean.PropertyInfoBean item, int position) {
                    // Each row shows the key followed by a full-width colon, and "暂无" when the
                    // value is empty or null.
                    holder.setText(R.id.basics_item_key_tv, item.getKey() + "：");
                    if (CheckUtil.isNotEmpty(item.getValue())) {
                        holder.setText(R.id.basics_item_value_tv, item.getValue());
                    } else {
                        holder.setText(R.id.basics_item_value_tv, "暂无");
                    }
                }
            };

            // GridLayoutManager with span count 1 lays the rows out in a single column.
            childRv.setLayoutManager(new GridLayoutManager(NewsHousPropertiesInfoActivity.this, 1));
            childRv.setAdapter(childAdapter);
            RvUtil.solveNestQuestion(childRv);
        }
    }


    private void initSaleLicenceRv() {
        mGridDivider = new GridDivider(15);

        mSaleLicencePList = new ArrayList<>();
        // Each adapter item is a whole list of LicencesInfoBean, which is displayed as one group.
        mSaleLicencePAdapter = new CommonAdapter<List<NewsHousPropertiesInfoBean.ListBean.LicencesInfoBean>>(NewsHousPropertiesInfoActivity.this, mSaleLicencePList, R.layout.act_news_hous_properties_info_licences_item) {
            @Override
            public void convert(ViewHolder holder, List<NewsHousPropertiesInfoBean.ListBean.LicencesInfoBean> item, int position) {
                RecyclerView childRv = holder.getView(R.id.house_properties_info_licences_rv);
                initSaleLicenceChildRv(childRv, item, position);
            }
        };
        mSaleLicenceRv.addItemDecoration(mGridDivider);
        mSaleLicenceRv.setLayoutManager(new GridLayoutManager(NewsHousPropertiesInfoActivity.this, 1));
        mSaleLicenceRv.setAdapter(mSaleLicencePAdapter);
        RvUtil.solveNestQuestion(mSaleLicenceRv);
    }

    /**
     * Same row layout and empty-value rule as initChildRv, applied to licence entries, so licence
     * rows look the same as section rows.
     */
    private void initSaleLicenceChildRv(RecyclerView childRv, List<NewsHousPropertiesInfoBean.ListBean.LicencesInfoBean> childlist, int p_position) {
        if (!CheckUtil.isListEmpty(childlist)) {

            CommonAdapter<NewsHousPropertiesInfoBean.ListBean.LicencesInfoBean> childAdapter = new CommonAdapter<NewsHousPropertiesInfoBean.ListBean.LicencesInfoBean>(NewsHousPropertiesInfoActivity.this,
                    childlist, R.layout.act_hous_details_basics_item) {
                @Override
                public void convert(ViewHolder holder, NewsHousPropertiesInfoBean.ListBean.LicencesInfoBean item, int position) {
                    holder.setText(R.id.basics_item_key_tv, item.getKey() + "：");
                    if (CheckUtil.isNotEmpty(item.getValue())) {
                        holder.setText(R.id.basics_item_value_tv, item.getValue());
                    } else {
                        holder.setText(R.id.basics_item_value_tv, "暂无");
                    }
                }
            };

            childRv.setLayoutManager(new GridLayoutManager(NewsHousPropertiesInfoActivity.this, 1));
            childRv.setAdapter(childAdapter);
            RvUtil.solveNestQuestion(childRv);
        }
    }
}
