/*
 * Fetches seller info for one id from the shared Api service and subscribes the caller's observer
 * after composing with RxSchedulers.io_main().
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SelfPuchaseSellerInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class SelfPuchaseSellerInfoModel extends BaseModel {
    /**
     * The id is forwarded unchecked; a null or empty id is left to the service.
     */
    public void getSelfPurchaseSellerInfo(String id, RxObserver<SelfPuchaseSellerInfoBean> observer) {
        Api.getInstance().mService.getSelfPurchaseSellerInfo(id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
