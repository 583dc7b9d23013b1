/*
 * Fetches all the purchase types from the shared Api service, with no parameters, and subscribes
 * the caller's observer after composing with RxSchedulers.io_main().
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseALLTypeBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class SelfPurchaseALLTypeModel extends BaseModel {
    public void getSelfPurchaseType(RxObserver<SelfPurchaseALLTypeBean> observer) {
        Api.getInstance().mService.getSelfPurchaseType()
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
