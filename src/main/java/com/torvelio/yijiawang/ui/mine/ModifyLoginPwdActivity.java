/*
 * Changes the login password. submit reads the old, new and confirm fields and validates them in
 * turn, showing a toast for the first problem. When all checks pass it sends the three values with
 * the user ID to the presenter. Success comes back through ModifyLoginPwdSuc, which shows a toast
 * and closes the screen.
 */
package com.torvelio.yijiawang.ui.mine;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.mvp.ModifyLoginPwdPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.ModifyLoginPwdView;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.act_modify_login_pwd)
public class ModifyLoginPwdActivity extends BaseActivity<ModifyLoginPwdPresenter> implements ModifyLoginPwdView {


    @BindView(R.id.act_modify_login_pwd_old_password)
    EditText mOldPasswordEt;
    @BindView(R.id.act_modify_login_pwd_new_password)
    EditText mNewPasswordEt;
    @BindView(R.id.act_modify_login_pwd_confirm_password)
    EditText mConfirmPasswordEt;


    @Override
    public ModifyLoginPwdPresenter initPresenter() {
        return new ModifyLoginPwdPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("修改登录密码");

    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }


    @OnClick(R.id.act_set_login_pwd_comfirm)
    public void onViewClicked() {
        submit();
    }

    /**
     * Values are trimmed first, so " 12345 " counts as 5 characters and fails the length check.
     */
    private void submit() {
        String oldpwd = mOldPasswordEt.getText().toString().trim();
        String newPwd = mNewPasswordEt.getText().toString().trim();
        String confirmPwd = mConfirmPasswordEt.getText().toString().trim();

        if (CheckUtil.isEmpty(oldpwd)) {
            showToast("旧密码不能为空");
        } else if (CheckUtil.isEmpty(newPwd)) {
            showToast("新密码不能为空");
        } else if (newPwd.length() < 6) {
            showToast("新密码长度不能少于6个字符");
        } else if (CheckUtil.isEmpty(confirmPwd)) {
            showToast("确认密码不能为空");
        } else if (!newPwd.equals(confirmPwd)) {
            showToast("新密码与确认密码不一致");
        } else {
            // The confirm value is sent as well, even though it already equals the new one.
            Map<String, String> map = new HashMap<>();
            map.put("user_id", UserBiz.getUserId());
            map.put("old_pwd", oldpwd);
            map.put("new_pwd", newPwd);
            map.put("new_again_pwd", confirmPwd);
            map.put("type","2");
            getPresenter().modifyLoginPassword(map);
        }
    }

    @Override
    public void ModifyLoginPwdSuc(JsonElement bean) {
        ToastUtil.success("修改登录密码成功");
        finish();
    }
}
