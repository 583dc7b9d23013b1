/*
 * Lists the demo screens in a RecyclerView and opens the one tapped. Each entry pairs an optional
 * activity class with a title, and the adapter shows the titles. The click handler looks the
 * tapped entry up by position in the same list and starts its activity or, for entries without
 * one, toasts the title. The presenter is created here, but requestData and FunctionSuc do
 * nothing.
 */
package com.torvelio.yijiawang.ui.function;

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

@BindLayoutRes(R.layout.frg_function)
public class FunctionFragment extends BaseFragment<FunctionPresenter> implements FunctionView{

    @BindView(R.id.frg_function_rv)
    RecyclerView frg_function_rv;

    private CommonAdapter<FunctionBean> mRvAdapter;
    /**
     * Menu entries in display order; adapter positions index into this list directly, since no
     * headers are added.
     */
    List<FunctionBean> listFunction;

    @Override
    public FunctionPresenter initPresenter() {
        return new FunctionPresenter(this);
    }

    @Override
    public void initView() {
        listFunction = new ArrayList<>();
        // Entries created with a null class have no screen of their own; tapping them only shows
        // their title.
        listFunction.add(new FunctionBean(null, "照片选择器和图片压缩"));
        listFunction.add(new FunctionBean(PermissionActivity.class, "动态获取权限"));
        listFunction.add(new FunctionBean(null, "动态设置控件宽高"));
        listFunction.add(new FunctionBean(CommonAdapterActivity.class, "公共适配器"));
        listFunction.add(new FunctionBean(DialogActivity.class, "公共弹窗框"));
        listFunction.add(new FunctionBean(VersionUpdateActivity.class, "版本更新"));
        listFunction.add(new FunctionBean(EventBusActivity.class, "EventBus"));
        listFunction.add(new FunctionBean(WebViewActivity.class, "WebView"));
        listFunction.add(new FunctionBean(null, "刘海屏适配"));

        mRvAdapter = new CommonAdapter<FunctionBean>(mContext, listFunction, R.layout.frg_function_rv_item) {
            @Override
            public void convert(ViewHolder mHolder, FunctionBean item, int position) {
                mHolder.setText(R.id.frg_function_rv_item_title, item.getTitle());
            }
        };
        frg_function_rv.setLayoutManager(new LinearLayoutManager(mContext));
        frg_function_rv.addItemDecoration(ListDivider.get(R.color.layout_gray_bg));
        frg_function_rv.setAdapter(mRvAdapter);

        mRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {

                // Returns before any lookup when ClickUtil.isNoCanClick() reports true, so such a
                // tap neither navigates nor toasts.
                if (ClickUtil.isNoCanClick()) {
                    return;
                }

                // Example: position 3 is the CommonAdapterActivity entry, so that activity is
                // started; position 0 has a null class and falls to the toast branch.
                Class<? extends Activity> actClass = listFunction.get(position).getActClass();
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

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

}
