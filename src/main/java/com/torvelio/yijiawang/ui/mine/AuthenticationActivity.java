/*
 * Shows the real name and ID number on record for the logged-in user. The AuthenticationPresenter
 * is built with this activity as its view, and requestData asks it for the info by user id.
 * AuthenticationSuc copies the result into two TextViews, while errors become an error toast.
 */
package com.torvelio.yijiawang.ui.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.bean.AuthenticationBean;
import com.torvelio.yijiawang.ui.mine.mvp.AuthenticationPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.AuthenticationView;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

@BindLayoutRes(R.layout.act_authentication)
public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationView{
    @BindView(R.id.real_name)
    TextView mRealName;
    @BindView(R.id.real_idcard)
    TextView mRealIdcard;

    @Override
    public AuthenticationPresenter initPresenter() {
        return new AuthenticationPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("实名认证");
    }

    @Override
    public void requestData() {
        // Logged-out users get no request, so both fields keep whatever text the layout gives
        // them.
        if (UserBiz.getLoginState()){
            getPresenter().getRealNameInfo(UserBiz.getUserId());
        }
    }

    @Override
    public void AuthenticationSuc(AuthenticationBean bean) {
        // The bean's real_name and id_number values are shown as they arrive, with no formatting.
        mRealName.setText(bean.getReal_name());
        mRealIdcard.setText(bean.getId_number());
    }


    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }
}
