/*
 * Resets a forgotten password. The user asks for an SMS code for a mobile number, then submits the
 * code with a new password typed twice. onClick sends the two buttons to getCode and submit, which
 * validate input and pass request maps to the presenter's getCode and forgetPassword. The
 * presenter callbacks getCodeSuc and ForgetPwdSuc either start a 60-second resend countdown on the
 * code button or close the screen after a success toast. The countdown Disposable is shared by
 * getAuthCodeSuc, its tick callback and onDestroy.
 */
package com.torvelio.yijiawang.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.login.mvp.ForgetPwdPresenter;
import com.torvelio.yijiawang.ui.login.mvp.ForgetPwdView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@BindLayoutRes(R.layout.act_forget_pwd)
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView {
    @BindView(R.id.act_forget_pwd_mobile)
    EditText act_forget_pwd_mobile;
    @BindView(R.id.act_forget_pwd_code)
    EditText act_forget_pwd_code;
    @BindView(R.id.act_forget_pwd_get_code)
    TextView act_forget_pwd_get_code;
    @BindView(R.id.act_forget_pwd_pwd)
    EditText act_forget_pwd_pwd;
    @BindView(R.id.act_forget_pwd_once_pwd)
    EditText act_forget_pwd_once_pwd;

    /**
     * Running countdown. It is replaced on each successful code request and disposed when the
     * count ends, on error and in onDestroy.
     */
    private Disposable mCountDown;
    /**
     * Remaining seconds shown on the code button.
     */
    private int mTime;
    /**
     * Gates both buttons: while it is false, getCode and confirm only show the not-registered
     * toast and send nothing.
     */
    private boolean isReg = true;
    @Override
    public ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("忘记密码");
    }

    @Override
    public void requestData() {
        act_forget_pwd_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick({R.id.act_forget_pwd_confirm, R.id.act_forget_pwd_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.act_forget_pwd_get_code:
                getCode();
                break;
            //确定
            case R.id.act_forget_pwd_confirm:
                if (!isReg){
                    showToast("该手机号未注册");
                }else{
                    submit();
                }
                break;
        }
    }

    public void getCode() {
        String mobile = act_forget_pwd_mobile.getText().toString().trim();
        // Checks stop at the first failure with a single toast; a request goes out only for a
        // well-formed number.
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
        } else if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
        } else if(!isReg){
            showToast("该手机号未注册");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            // is_reg is "1" here, while the bind-mobile screen sends "0" for the same request.
            map.put("is_reg", "1");
            getPresenter().getCode(map);
        }
    }

    private void submit() {
        String mobile = act_forget_pwd_mobile.getText().toString().trim();
        String code = act_forget_pwd_code.getText().toString().trim();
        String pwd = act_forget_pwd_pwd.getText().toString().trim();
        String oncePwd = act_forget_pwd_once_pwd.getText().toString().trim();

        // Checks run in order and stop at the first failure. Example: with mobile and code filled
        // in, the password "abc12" fails the length check (5 < 6) before the repeat field is
        // checked.
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
        } else if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
        } else if (CheckUtil.isEmpty(code)) {
            showToast("验证码不能为空");
        } else if (CheckUtil.isEmpty(pwd)) {
            showToast("密码不能为空");
        } else if(pwd.length()<6){
            showToast("密码长度不能少于6个字符");
        } else if (CheckUtil.isEmpty(oncePwd)) {
            showToast("再次输入密码不能为空");
        } else if ( !pwd.equals(oncePwd)) {
            showToast("两次输入的密码不一致");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("code", code);
            map.put("password", pwd);
            // Both password entries are sent, and by this point they are equal.
            map.put("confirm_password", oncePwd);
            getPresenter().forgetPassword(map);
        }
    }

    public void getAuthCodeSuc() {
        act_forget_pwd_code.requestFocus();
        act_forget_pwd_code.setFocusableInTouchMode(true);
        act_forget_pwd_code.setFocusable(true);
        ToastUtil.success("验证码发送成功");
        // Any earlier countdown is disposed so that only one interval decrements mTime.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        mTime = 60;
        act_forget_pwd_get_code.setClickable(false);
        act_forget_pwd_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
        // Example: the label starts at 60秒 and each tick lowers it, down to 1秒. On the 60th tick
        // mTime is 1, so the button becomes clickable again and the interval stops. observeOn
        // keeps these view updates on the main thread.
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mTime == 1) {
                            act_forget_pwd_get_code.setClickable(true);
                            act_forget_pwd_get_code.setText("获取动态验证码");
                            mCountDown.dispose();
                        } else {
                            mTime--;
                            act_forget_pwd_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mCountDown.dispose();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops ticks from updating the button of a destroyed
        // activity.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void getCodeSuc(JsonElement jsonElement) {
        // The response body is ignored; any success starts the countdown.
        getAuthCodeSuc();
    }

    @Override
    public void ForgetPwdSuc(JsonElement jsonElement) {
        // The screen closes right after the toast, and the result body is not read.
        ToastUtil.success("找回密码成功");
        finish();
    }
}
