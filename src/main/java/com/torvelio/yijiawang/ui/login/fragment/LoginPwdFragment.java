/*
 * Screen for signing in with a mobile number and a password, which also links to registration and
 * password recovery. login validates the fields and sends a mobile/type/password map through
 * LoginPwdPresenter. On success, LoginPwdSuc saves the user through UserBiz and closes the host
 * activity. Failures arrive as error toasts through showErrorMsg.
 */
package com.torvelio.yijiawang.ui.login.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.login.ForgetPwdActivity;
import com.torvelio.yijiawang.ui.login.RegisterActivity;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.ui.login.fragment.mvp.LoginPwdPresenter;
import com.torvelio.yijiawang.ui.login.fragment.mvp.LoginPwdView;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.frg_login_pwd)
public class LoginPwdFragment extends BaseFragment<LoginPwdPresenter> implements LoginPwdView {

    @BindView(R.id.frg_login_pwd_edt_mobile)
    EditText frg_login_pwd_edt_mobile;
    @BindView(R.id.frg_login_pwd_edt_pwd)
    EditText frg_login_pwd_edt_pwd;


    @Override
    public LoginPwdPresenter initPresenter() {
        return new LoginPwdPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    /**
     * Register and forgot-password only open their activities; submit is the only button that
     * sends a request.
     */
    @OnClick({R.id.frg_login_pwd_go_register, R.id.frg_login_pwd_forget, R.id.frg_login_pwd_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_login_pwd_go_register:
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.frg_login_pwd_forget:
                gotoActivity(ForgetPwdActivity.class);
                break;
            case R.id.frg_login_pwd_submit:
                login();
                break;
        }
    }

    private void login() {
        String mobile = frg_login_pwd_edt_mobile.getText().toString().trim();
        String pwd = frg_login_pwd_edt_pwd.getText().toString().trim();

        // Checks run as empty number, then bad number format, then empty password. The first
        // failure shows a toast and returns without a request. Because the password is trimmed,
        // one made only of spaces counts as empty.
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }
        if (CheckUtil.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }

        Map<String, String> map = new HashMap<>(3);
        map.put("mobile", mobile);
        // type "1" marks a password login, as opposed to "2" for the code login.
        map.put("type", "1");
        map.put("password", pwd);
        getPresenter().login(map);
    }

    /**
     * Works like the code login: for a non-null result, it stores a UserBean with just the id,
     * calls UserBiz.loginSuccess with user_id, uid and type, and finishes the activity. A null
     * result does nothing.
     */
    @Override
    public void LoginPwdSuc(LoginBean loginBean) {

        if (loginBean != null) {

            UserBean userBean = new UserBean();
            userBean.setId(loginBean.getUser_id());
            UserBiz.updateUserData(userBean);
            UserBiz.loginSuccess(loginBean.getUser_id(), loginBean.getUid(), loginBean.getType());
            ToastUtil.success("登录成功");
            getActivity().finish();
        }

    }
}
