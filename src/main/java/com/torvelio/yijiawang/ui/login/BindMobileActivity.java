/*
 * Lets the user attach a mobile number to a login identity passed in the launching intent's
 * extras, using an SMS verification code. requestData copies four extras (authtype, openid, head,
 * nickname) into fields. submit later sends those fields, with the typed mobile and code, to the
 * presenter's bindMobile. The presenter answers through getCodeSuc, which starts a 60-second
 * resend countdown on the code button, and through BindMobileSuc, which records the logged-in user
 * and closes this screen and LoginActivity. The countdown Disposable is state shared by
 * getAuthCodeSuc, its own tick callback and onDestroy.
 */
package com.torvelio.yijiawang.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.login.bean.BindMobileBean;
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.ui.login.mvp.BindMobilePresenter;
import com.torvelio.yijiawang.ui.login.mvp.BindMobileView;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@BindLayoutRes(R.layout.act_bind_mobile)
public class BindMobileActivity extends BaseActivity<BindMobilePresenter> implements BindMobileView {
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
    @BindView(R.id.bing_mobile_password)
    LinearLayout bing_mobile_password;


    /**
     * Handle to the once-a-second countdown. It is replaced on each successful code request and
     * disposed when the count ends, on error and in onDestroy.
     */
    private Disposable mCountDown;
    /**
     * Seconds still shown on the code button; only the countdown changes it, on the main thread.
     */
    private int mTime;
    /**
     * Identity values read in requestData. Each is null if its key was absent from the extras, and
     * submit puts all four into the request as they are.
     */
    private String type;
    private String open_id;
    private String iconurl;
    private String name;

    @Override
    public BindMobilePresenter initPresenter() {
        return new BindMobilePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("绑定手机号");
        // The password row is hidden, so this screen collects only mobile and code, and submit
        // never reads the password fields.
        bing_mobile_password.setVisibility(View.GONE);
    }

    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("authtype");
            open_id = extras.getString("openid");
            iconurl = extras.getString("head");
            name = extras.getString("nickname");


        } else {
            // Without extras there is no identity to bind, so the screen closes rather than wait
            // for input that submit could only send with null identity fields.
            showToast("初始化失败，请稍后重试");
            finish();
        }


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
                submit();
                break;
        }
    }

    public void getCode() {
        String mobile = act_forget_pwd_mobile.getText().toString().trim();
        // Checks stop at the first failure and show one toast; the presenter is called only for a
        // non-empty, well-formed number.
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
        } else if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            // is_reg is sent as "0" here, while the forgot-password screen sends "1" for the same
            // code request.
            map.put("is_reg", "0");
            getPresenter().getCode(map);
        }
    }

    private void submit() {
        String mobile = act_forget_pwd_mobile.getText().toString().trim();
        String code = act_forget_pwd_code.getText().toString().trim();

        // Same order as getCode, plus a non-empty code. The four identity fields from requestData
        // are added only once every check has passed.
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
        } else if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
        } else if (CheckUtil.isEmpty(code)) {
            showToast("验证码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("openid", open_id);
            map.put("authtype", type);
            map.put("avatar", iconurl);
            map.put("nickname", name);
            map.put("mobile", mobile);
            map.put("code", code);
            getPresenter().bindMobile(map);
        }
    }

    public void getAuthCodeSuc() {
        act_forget_pwd_code.requestFocus();
        act_forget_pwd_code.setFocusableInTouchMode(true);
        act_forget_pwd_code.setFocusable(true);
        ToastUtil.success("验证码发送成功");
        // An earlier countdown is disposed first so that two intervals never decrement mTime
        // together.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        mTime = 60;
        act_forget_pwd_get_code.setClickable(false);
        act_forget_pwd_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
        // Example: the button shows 60秒, and each tick lowers the label to 59秒 and on down to 1秒.
        // On the 60th tick mTime is 1, so the button is re-enabled, its label restored and the
        // interval stopped, about 60 seconds in all. observeOn keeps these view updates on the
        // main thread.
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
        // Stopping the interval before super.onDestroy keeps ticks from touching the button after
        // the activity is gone.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void BindMobileSuc(BindMobileBean bindMobileBean) {
        ToastUtil.success("绑定成功");
        // Only the id is set on this UserBean before it is handed to UserBiz.updateUserData.
        UserBean userBean = new UserBean();
        userBean.setId(bindMobileBean.getUser_id());
        UserBiz.updateUserData(userBean);
        UserBiz.loginSuccess(bindMobileBean.getUser_id(), bindMobileBean.getUid(), bindMobileBean.getType());
        // LoginActivity is finished through the lifecycle manager as well, so that screen closes
        // along with this one.
        ActivityLifecycleManage.getInstance().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void getCodeSuc(JsonElement jsonElement) {
        // The response body is not read; any success starts the countdown.
        getAuthCodeSuc();
    }
}
