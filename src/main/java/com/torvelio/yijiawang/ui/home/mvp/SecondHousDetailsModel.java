/*
 * Handles the second-hand house details screen through the shared Api service. It fetches details
 * and adds or cancels a collection entry. Each method forwards the caller's map unchanged, applies
 * RxSchedulers.io_main(), and subscribes the observer it was given.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SecondHousDetailsModel extends BaseModel {
    /**
     * Details are typed as LongRentalHousDetailsBean.
     */
    public void getHouseLSHouseDetails(Map<String ,String > map,RxObserver<LongRentalHousDetailsBean> subscriber){
        Api.getInstance().mService.getHouseLSHouseDetails(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    }
    /**
     * Adding and cancelling a collection entry have the same shape, a map in and a raw JsonElement
     * out; only the service endpoint differs.
     */
    public void addCollection(Map<String ,String > map,RxObserver<JsonElement> subscriber){
        Api.getInstance().mService.addCollection(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    }
    public void cancelCollection(Map<String ,String > map,RxObserver<JsonElement> subscriber){
        Api.getInstance().mService.cancelCollection(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    }
}
