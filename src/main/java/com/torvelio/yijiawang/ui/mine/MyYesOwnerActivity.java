/*
 * Shows the current user's listed houses as a paged RecyclerView list and opens a details screen
 * when a row is tapped. initView sets the title and calls initRv, which creates mList and
 * mCommonAdapter. That step must happen before the presenter's callbacks, because both callbacks
 * use those fields. requestData sends the user id and the page number to the presenter. The
 * presenter then calls MyYesOwnerSuc with a page of rows, or showErrorMsg with a message. Each row
 * shows a colored status badge, a styled price, type and area line, the floor and the decoration.
 */
package com.torvelio.yijiawang.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerBean;
import com.torvelio.yijiawang.ui.mine.mvp.MyYesOwnerPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.MyYesOwnerView;
import com.torvelio.yijiawang.util.SpanBuilder;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.adapter.rvadapter.CommonAdapter;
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

@BindLayoutRes(R.layout.act_my_yes_owner)
public class MyYesOwnerActivity extends BaseActivity<MyYesOwnerPresenter> implements MyYesOwnerView {
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;

    /**
     * mCommonAdapter and mList stay null until initRv runs from initView.
     */
    private CommonAdapter<MyYesOwnerBean.ListBean> mCommonAdapter;
    private List<MyYesOwnerBean.ListBean> mList;

    @Override
    public MyYesOwnerPresenter initPresenter() {
        return new MyYesOwnerPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("我是业主");
        initRefresh();
        initRv();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        // The page number goes to the presenter as a string from getPage(), next to the user id.
        map.put("user_id", UserBiz.getUserId());
        map.put("page", getPage());
        getPresenter().getMyYesOwner(map);
    }

    @Override
    public void MyYesOwnerSuc(MyYesOwnerBean bean) {
        // On a refresh the old rows are dropped first, so the new page replaces them. Otherwise
        // the new rows are added after the existing ones.
        if (isRefresh()) {
            mList.clear();
        }
        // A null or empty list from the server adds nothing. successAfter then gets the total row
        // count after merging: with 10 kept rows and an empty page, it gets 10.
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // The rows already shown are kept after a failure, and their count goes to failureAfter.
        failureAfter(mCommonAdapter.getItemCount());
    }

    private void initRv() {
        setEmptyLayout(R.mipmap.owner_icon_no, "还没有房子，去别处逛逛吧~");
        // The 15dp bottom padding with clipToPadding off lets rows scroll through the padding
        // area, so the last row ends 15dp above the bottom.
        mMPullRefreshView.setPadding(0, 0, 0, DensityUtil.dp2px(15.0f));
        mMPullRefreshView.setClipToPadding(false);
        mMPullRefreshView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
        mList = new ArrayList<MyYesOwnerBean.ListBean>();
        mCommonAdapter = new CommonAdapter<MyYesOwnerBean.ListBean>(this, mList, R.layout.act_my_yes_owner_item) {
            @Override
            public void convert(ViewHolder holder, MyYesOwnerBean.ListBean item, int position) {
                holder.setText(R.id.owner_title_tv, item.getHouse_name());
                // Badge rules: status "0" means pending review. Status "1" is approved and then
                // depends on house_status: "4" means stopped, "1" means on sale, and any other
                // value means sold. Any other status means review failed. For example, status "1"
                // with house_status "3" shows "已售出" in the sold style.
                if ("0".equals(item.getStatus())){
                    holder.setTextColorRes(R.id.owner_staus_tv, R.color.theme_color);
                    holder.setBackgroundResource(R.id.owner_staus_tv, R.drawable.owner_wait_apply_bg);
                    holder.setText(R.id.owner_staus_tv, "待审核");
                }else if ("1".equals(item.getStatus())){
                    if ("4".equals(item.getHouse_status())){
                        //停止出售
                        holder.setTextColorRes(R.id.owner_staus_tv, R.color.orange);
                        holder.setBackgroundResource(R.id.owner_staus_tv, R.drawable.owner_stop_sale_bg);
                        holder.setText(R.id.owner_staus_tv, "已停止出售");
                    }else if ("1".equals(item.getHouse_status())){
                        //未出售   上架中
                        holder.setTextColorRes(R.id.owner_staus_tv, R.color.green);
                        holder.setBackgroundResource(R.id.owner_staus_tv, R.drawable.owner_in_sale_bg);
                        holder.setText(R.id.owner_staus_tv, "在售中");
                    }else {
                        holder.setTextColorRes(R.id.owner_staus_tv, R.color.light_black);
                        holder.setBackgroundResource(R.id.owner_staus_tv, R.drawable.owner_sale_out_bg);
                        holder.setText(R.id.owner_staus_tv, "已售出");
                    }
                }else {
                    holder.setTextColorRes(R.id.owner_staus_tv, R.color.light_black);
                    holder.setBackgroundResource(R.id.owner_staus_tv, R.drawable.owner_sale_out_bg);
                    holder.setText(R.id.owner_staus_tv, "审核失败");
                }
                // Builds one styled line. The price is orange, followed by "万" at 0.9 scale. Gray
                // " | " separators come before the house type and before the area with "㎡". For
                // example, price "120" and acreage "89" give "120万 | type | 89㎡".
                holder.setText(R.id.owner_info_tv, new SpanBuilder()
                        .append(item.getPrice()).setForegroundColor(MyYesOwnerActivity.this, R.color.orange)
                        .append("万").setProportion(0.9f).setForegroundColor(MyYesOwnerActivity.this, R.color.orange)
                        .append(" | ").setProportion(0.9f).setForegroundColor(MyYesOwnerActivity.this, R.color.gray3)
                        .append(item.getHouse_type_info()).setProportion(0.9f).setForegroundColor(MyYesOwnerActivity.this, R.color.gray1)
                        .append(" | ").setProportion(0.9f).setForegroundColor(MyYesOwnerActivity.this, R.color.gray3)
                        .append(item.getAcreage() + "㎡").setProportion(0.9f).setForegroundColor(MyYesOwnerActivity.this, R.color.gray1)
                        .create());
                holder.setText(R.id.owner_floor_tv, item.getFloor() + "层");
                holder.setText(R.id.owner_renovation_tv, item.getDecora());
            }
        };
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        // A tap passes the row's id under the key "id". MyYesOwnerDetailsActivity reads that key
        // in its initView.
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId());
                gotoActivity(MyYesOwnerDetailsActivity.class, bundle);
            }
        });
    }
}
