/*
 * Issues the house details request and the add and cancel collection requests through the shared
 * Api service. Each takes a params map unchanged, applies RxSchedulers.io_main() and subscribes
 * the caller's RxObserver. Details come back as NewsHousDetailsBean, and the two collection calls
 * come back as raw JsonElement.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.NewsHousDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class NewsHousDetailsModel extends BaseModel {
    public void getHouseNewHouseDetails(Map<String, String> params, RxObserver<NewsHousDetailsBean> rxObserver){
        Api.getInstance().mService
        .getHouseNewHouseDetails(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

/**
 * Adding and cancelling are separate service calls, and the model keeps no state, so the caller
 * picks which one applies.
 */
public void addCollection(Map<String, String> params, RxObserver<JsonElement> rxObserver){
        Api.getInstance().mService
        .addCollection(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

public void cancelCollection(Map<String, String> params, RxObserver<JsonElement> rxObserver){
        Api.getInstance().mService
        .cancelCollection(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

}
