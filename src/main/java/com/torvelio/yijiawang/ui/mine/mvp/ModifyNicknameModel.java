/*
 * Updates user info by sending the params map to the modifyUserInfo call on the service from
 * Api.getInstance(), and hands the generic JsonElement reply to the observer.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;


public class ModifyNicknameModel extends BaseModel {

    public void modifyUserInfo(Map<String, String> params, RxObserver<JsonElement> observer){
        Api.getInstance().mService.modifyUserInfo(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }
}
