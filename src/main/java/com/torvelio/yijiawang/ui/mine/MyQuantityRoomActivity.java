/*
 * Shows the user's room-measurement records as a paged list. It uses the same request pattern as
 * the appointments list, with status "3", its own row layout and its own empty state. Tapping a
 * row opens MyQuantityRoomDetailsActivity with the row id and request code 273. When a result
 * comes back with that code, the list goes back to its first page and reloads.
 */
package com.torvelio.yijiawang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.CommonTheEndAdapter;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentBean;
import com.torvelio.yijiawang.ui.mine.mvp.MyQuantityRoomPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.MyQuantityRoomView;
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
 * 功能：我的量房
 */
@BindLayoutRes(R.layout.act_my_quantity_room)
public class MyQuantityRoomActivity extends BaseActivity<MyQuantityRoomPresenter> implements MyQuantityRoomView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    /**
     * Rows use MyAppointmentBean.ListBean, the same row type as the appointments list.
     */
    private CommonTheEndAdapter<MyAppointmentBean.ListBean> mCommonAdapter;
    private List<MyAppointmentBean.ListBean> mList;

    /**
     * The request code passed when opening the details screen; onActivityResult only reloads when
     * this value comes back.
     */
    private final int CODE_QUANTITY_ROOM = 273;

    @Override
    public MyQuantityRoomPresenter initPresenter() {
        return new MyQuantityRoomPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("我的量房");
        initRefresh();
        initRv();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserBiz.getUserId());
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        // Status "3" picks measurement records, where the appointments list sends "2".
        map.put("status", "3");
        getPresenter().getMyQuantityRoomList(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // On failure the rows are left as they are, and the base class gets the current row count.
        failureAfter(mCommonAdapter.getItemCount());
    }

    private void initRv() {
        setEmptyLayout(R.mipmap.room_icon_no, "还没有量房，去别处逛逛吧~");
        mMPullRefreshView.setPadding(0, 0, 0, DensityUtil.dp2px(15.0F));
        mMPullRefreshView.setClipToPadding(false);
        mMPullRefreshView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
        mList = new ArrayList<>();
        mCommonAdapter = new CommonTheEndAdapter<MyAppointmentBean.ListBean>(MyQuantityRoomActivity.this, mList,
                R.layout.act_my_quantity_room_item) {
            @Override
            public void convert(ViewHolder holder, MyAppointmentBean.ListBean item, int position) {
                // Start and end time are joined with no separator, as on the appointments list.
                holder.setText(R.id.item_quantity_room_time_tv, String.format("预约时间: %s%s", item.getStart_time(), item.getEnd_time()));
                holder.loadImage(MyQuantityRoomActivity.this, item.getLogo(), R.id.item_quantity_room_avatar_iv);
                holder.setText(R.id.item_quantity_room_company_name_tv, item.getName());
                holder.setText(R.id.item_quantity_room_company_address_tv, item.getAddress());
            }
        };
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId());
                // The request code is passed here so that returning from details triggers the
                // reload in onActivityResult.
                gotoActivity(MyQuantityRoomDetailsActivity.class, bundle,CODE_QUANTITY_ROOM);
            }
        });
    }

    @Override
    public void MyQuantityRoomSuc(MyAppointmentBean bean) {
        // A refresh clears the old rows before adding the new page; any other load appends. A null
        // or empty page adds nothing, but the adapter is still notified and the count is still
        // reported.
        if (isRefresh()) {
            mList.clear();
        }
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从详情页返回后重新加载列表
        if (requestCode == CODE_QUANTITY_ROOM){
            resetPage();
            requestData();
        }
    }
}
