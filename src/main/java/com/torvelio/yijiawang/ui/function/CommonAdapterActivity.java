/*
 * Demonstrates the shared list adapters on one screen: a ListView filled through
 * BaseCommonAdapter, and a two-column RecyclerView filled through CommonAdapter and wrapped to
 * show header views. Both lists are built once in initView from fixed in-memory strings. There is
 * no presenter, and requestData loads nothing.
 */
package com.torvelio.yijiawang.ui.function;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.adapter.rvadapter.wrapper.EmptyWrapper;
import com.yang.base.adapter.rvadapter.wrapper.HeaderAndFooterWrapper;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

@BindLayoutRes(R.layout.act_common_adapter)
public class CommonAdapterActivity extends BaseActivity {

    /**
     * Backing data for the ListView and RecyclerView, filled in initView before each adapter is
     * constructed.
     */
    List<String> mLvList, mRvList;

    @BindView(R.id.act_common_adapter_lv)
    ListView act_common_adapter_lv;
    @BindView(R.id.act_common_adapter_rv)
    RecyclerView act_common_adapter_rv;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("公共适配器");

        //ListView-------------------------------------------------------
        mLvList = new ArrayList<>();
        // Builds twenty labels numbered 1 to 20, because the index is shifted by one: i = 0 gives
        // "ListView1" and i = 19 gives "ListView20".
        for (int i = 0; i < 20; i++) {
            mLvList.add("ListView" + (i + 1));
        }
        BaseCommonAdapter<String> mBaseCommonAdapter = new BaseCommonAdapter<String>(this, mLvList, R.layout.act_common_adapter_item) {
            @Override
            public void convert(BaseViewHolder mHolder, String item, int position) {
                mHolder.setText(R.id.act_common_adapter_item_tv, item);
            }
        };
        act_common_adapter_lv.setAdapter(mBaseCommonAdapter);

        //RecyclerView-------------------------------------------------------
        mRvList = new ArrayList<>();
        // Twenty-five labels, RecyclerView1 to RecyclerView25. In the two-column grid below, that
        // fills 12 full rows and one half row before the headers are counted.
        for (int i = 0; i < 25; i++) {
            mRvList.add("RecyclerView" + (i + 1));
        }
        act_common_adapter_rv.setLayoutManager(new GridLayoutManager(this, 2));//默认垂直
        act_common_adapter_rv.addItemDecoration(new GridDivider(10.0F));

        //Adapter
        CommonAdapter<String> mCommonAdapter = new CommonAdapter<String>(this, mRvList, R.layout.act_common_adapter_item) {
            @Override
            public void convert(ViewHolder mHolder, String string, int position) {
                mHolder.setText(R.id.act_common_adapter_item_tv, string);
            }
        };
        //添加头部
        HeaderAndFooterWrapper mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mCommonAdapter);
        TextView t1 = new TextView(this);
        t1.setText("Header 1");
        TextView t2 = new TextView(this);
        t2.setText("Header 2");
        // Headers are added in order, t1 then t2. The wrapper rather than mCommonAdapter becomes
        // the RecyclerView's adapter at the next step, so both headers come before the data items.
        mHeaderAndFooterWrapper.addHeaderView(t1);
        mHeaderAndFooterWrapper.addHeaderView(t2);
        act_common_adapter_rv.setAdapter(mHeaderAndFooterWrapper);

        //添加空布局
        EmptyWrapper mEmptyWrapper = new EmptyWrapper<>(mCommonAdapter);
        // Inflating with the RecyclerView as parent and attachToRoot false gives the empty view
        // layout params from that parent without adding it to the RecyclerView.
        mEmptyWrapper.setEmptyView(LayoutInflater.from(this).inflate(R.layout.act_common_adapter_item, act_common_adapter_rv, false));
    }

    @Override
    public void requestData() {

    }

}
