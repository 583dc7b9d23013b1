/*
 * Issues the registration screen's two requests. Each method forwards the caller's map to the
 * shared Api service, applies the RxSchedulers io_main transformer and subscribes the supplied
 * observer.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.login.bean.RegisterBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class RegisterModel extends BaseModel {
    /**
     * 用户注册
     * @param map
     * @param observer
     */
    public void register(Map<String,String> map, RxObserver<RegisterBean> observer){
        // The response arrives as a RegisterBean, while the code request below yields an untyped
        // JsonElement.
        Api.getInstance().mService.register(map)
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
