/*
 * Wraps three search endpoints of the shared Api service: search info, search results, and
 * clearing the search history. Each method forwards the caller's map unchanged, applies
 * RxSchedulers.io_main(), and subscribes the observer it was given. No state is kept between
 * calls.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SearchModel extends BaseModel {
    public  void getSearchInfo(Map<String,String> map,RxObserver<SearchBean> subscriber){
        Api.getInstance().mService.getSearchInfo(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    };
    public  void getSearchResult(Map<String,String> map,RxObserver<SearchResultBean> subscriber){
        Api.getInstance().mService.getSearchResult(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    };
    /**
     * Clearing the history yields a raw JsonElement rather than a bean type, so callers get the
     * response tree unmapped.
     */
    public  void cleanSearchHistory(Map<String,String> map,RxObserver<JsonElement> subscriber){
        Api.getInstance().mService.cleanSearchHistory(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    };
}
