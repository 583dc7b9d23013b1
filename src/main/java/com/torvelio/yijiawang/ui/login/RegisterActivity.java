/*
 * Runs the registration screen: it checks the mobile, SMS code and password fields locally, then
 * hands request maps to RegisterPresenter to send a verification code or to register. The
 * presenter replies through getCodeSuc(JsonElement) and RegisterSuc, which call the no-argument
 * helpers, and reports errors through showErrorMsg. After a code is sent, an RxJava interval runs
 * a 60-second countdown on the get-code button. That countdown is held in mCountDown so a resend
 * or onDestroy can dispose it. isAgree follows the agreement checkbox and gates registration.
 */
package com.torvelio.yijiawang.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.ui.login.bean.RegisterBean;
import com.torvelio.yijiawang.ui.login.mvp.RegisterPresenter;
import com.torvelio.yijiawang.ui.login.mvp.RegisterView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.toast.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@BindLayoutRes(R.layout.act_register)
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.act_register_mobile)
    EditText act_register_mobile;
    @BindView(R.id.act_register_code)
    EditText act_register_code;
    @BindView(R.id.act_register_pwd)
    EditText act_register_pwd;
    @BindView(R.id.act_register_once_pwd)
    EditText act_register_once_pwd;
    @BindView(R.id.act_register_get_code)
    TextView act_register_get_code;
    @BindView(R.id.act_register_agreement_cbx)
    CheckBox mAgreementCbx;
    /**
     * mCountDown is null until the first code is sent. mTime holds the seconds left, as shown on
     * the button.
     */
    private Disposable mCountDown;
    private int mTime;
    /**
     * Starts true, so registration is allowed until the checkbox is first unchecked. It changes
     * only through the checkbox listener.
     */
    private boolean isAgree = true;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("注册");
        initCheckBoxListener();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void RegisterSuc(RegisterBean bean) {
        getRegisterSuc();
    }

    @Override
    public void getCodeSuc(JsonElement bean) {
        getCodeSuc();
    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.eSuper(msg);
        showToastErr(msg);
    }

    /**
     * The agreement link opens WebViewActivity with title and url extras. Go-to-login simply
     * finishes, returning to the previous screen.
     */
    @OnClick({R.id.act_register_get_code, R.id.act_register_confirm, R.id.act_register_agreement, R.id.act_register_go_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_register_get_code:
                getCode();
                break;
            case R.id.act_register_confirm:
                register();
                break;
            case R.id.act_register_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "http://app.example/app.php?m=App&c=Setting&a=agreement&type=3");
                gotoActivity(WebViewActivity.class, bundle);
                break;
            case R.id.act_register_go_login:
                finish();
                break;
        }
    }

    private void initCheckBoxListener() {
        mAgreementCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isAgree = b;
            }
        });
    }

    /**
     * The empty check runs before the format check, so a blank field gets the "cannot be empty"
     * toast rather than the format error. is_reg is always sent as "2".
     */
    public void getCode() {
        String mobile = act_register_mobile.getText().toString().trim();
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
        } else if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("is_reg", "2");
            getPresenter().getCode(map);
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: mobile empty,
     * mobile format, code empty, password empty, password under 6 characters, confirmation empty,
     * mismatch, agreement unchecked. Lengths are measured after trimming, so " abc12 " counts as 5
     * and fails even when the confirmation matches.
     */
    private void register() {
        String mobile = act_register_mobile.getText().toString().trim();
        String code = act_register_code.getText().toString().trim();
        String pwd = act_register_pwd.getText().toString().trim();
        String pwd_confirm = act_register_once_pwd.getText().toString().trim();
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
        } else if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
        } else if (CheckUtil.isEmpty(code)) {
            showToast("验证码不能为空");
        } else if (CheckUtil.isEmpty(pwd)) {
            showToast("密码不能为空");
        } else if (pwd.length() < 6) {
            showToast("密码长度不少于6个字符");
        } else if (CheckUtil.isEmpty(pwd_confirm)) {
            showToast("再次输入密码不能为空");
        } else if (!pwd.equals(pwd_confirm)) {
            showToast("两次输入的密码不一致");
        } else if (!isAgree) {
            showToast("请阅读服务协议");
        } else {
            Map<String, String> map = new HashMap<>(4);
            map.put("mobile", mobile);
            map.put("password", pwd);
            map.put("password_confirm", pwd_confirm);
            map.put("code", code);
            getPresenter().register(map);
        }
    }

    /**
     * Reached via RegisterSuc. It closes the screen once the server accepts the registration.
     */
    public void getRegisterSuc() {
        ToastUtil.success("注册成功");
        finish();
    }

    /**
     * Any running countdown is disposed first, so a resend never leaves two intervals decrementing
     * mTime together. The button is then made unclickable and shows "60秒".
     */
    public void getCodeSuc() {
        act_register_code.requestFocus();
        act_register_code.setFocusableInTouchMode(true);
        act_register_code.setFocusable(true);
        ToastUtil.success("验证码发送成功");
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        mTime = 60;
        act_register_get_code.setClickable(false);
        act_register_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
        // Each one-second tick runs on the main thread because it touches views. From 60, ticks 1
        // through 59 count down to 1. Tick 60 sees mTime == 1, so it re-enables the button,
        // restores its text and disposes itself, about 60 seconds after the code was sent.
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mTime == 1) {
                            act_register_get_code.setClickable(true);
                            act_register_get_code.setText("获取动态验证码");
                            mCountDown.dispose();
                        } else {
                            mTime -= 1;
                            act_register_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the subscription is disposed, leaving the button unclickable
                        // with its last count.
                        mCountDown.dispose();
                    }
                });

    }

    /**
     * Disposing here stops pending ticks from updating views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }
}
