/*
 * Issues the two network requests behind the self-purchase search results, one for goods and one
 * for sellers. Each passes the caller's parameter map to the shared Api service, applies
 * RxSchedulers.io_main() and subscribes the given observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchDataBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchSellerDataBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SelfPurchaseSearchDataModel extends BaseModel {


    /**
     * Nothing is returned; the result reaches the caller only through the observer's callbacks.
     */
    public void getSelfPurchaseSearchGoods(Map<String, String> maps, RxObserver<SelfPurchaseSearchDataBean> observer) {
        Api.getInstance().mService.getSelfPurchaseSearchGoods(maps)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    public void getSelfPurchaseSearchSeller(Map<String, String> maps, RxObserver<SelfPurchaseSearchSellerDataBean> observer) {
        Api.getInstance().mService.getSelfPurchaseSearchSeller(maps)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }



}
