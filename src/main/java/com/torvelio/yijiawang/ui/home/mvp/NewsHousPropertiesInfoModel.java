/*
 * Fetches house-seller info for the presenter by passing the caller's map unchanged to the shared
 * Api service's getHouseSellerInfo, applying RxSchedulers.io_main(), then subscribing the supplied
 * observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.NewsHousPropertiesInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class NewsHousPropertiesInfoModel extends BaseModel {
    public void getHouseSellerInfo(Map<String ,String> map,RxObserver<NewsHousPropertiesInfoBean> subscriber){
        Api.getInstance().mService.getHouseSellerInfo(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    }
}
