/*
 * Wraps three search calls on the shared Api service: search info, a house search and clearing the
 * search history, each driven by a parameter map. Every method composes the request with
 * RxSchedulers.io_main() and subscribes the caller's observer, so the results are delivered only
 * to that observer.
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

public class SecondHousSearchModel extends BaseModel {
    public void getSearchInfo(Map<String, String> params, RxObserver<SearchBean> observer) {
        Api.getInstance().mService.getSearchInfo(params)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * The house search returns a LongRentalHousSearchBean, the same bean family the long rental
     * search uses.
     */
    public void getHouseSearch(Map<String, String> params, RxObserver<LongRentalHousSearchBean> observer) {
        Api.getInstance().mService.getHouseSearch(params)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * The clear-history response is read as a plain JsonElement rather than a typed bean.
     */
    public void cleanSearchHistory(Map<String, String> params, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.cleanSearchHistory(params)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
