/*
 * Posts the login-password form map through the shared Api service, applies RxSchedulers.io_main()
 * and delivers the JSON reply or error to the given observer.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SetLoginPwdModel extends BaseModel {

    public void setLoginPassword(Map<String, String> map, RxObserver<JsonElement> rxObserver) {
        Api.getInstance().mService.setLoginPassword(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
