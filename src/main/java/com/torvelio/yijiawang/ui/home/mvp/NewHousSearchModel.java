/*
 * Wraps three search requests on the shared Api service: search info, the house search itself and
 * clearing search history. Each passes its params map through unchanged, applies
 * RxSchedulers.io_main() and subscribes the caller's RxObserver, returning before the response
 * arrives.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousSearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class NewHousSearchModel extends BaseModel {
    public void getSearchInfo(Map<String, String> params, RxObserver<SearchBean> rxObserver){
        Api.getInstance().mService
        .getSearchInfo(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

public void getHouseSearch(Map<String, String> params, RxObserver<LongRentalHousSearchBean> rxObserver){
        Api.getInstance().mService
        .getHouseSearch(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

/**
 * Clearing history yields an untyped JsonElement instead of a bean.
 */
public void cleanSearchHistory(Map<String, String> params, RxObserver<JsonElement> rxObserver){
        Api.getInstance().mService
        .cleanSearchHistory(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

}
