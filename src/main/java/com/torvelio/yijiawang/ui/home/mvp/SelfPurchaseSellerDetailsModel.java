/*
 * Requests seller details by passing the caller's parameter map to the shared Api service,
 * applying RxSchedulers.io_main() and subscribing the given observer, which receives the result.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSellerDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SelfPurchaseSellerDetailsModel extends BaseModel {


    public void getSelfPurchaseSellerDetails(Map<String, String> maps, RxObserver<SelfPurchaseSellerDetailsBean> observer) {
        Api.getInstance().mService.getSelfPurchaseSellerDetails(maps)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

}
