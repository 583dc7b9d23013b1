/*
 * Activity for the act_oneself_decoration_procurement layout that creates its presenter and shows
 * an error toast when the presenter reports a failure. Its view setup, its data request and its
 * success callback have empty bodies, so this class sends no request and fills no view with result
 * data.
 */
package com.torvelio.yijiawang.ui.home;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.OneselfDecorationProcurementBean;
import com.torvelio.yijiawang.ui.home.mvp.OneselfDecorationProcurementPresenter;
import com.torvelio.yijiawang.ui.home.mvp.OneselfDecorationProcurementView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

@BindLayoutRes(R.layout.act_oneself_decoration_procurement)
public class OneselfDecorationProcurementActivity extends BaseActivity<OneselfDecorationProcurementPresenter> implements OneselfDecorationProcurementView {

    @Override
    public OneselfDecorationProcurementPresenter initPresenter() {
        return new OneselfDecorationProcurementPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void OneselfDecorationProcurementSuc(OneselfDecorationProcurementBean bean) {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }
}
