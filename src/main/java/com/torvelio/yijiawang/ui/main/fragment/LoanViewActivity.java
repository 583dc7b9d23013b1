/*
 * Shows the act_loan_view layout under a fixed title and uses no presenter: initPresenter returns
 * null and requestData loads nothing.
 */
package com.torvelio.yijiawang.ui.main.fragment;

import com.torvelio.yijiawang.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

@BindLayoutRes(R.layout.act_loan_view)
public class LoanViewActivity extends BaseActivity {


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("测测您的信用额度");
    }

    @Override
    public void requestData() {

    }

}
