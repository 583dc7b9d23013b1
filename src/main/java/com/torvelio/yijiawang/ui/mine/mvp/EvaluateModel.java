/*
 * Submits an evaluation to the service from Api.getInstance(). The request is an OkHttp
 * MultipartBody that the caller has already built, and the generic JsonElement reply is passed to
 * the observer.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import okhttp3.MultipartBody;


public class EvaluateModel extends BaseModel {
    public void evaluate(MultipartBody params, RxObserver<JsonElement> observer){
        Api.getInstance().mService.evaluate(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }
}
