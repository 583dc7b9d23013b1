/*
 * Screen for signing in with a mobile number and a one-time code sent to that number. The user
 * first taps the get-code button: getCode validates the number and asks LoginMobilePresenter to
 * send a code, and the presenter calls back getCodeSuc(JsonElement), which focuses the code box
 * and starts a 60-second countdown on the button. Tapping login validates both fields and passes a
 * mobile/type/code map to the presenter. LoginMobileSuc then records the user through UserBiz and
 * closes the host activity. mTime and mCountDown are shared by getCodeSuc, the tick callback and
 * onDestroy.
 */
package com.torvelio.yijiawang.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.ui.login.fragment.mvp.LoginMobilePresenter;
import com.torvelio.yijiawang.ui.login.fragment.mvp.LoginMobileView;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@BindLayoutRes(R.layout.frg_login_mobile)
public class LoginMobileFragment extends BaseFragment<LoginMobilePresenter> implements LoginMobileView {

    @BindView(R.id.frg_login_mobile_edt_mobile)
    EditText frg_login_mobile_edt_mobile;
    @BindView(R.id.frg_login_mobile_edt_code)
    EditText frg_login_mobile_edt_code;
    @BindView(R.id.frg_login_mobile_get_code)
    TextView frg_login_mobile_get_code;


    /**
     * Seconds left on the resend countdown. getCodeSuc sets it to 60, and each tick lowers it by
     * one until it reaches 1.
     */
    private int mTime;
    /**
     * Subscription to the running countdown, or null before the first code is sent. It is disposed
     * when the countdown ends, errors, restarts or the fragment is destroyed.
     */
    private Disposable mCountDown;

    /**
     * Builds the presenter with this fragment as its view, so the presenter's results come back to
     * LoginMobileSuc, getCodeSuc and showErrorMsg.
     */
    @Override
    public LoginMobilePresenter initPresenter() {
        return new LoginMobilePresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    /**
     * The presenter calls this when either request fails, and the message is shown as an error
     * toast.
     */
    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    /**
     * Routes the two bound buttons: get-code sends a code request, and login validates the input
     * and submits it.
     */
    @OnClick({R.id.frg_login_mobile_get_code, R.id.frg_login_mobile_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_login_mobile_get_code:
                getCode();
                break;
            case R.id.frg_login_mobile_login:
                String mobile = frg_login_mobile_edt_mobile.getText().toString().trim();
                String code = frg_login_mobile_edt_code.getText().toString().trim();
                // The checks run in order and stop at the first failure, so only one toast
                // appears: empty number first, then a badly formatted number, then an empty code.
                if (CheckUtil.isEmpty(mobile)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (CheckUtil.isNotMobileNo(mobile)) {
                    showToast("手机号格式错误");
                    return;
                }
                if (CheckUtil.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }

                // type "2" marks a code login. The password fragment sends "1" with a password
                // instead of a code.
                Map<String, String> map = new HashMap<>(3);
                map.put("mobile", mobile);
                map.put("type", "2");
                map.put("code", code);
                getPresenter().login(map);
                break;
        }
    }


    /**
     * Applies the same two number checks as login, then requests a code with only the mobile in
     * the map. The countdown starts only after the presenter reports success, so a failed send
     * leaves the button usable.
     */
    public void getCode() {
        String mobile = frg_login_mobile_edt_mobile.getText().toString().trim();
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        getPresenter().getCode(map);
    }

    public void getCodeSuc() {
        //获得焦点
        frg_login_mobile_edt_code.requestFocus();
        frg_login_mobile_edt_code.setFocusableInTouchMode(true);
        frg_login_mobile_edt_code.setFocusable(true);

        ToastUtil.success("验证码发送成功");
        // Disposing any earlier countdown means a second successful send restarts from 60 instead
        // of running two timers that both decrement mTime.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        mTime = 60;
        // Making the button unclickable blocks repeat code requests until the countdown finishes.
        frg_login_mobile_get_code.setClickable(false);
        frg_login_mobile_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
        // Ticks every 1000 ms and delivers each tick on the main thread, so the callbacks can
        // touch views. Trace: starting at 60, the button shows 60秒; ticks 1 to 59 count it down to
        // 1秒, and tick 60 sees mTime == 1, restores the label and clickability, and stops, which
        // is about 60 seconds in all.
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mTime == 1) {

                            frg_login_mobile_get_code.setClickable(true);
                            frg_login_mobile_get_code.setText("获取动态验证码");
                            mCountDown.dispose();

                        } else {
                            mTime--;
                            frg_login_mobile_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // An error from the interval just stops the countdown.
                        mCountDown.dispose();
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Stops the countdown before the fragment is torn down, so no later tick writes to
        // destroyed views.
        if (null != mCountDown && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    /**
     * For a non-null result, it stores a UserBean that carries only the user id, passes user_id,
     * uid and type to UserBiz.loginSuccess, and finishes the host activity. A null result leaves
     * the screen open with no message.
     */
    @Override
    public void LoginMobileSuc(LoginBean loginBean) {

        if (loginBean != null) {
            UserBean userBean = new UserBean();
            userBean.setId(loginBean.getUser_id());
            UserBiz.updateUserData(userBean);
            UserBiz.loginSuccess(loginBean.getUser_id(), loginBean.getUid(), loginBean.getType());
            ToastUtil.success("登录成功");
            getActivity().finish();
        }
    }

    /**
     * The response body is ignored; reaching this callback is what triggers the focus change and
     * the countdown.
     */
    @Override
    public void getCodeSuc(JsonElement bean) {

        getCodeSuc();
    }
}
