/*
 * Changes the login password by sending the params map to the service's setLoginPassword call,
 * then passes the generic JsonElement reply to the observer.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;


public class ModifyLoginPwdModel extends BaseModel {
    public void modifyLoginPassword(Map<String, String> params, RxObserver<JsonElement> observer){
        Api.getInstance().mService.setLoginPassword(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }
}
