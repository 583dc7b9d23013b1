/*
 * Shows every self-purchase category as an image and a name in a three-column grid loaded by the
 * presenter. A tapped category opens SelfPurchaseTypeActivity. initView builds the list and
 * adapter before requestData asks the presenter for data. SelfPurchaseALLTypeSuc replaces the
 * contents of mList and refreshes the grid. The adapter and the click handler share mList, so a
 * click position indexes straight into it.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseALLTypeBean;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseALLTypePresenter;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseALLTypeView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类
 */
@BindLayoutRes(R.layout.act_self_purchase_all_type)
public class SelfPurchaseALLTypeActivity extends BaseActivity<SelfPurchaseALLTypePresenter> implements SelfPurchaseALLTypeView {
    @BindView(R.id.self_purchase_all_type_rv)
    RecyclerView mAllTypeView;
    private GridDivider mGridDivider;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<SelfPurchaseALLTypeBean.ListBean> mList;
    private CommonAdapter<SelfPurchaseALLTypeBean.ListBean> mCommonAdapter;
    private int mRvImgSize;

    @Override
    public SelfPurchaseALLTypePresenter initPresenter() {
        return new SelfPurchaseALLTypePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("全部分类");
        initRv();
    }

    @Override
    public void requestData() {
        getPresenter().getSelfPurchaseType();
    }

    private void initRv() {
        // A divider spacing of 20 between grid cells.
        mGridDivider = new GridDivider(20.0F);

        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<SelfPurchaseALLTypeBean.ListBean>(this,mList,
                R.layout.act_self_purch_all_type_item) {
            @Override
            public void convert(ViewHolder holder, SelfPurchaseALLTypeBean.ListBean item, int position) {

                ImageView imageView = holder.getView(R.id.self_purch_all_type_item_img);
                // Loads the category image into the cell, using the activity as context.
                holder.loadImage(SelfPurchaseALLTypeActivity.this,item.getImage(),imageView);
                holder.setText(R.id.self_purch_all_type_item_name_tv,item.getName());
            }
        };
        mAllTypeView.addItemDecoration(mGridDivider);
        mAllTypeView.setLayoutManager(new GridLayoutManager(this,3));
        mAllTypeView.setAdapter(mCommonAdapter);
        RvUtil.solveNestQuestion(mAllTypeView);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Passes the tapped category's id under "tid" and its name under "tname".
                Bundle bundle = new Bundle();
                bundle.putString("tid",mList.get(position).getId());
                bundle.putString("tname",mList.get(position).getName());
                gotoActivity(SelfPurchaseTypeActivity.class,bundle);
            }
        });
    }

    @Override
    public void SelfPurchaseALLTypeSuc(SelfPurchaseALLTypeBean bean) {
        // Clearing first makes a repeated response replace the grid instead of appending. A null
        // or empty list leaves the grid empty.
        mList.clear();
        if(CheckUtil.isListNotEmpty(bean.getList())){
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Presenter errors appear as an error toast.
        showToastErr(msg);

    }
}
