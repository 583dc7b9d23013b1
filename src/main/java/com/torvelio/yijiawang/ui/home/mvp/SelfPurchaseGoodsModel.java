/*
 * Fetches goods details for one id from the shared Api service and subscribes the caller's
 * observer after composing with RxSchedulers.io_main().
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseGoodsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class SelfPurchaseGoodsModel extends BaseModel {
    public void getSelfPurchaseGoodsDetails(String id, RxObserver<SelfPurchaseGoodsBean> observer) {
        Api.getInstance().mService.getSelfPurchaseGoodsDetails(id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
