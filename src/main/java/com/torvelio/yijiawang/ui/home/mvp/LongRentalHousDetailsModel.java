/*
 * Groups three calls on the shared Api service, each taking a parameter map: loading house
 * details, adding a collection entry and cancelling one. Every call applies the io_main
 * transformer and subscribes the caller's observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class LongRentalHousDetailsModel extends BaseModel {


    public void getHouseLSHouseDetails(Map<String, String> params, RxObserver<LongRentalHousDetailsBean> observer) {
        Api.getInstance().mService.getHouseLSHouseDetails(params).compose(RxSchedulers.<LongRentalHousDetailsBean>io_main()).subscribe(observer);
    }
    /**
     * The add and cancel calls return raw JsonElement responses, so any parsing is left to whoever
     * handles the observer.
     */
    public void addCollection(Map<String, String> params, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.addCollection(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }
    public void cancelCollection(Map<String, String> params, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.cancelCollection(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }
}
