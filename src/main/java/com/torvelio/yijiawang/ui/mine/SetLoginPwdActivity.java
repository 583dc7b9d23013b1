/*
 * Sets the login password. submit checks the two entries and passes a map to the presenter.
 * SetLoginPwdSuc records the new status through UserBiz and closes the screen.
 */
package com.torvelio.yijiawang.ui.mine;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.mvp.SetLoginPwdPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.SetLoginPwdView;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Name: SetLoginPwdActivity
 * Description: 设置登录密码
 */
@BindLayoutRes(R.layout.act_set_login_pwd)
public class SetLoginPwdActivity extends BaseActivity<SetLoginPwdPresenter> implements SetLoginPwdView {
    @BindView(R.id.act_set_login_pwd_password)
    EditText mPasswordEt;
    @BindView(R.id.act_set_login_pwd_confirm_password)
    EditText mConfirmPasswordEt;

    @Override
    public SetLoginPwdPresenter initPresenter() {
        return new SetLoginPwdPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("设置登录密码");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @Override
    public void SetLoginPwdSuc(JsonElement bean) {
        ToastUtil.success("设置登录密码成功");
        // Records locally that a login password now exists, with status value 1, before the screen
        // closes.
        UserBiz.updateLoginPwdStatus(1);
        finish();
    }

    @OnClick(R.id.act_set_login_pwd_confirm_btn)
    public void onViewClicked() {
        submit();
    }

    private void submit(){
        String pwd = mPasswordEt.getText().toString().trim();
        String confirmPwd = mConfirmPasswordEt.getText().toString().trim();
        // Only the first failing check shows a toast, and nothing is sent. Length is counted after
        // trim: "abc12" has 5 characters and is rejected, "abc123" passes.
        if (CheckUtil.isEmpty(pwd)){
            showToast("密码不能为空");
        }else if (pwd.length() < 6){
            showToast("密码长度不能少于6个字符");
        }else if (CheckUtil.isEmpty(confirmPwd)){
            showToast("确认密码不能为空");
        }else if (!pwd.equals(confirmPwd)){
            showToast("两次输入的密码不一致");
        }else{
            // Both entries go to the server under new_pwd and new_again_pwd even though they are
            // already known to match. type is always sent as "1".
            Map<String,String> map = new HashMap<>();
            map.put("user_id",UserBiz.getUserId());
            map.put("new_pwd",pwd);
            map.put("new_again_pwd",confirmPwd);
            map.put("type","1");

            getPresenter().setLoginPassword(map);
        }
    }
}
