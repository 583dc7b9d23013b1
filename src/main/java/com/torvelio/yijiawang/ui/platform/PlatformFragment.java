/*
 * Lists a fixed set of feature titles in a vertical RecyclerView and reacts to taps by opening the
 * entry's Activity class or, when it has none, toasting its title. Everything is built in
 * initView, and the list lives in listFunction, which both the adapter and the click handler read
 * by position.
 */
package com.torvelio.yijiawang.ui.platform;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.function.bean.FunctionBean;
import com.torvelio.yijiawang.ui.function.mvp.FunctionPresenter;
import com.torvelio.yijiawang.ui.function.mvp.FunctionView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.ListDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.utils.system.ClickUtil;

import java.util.ArrayList;
import java.util.List;

@BindLayoutRes(R.layout.frg_platform)
public class PlatformFragment extends BaseFragment<FunctionPresenter> implements FunctionView {

    @BindView(R.id.frg_platform_rv)
    RecyclerView frg_platform_rv;

    /**
     * The same list instance backs the adapter, so a click position indexes straight into it.
     */
    List<FunctionBean> listFunction;
    private CommonAdapter<FunctionBean> mRvAdapter;

    @Override
    public FunctionPresenter initPresenter() {
        return new FunctionPresenter(this);
    }

    @Override
    public void initView() {
        listFunction = new ArrayList<>();
        // Nine entries, each built with null and a title; the order here is the on-screen order.
        listFunction.add(new FunctionBean(null, "微信支付+支付宝支付"));
        listFunction.add(new FunctionBean(null, "百度地图+高德地图"));
        listFunction.add(new FunctionBean(null, "微信+qq分享"));
        listFunction.add(new FunctionBean(null, "极光推送"));
        listFunction.add(new FunctionBean(null, "直播"));
        listFunction.add(new FunctionBean(null, "腾讯云+环信"));
        listFunction.add(new FunctionBean(null, "二维码扫描"));
        listFunction.add(new FunctionBean(null, "微信+qq登录"));
        listFunction.add(new FunctionBean(null, "讯飞语音"));
        // convert binds only the title into each row; position is not used.
        mRvAdapter = new CommonAdapter<FunctionBean>(mContext, listFunction, R.layout.frg_platform_rv_item) {
            @Override
            public void convert(ViewHolder mHolder, FunctionBean item, int position) {
                mHolder.setText(R.id.frg_platform_rv_item_title, item.getTitle());
            }
        };
        frg_platform_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are separated by a divider coloured with layout_gray_bg.
        frg_platform_rv.addItemDecoration(ListDivider.get(R.color.layout_gray_bg));
        frg_platform_rv.setAdapter(mRvAdapter);
        mRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // Returns before any navigation when ClickUtil.isNoCanClick() reports true.
                if(ClickUtil.isNoCanClick()) return;
                Class<? extends Activity> actClass = listFunction.get(position).getActClass();
                // With a non-null class the tap navigates via gotoActivity; otherwise, for example
                // tapping position 4, it toasts that entry's title.
                if (actClass != null) {
                    gotoActivity(actClass);
                } else {
                    showToast(listFunction.get(position).getTitle());
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void FunctionSuc(FunctionBean bean) {

    }

    /**
     * Errors from the presenter are shown as error toasts.
     */
    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }
}
