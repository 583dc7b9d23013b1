/*
 * Shows the signed-in user's appointments as a paged list. initView sets up the title, the refresh
 * handling and the RecyclerView. requestData sends the user id, page, page size and status "2" to
 * the presenter. The presenter answers through MyAppointmentSuc or showErrorMsg, and both report
 * the adapter's row count back to the base class. Tapping a row opens MyAppointmentDetailsActivity
 * with that row's id under the key "id".
 */
package com.torvelio.yijiawang.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.CommonTheEndAdapter;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentBean;
import com.torvelio.yijiawang.ui.mine.mvp.MyAppointmentPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.MyAppointmentView;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：我的预约
 */
@BindLayoutRes(R.layout.act_my_appointment)
public class MyAppointmentActivity extends BaseActivity<MyAppointmentPresenter> implements MyAppointmentView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    /**
     * The adapter is built over mList, so this list is the only store of rows; MyAppointmentSuc
     * changes it in place and the click handler indexes into it.
     */
    private CommonTheEndAdapter<MyAppointmentBean.ListBean> mCommonAdapter;
    private List<MyAppointmentBean.ListBean> mList;

    @Override
    public MyAppointmentPresenter initPresenter() {
        return new MyAppointmentPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("我的预约");
        initRefresh();
        initRv();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserBiz.getUserId());
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        // Status "2" picks the appointment records; MyQuantityRoomActivity sends the same kind of
        // map with "3" to its own presenter method.
        map.put("status", "2");
        getPresenter().getMyAppointmentList(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // The shown rows are left untouched on failure; the base class only gets the number of
        // rows currently held.
        failureAfter(mCommonAdapter.getItemCount());
    }

    private void initRv() {
        setEmptyLayout(R.mipmap.footprint_icon_no, "还没有预约，去别处逛逛吧~");
        mMPullRefreshView.setPadding(0, 0, 0, DensityUtil.dp2px(15.0F));
        mMPullRefreshView.setClipToPadding(false);
        mMPullRefreshView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
        mList = new ArrayList<>();
        // The adapter must exist before any result arrives, because MyAppointmentSuc and
        // showErrorMsg both call into it.
        mCommonAdapter = new CommonTheEndAdapter<MyAppointmentBean.ListBean>(MyAppointmentActivity.this, mList,
                R.layout.act_my_appointment_item) {
            @Override
            public void convert(ViewHolder holder, MyAppointmentBean.ListBean item, int position) {
                // Start and end time are joined with no separator, so "10:00" and "12:00" display
                // as "预约时间: 10:0012:00".
                holder.setText(R.id.item_appointment_time_tv, String.format("预约时间: %s%s", item.getStart_time(), item.getEnd_time()));
                holder.loadImage(MyAppointmentActivity.this, item.getLogo(), R.id.item_appointment_avatar_iv);
                holder.setText(R.id.item_appointment_company_name_tv, item.getName());
                holder.setText(R.id.item_appointment_company_address_tv, item.getAddress());
            }
        };
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mList directly, and "id" is the key
                // MyAppointmentDetailsActivity.initView reads back.
                bundle.putString("id",mList.get(position).getId());
                gotoActivity(MyAppointmentDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void MyAppointmentSuc(MyAppointmentBean bean) {
        // On a refresh the old rows are dropped first; otherwise the new page is appended. For
        // example, with pages of 10, a refresh leaves 10 rows and the next load-more makes 20.
        if (isRefresh()) {
            mList.clear();
        }
        // A null or empty page adds nothing, but the adapter is still notified and the count is
        // still reported so the base class can finish its refresh or load state.
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());
    }
}
