/*
 * Holds three calls on the service from Api.getInstance() for changing the bound mobile number:
 * checking a number, modifying it, and requesting a verification code. Each call sends its params
 * map and returns a generic JsonElement.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;


public class ModifyBindMobileModel extends BaseModel {

    public void checkMobile(Map<String, String> params, RxObserver<JsonElement> observer){
        Api.getInstance().mService.checkMobile(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }

    public void modifyMobile(Map<String, String> params, RxObserver<JsonElement> observer){
        Api.getInstance().mService.modifyMobile(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }

    /**
     * getCode calls the service's getVerificationCode, so the two names differ.
     */
    public void getCode(Map<String, String> params, RxObserver<JsonElement> observer){
        Api.getInstance().mService.getVerificationCode(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }
}
