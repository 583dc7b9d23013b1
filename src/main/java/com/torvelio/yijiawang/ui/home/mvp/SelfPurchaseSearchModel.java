/*
 * Sends the search-info request and the request that clears search history through the shared Api
 * service. Each takes the caller's parameter map, applies RxSchedulers.io_main() and subscribes
 * the given observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SelfPurchaseSearchModel extends BaseModel {


    public void getSearchInfo(Map<String, String> maps, RxObserver<SearchBean> observer) {
        Api.getInstance().mService.getSearchInfo(maps)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * The clear response is passed on as a raw JsonElement rather than as a bean.
     */
    public void cleanSearchHistory(Map<String, String> maps, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.cleanSearchHistory(maps)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }


}
