/*
 * Sample screen that hosts two sample fragments above a welfare list. initView places
 * FunctionFragment and PlatformFragment in their containers and links a RecyclerView to
 * mWelfareList through a CommonAdapter. requestData asks TestPresenter for the list. The presenter
 * answers through the TestView callbacks: getWelfareSucc on success, or showErrorMsg on failure.
 */
package com.torvelio.yijiawang.ui.effect;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.effect.bean.WelfareBean;
import com.torvelio.yijiawang.ui.effect.mvp.TestPresenter;
import com.torvelio.yijiawang.ui.effect.mvp.TestView;
import com.torvelio.yijiawang.ui.function.FunctionFragment;
import com.torvelio.yijiawang.ui.platform.PlatformFragment;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Start of the base library's samples (no launcher entry): FunctionFragment, PlatformFragment and
 * the welfare list that TestPresenter loads.
 */
@BindLayoutRes(R.layout.act_sample)
public class SampleActivity extends BaseActivity<TestPresenter> implements TestView {

    /**
     * Final and only changed in place, never replaced, so the reference given to the adapter stays
     * the list that getWelfareSucc fills.
     */
    private final List<WelfareBean.ResultsBean> mWelfareList = new ArrayList<>();
    private CommonAdapter<WelfareBean.ResultsBean> mWelfareAdapter;

    @Override
    public TestPresenter initPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("示例");
        // Both fragments are added in one transaction. commit is scheduled rather than run at
        // once, so they attach after initView returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.act_sample_function, new FunctionFragment())
                .add(R.id.act_sample_platform, new PlatformFragment())
                .commit();

        mWelfareAdapter = new CommonAdapter<WelfareBean.ResultsBean>(mContext, mWelfareList, R.layout.act_sample_welfare_item) {
            @Override
            public void convert(ViewHolder mHolder, WelfareBean.ResultsBean item, int position) {
                // Each row shows the item's desc text and loads its url into the row image.
                mHolder.setText(R.id.act_sample_welfare_item_tv, item.getDesc());
                mHolder.loadImage(mContext, item.getUrl(), R.id.act_sample_welfare_item_img);
            }
        };
        RecyclerView welfareRv = findViewById(R.id.act_sample_welfare_rv);
        welfareRv.setLayoutManager(new LinearLayoutManager(mContext));
        welfareRv.setAdapter(mWelfareAdapter);
    }

    @Override
    public void requestData() {
        // The two string arguments go to the presenter unchanged. The result arrives in
        // getWelfareSucc or showErrorMsg.
        getPresenter().getWelfare("1", "10");
    }

    @Override
    public void getWelfareSucc(List<WelfareBean.ResultsBean> list) {
        // Each result replaces the previous one instead of appending to it. A null list leaves the
        // screen showing no rows.
        mWelfareList.clear();
        if (list != null) {
            mWelfareList.addAll(list);
        }
        mWelfareAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }
}
