/*
 * Posts the feedback fields in the params map to the service from Api.getInstance(), and hands the
 * generic JsonElement reply to the supplied observer.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;


public class FeedBackModel extends BaseModel {
    public void submitFeedback(Map<String, String> params, RxObserver<JsonElement> observer){
        Api.getInstance().mService.submitFeedback(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }
}
