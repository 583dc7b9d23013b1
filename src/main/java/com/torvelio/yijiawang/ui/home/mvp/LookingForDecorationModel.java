/*
 * Issues the decoration index request through the shared Api service, applies the
 * RxSchedulers.io_main() transformer and delivers the result to the caller's RxObserver.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.LookingForDecorationBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class LookingForDecorationModel extends BaseModel {
    /**
     * The params map goes to the service unchanged, and the method returns before any response
     * arrives.
     */
    public void getDecorationIndex(Map<String, String> params, RxObserver<LookingForDecorationBean> rxObserver){
        Api.getInstance().mService
        .getDecorationIndex(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

}
