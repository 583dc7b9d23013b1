/*
 * Fetches the self purchase index page from the shared Api service using a caller-built parameter
 * map, subscribing the caller's observer after composing with RxSchedulers.io_main().
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SelfPurchaseModel extends BaseModel {
    public void getSelfPurchaseIndex(Map<String, String> params, RxObserver<SelfPurchaseBean> observer) {
        Api.getInstance().mService.getSelfPurchaseIndex(params)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
