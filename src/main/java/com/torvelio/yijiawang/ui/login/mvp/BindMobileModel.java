/*
 * Starts the phone-binding screen's two network calls. Each method passes the caller's parameter
 * map to the shared Api service, applies the RxSchedulers io_main transformer and subscribes the
 * given observer, so results come back only through that observer.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.login.bean.BindMobileBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class BindMobileModel extends BaseModel {

    /**
     * 手机绑定
     * @param map
     * @param observer
     */
    public void bindMobile(Map<String, String> map, RxObserver<BindMobileBean> observer) {
        // Nothing is returned; subscribing is what starts the request.
        Api.getInstance().mService.bindMobile(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * 获取验证码
     * @param map
     * @param observer
     */
    public void getCode(Map<String, String> map, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.getVerificationCode(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
