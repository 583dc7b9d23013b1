/*
 * Sends login and verification-code requests through the shared Api service, passing the caller's
 * parameter map unchanged. Each call applies RxSchedulers.io_main() and subscribes the caller's
 * RxObserver, so results and errors reach only that observer and the model keeps no state.
 */
package com.torvelio.yijiawang.ui.fragment.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class LoginMobileModel extends BaseModel {

    public void login(Map<String, String> params, RxObserver<LoginBean> rxObserver){
        Api.getInstance().mService.login(params)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

    /***
     * 获取验证码
     */
    public void getCode(Map<String, String> params, RxObserver<JsonElement> rxObserver) {
        Api.getInstance().mService.getVerificationCode(params)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
