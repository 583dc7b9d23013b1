/*
 * Runs a two-step change of the bound phone number. With type 0 the current number is prefilled
 * and locked, and the user proves ownership with an SMS code. On success the same activity opens
 * again with type 1 so a new number can be entered and bound. Both steps share the code button,
 * whose 60-second countdown lives in mTime and mCountDown. Confirm runs checkData before calling
 * checkMobile or modifyMobile on the presenter. The presenter answers through CheckMobileSuc or
 * ModifyBindMobileSuc.
 */
package com.torvelio.yijiawang.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.mvp.ModifyBindMobilePresenter;
import com.torvelio.yijiawang.ui.mine.mvp.ModifyBindMobileView;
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

@BindLayoutRes(R.layout.act_modify_bind_mobile)
public class ModifyBindMobileActivity extends BaseActivity<ModifyBindMobilePresenter> implements ModifyBindMobileView {

    /**
     * Bundle key for the step type read by initView.
     */
    public static final String ACTION_TYPE = "action_type";
    /**
     * Bundle key for the current number, which only the type-0 step uses.
     */
    public static final String ACTION_MOBILE = "action_mobile";

    /**
     * Builds extras without a number; CheckMobileSuc uses this with type 1 so the new-number
     * screen starts with an empty, editable field.
     */
    public static Bundle getBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_TYPE, type);
        return bundle;
    }

    /**
     * Builds extras for the type-0 step, carrying the number to verify.
     */
    public static Bundle getBundle(int type, String oldMobile) {
        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_TYPE, type);
        bundle.putString(ACTION_MOBILE, oldMobile);
        return bundle;
    }
    @BindView(R.id.act_modify_mobile)
    EditText mMobileEt;
    @BindView(R.id.act_modify_mobile_code)
    EditText mCodeEt;
    @BindView(R.id.act_modify_mobile_get_code)
    TextView mGetCodeTv;
    @BindView(R.id.act_modify_mobile_tips)
    TextView mTipsTv;
    @BindView(R.id.act_modify_mobile_confirm)
    Button mConfirmBtn;

    /**
     * Seconds left on the code-button countdown, counted down from 60.
     */
    private int mTime;
    /**
     * Subscription of the running countdown; it is disposed before a new one starts and in
     * onDestroy.
     */
    private Disposable mCountDown;
    private int mType;//0验证老手机 1验证新手机
    /**
     * Set only in the type-0 step; stays null when binding a new number.
     */
    private String mMobile;

    @Override
    public ModifyBindMobilePresenter initPresenter() {
        return new ModifyBindMobilePresenter(this);
    }

    @Override
    public void initView() {
        // With no extras, mType keeps its default 0 but the field is not locked or prefilled, so
        // confirm still calls checkMobile.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getInt(ACTION_TYPE);
            if (mType == 0) {
                setTitleBar("修改已绑定手机");
                mTipsTv.setVisibility(View.VISIBLE);
                mConfirmBtn.setText("解绑手机号");
                mMobile = bundle.getString(ACTION_MOBILE);
                mMobileEt.setText(mMobile);
                // Locked so the code is checked against the number being replaced; the user only
                // fills in the code.
                mMobileEt.setEnabled(false);
            } else {
                setTitleBar("绑定新手机号");
                mTipsTv.setVisibility(View.GONE);
                mConfirmBtn.setText("绑定新手机号");
            }
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick({R.id.act_modify_mobile_confirm, R.id.act_modify_mobile_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_modify_mobile_confirm:
                // Both steps send user_id and code; the type-0 step sends the number as "mobile",
                // the type-1 step as "new_mobile".
                if (mType == 0) {
                    if (checkData()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserBiz.getUserId());
                        map.put("mobile", mMobileEt.getText().toString().trim());
                        map.put("code", mCodeEt.getText().toString().trim());
                        getPresenter().checkMobile(map);
                    }
                } else {
                    if (checkData()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserBiz.getUserId());
                        map.put("new_mobile", mMobileEt.getText().toString().trim());
                        map.put("code", mCodeEt.getText().toString().trim());
                        getPresenter().modifyMobile(map);
                    }
                }
                break;
            case R.id.act_modify_mobile_get_code:
                getCode();
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in order and only the first failure is shown; e.g. an empty number reports only
     * that, even if the code is empty too.
     */
    private boolean checkData() {
        boolean ret = false;
        String phone = mMobileEt.getText().toString().trim();
        String code = mCodeEt.getText().toString().trim();

        if (CheckUtil.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (CheckUtil.isNotMobileNo(phone)) {
            showToast("手机号格式错误");
        } else if (CheckUtil.isEmpty(code)) {
            showToast("验证码不能为空");
        } else {
            ret = true;
        }
        return ret;
    }

    @Override
    public void CheckMobileSuc(JsonElement bean) {
        gotoActivity(ModifyBindMobileActivity.class, getBundle(1));
    }

    @Override
    public void ModifyBindMobileSuc(JsonElement bean) {
        ToastUtil.success("绑定新手机号成功");
        // Saves what is in the field now, which in the type-1 step is the number the user typed
        // and submitted.
        UserBiz.updateMobile(mMobileEt.getText().toString().trim());
        // Closes other screens of this class through the lifecycle manager, so the earlier type-0
        // step does not stay behind; finish() then closes this one.
        ActivityLifecycleManage.getInstance().finishActivity(ModifyBindMobileActivity.class);
        finish();
    }

    /**
     * Checks only the number, not the code field, and sends just the number to request an SMS
     * code.
     */
    public void getCode() {
        final String mobile = mMobileEt.getText().toString().trim();
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
        } else if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            getPresenter().getCode(map);
        }
    }

    @Override
    public void getCodeSuc(JsonElement bean) {
        getAuthCodeSuc();
    }

    public void getAuthCodeSuc() {
        mCodeEt.requestFocus();
        mCodeEt.setFocusable(true);
        mCodeEt.setFocusableInTouchMode(true);
        ToastUtil.success("验证码发送成功");
        // Stops any earlier timer so two intervals never decrement mTime at once.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        mTime = 60;
        // Made unclickable so no new code can be requested until the countdown ends.
        mGetCodeTv.setClickable(false);
        mGetCodeTv.setText(String.format("%s秒", String.valueOf(mTime)));
        // Ticks once a second after a one-second delay and is observed on the main thread because
        // each tick updates a view; starting at 60, 59 ticks bring mTime to 1 and the 60th tick
        // restores the button.
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mTime == 1) {
                            mGetCodeTv.setClickable(true);
                            mGetCodeTv.setText("获取动态验证码");
                            // mCountDown is already assigned here because the first tick comes a
                            // second after subscribe returns.
                            mCountDown.dispose();
                        } else {
                            mTime--;
                            mGetCodeTv.setText(String.format("%s秒", String.valueOf(mTime)));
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
        // Stops the interval so no tick touches views after the activity is gone.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }
}
