/*
 * Issues the password-reset screen's two requests. Each method passes the caller's map to the
 * shared Api service, applies the RxSchedulers io_main transformer and subscribes the observer,
 * which alone receives the result.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class ForgetPwdModel extends BaseModel {

    /**
     * 忘记密码
     * @param map
     * @param observer
     */
    public void forgetPassword(Map<String, String> map, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.forgetPassword(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * 获取验证码
     * @param map
     * @param observer
     */
    public void getCode(Map<String, String> map, RxObserver<JsonElement> observer) {
        // This is the same verification-code endpoint that the binding and register models call.
        Api.getInstance().mService.getVerificationCode(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
