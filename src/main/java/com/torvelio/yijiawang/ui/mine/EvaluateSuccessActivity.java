/*
 * Confirmation screen opened after an evaluation is posted. It loads no data, and its presenter
 * callbacks do nothing except show errors. Its single button unwinds the activity stack back to
 * MainActivity and posts an event selecting tab index 0.
 */
package com.torvelio.yijiawang.ui.mine;

import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.ui.main.bean.SelectMainTabBean;
import com.torvelio.yijiawang.ui.mine.bean.EvaluateSuccessBean;
import com.torvelio.yijiawang.ui.mine.mvp.EvaluateSuccessPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.EvaluateSuccessView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.eventbus.EventBusUtil;

@BindLayoutRes(R.layout.act_evaluate_success)
public class EvaluateSuccessActivity extends BaseActivity<EvaluateSuccessPresenter> implements EvaluateSuccessView {

    @Override
    public EvaluateSuccessPresenter initPresenter() {
        return new EvaluateSuccessPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("评价成功");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void EvaluateSuccessSuc(EvaluateSuccessBean bean) {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick(R.id.evaluate_success_btn)
    public void onViewClicked() {
        // The stack is unwound to MainActivity first, and the tab-selection event with index 0 is
        // posted afterwards.
        ActivityLifecycleManage.getInstance().returnToActivity(MainActivity.class);
        //跳到首页
        EventBusUtil.post(new SelectMainTabBean(0));
    }
}
