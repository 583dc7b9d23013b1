/*
 * Wraps three search calls on the shared Api service, each taking a parameter map: search info,
 * house search results and clearing the search history. Each applies the io_main transformer and
 * subscribes the caller's observer.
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

public class LongRentalHousSearchModel extends BaseModel {


    public void getSearchInfo(Map<String, String> params, RxObserver<SearchBean> observer) {
        Api.getInstance().mService.getSearchInfo(params).compose(RxSchedulers.<SearchBean>io_main()).subscribe(observer);
    }

    public void getHouseSearch(Map<String, String> params, RxObserver<LongRentalHousSearchBean> observer) {
        Api.getInstance().mService.getHouseSearch(params).compose(RxSchedulers.<LongRentalHousSearchBean>io_main()).subscribe(observer);
    }

    /**
     * The history-clearing call yields a raw JsonElement rather than a typed bean.
     */
    public void cleanSearchHistory(Map<String, String> params, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.cleanSearchHistory(params).compose(RxSchedulers.<JsonElement>io_main()).subscribe(observer);
    }
}
