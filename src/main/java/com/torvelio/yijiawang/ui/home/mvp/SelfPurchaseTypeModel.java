/*
 * Issues the two requests for the self-purchase type views. One fetches a list using the caller's
 * parameter map and the other fetches all types. Both go through the shared Api service, with
 * RxSchedulers.io_main() applied before the observer subscribes.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseALLTypeBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseTypeBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SelfPurchaseTypeModel extends BaseModel {


    public void getSelfPurchaseList(Map<String, String> maps, RxObserver<SelfPurchaseTypeBean> observer) {
        Api.getInstance().mService.getSelfPurchaseList(maps)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * Takes no parameter map, unlike the list request.
     */
    public void getSelfPurchaseType(RxObserver<SelfPurchaseALLTypeBean> observer) {
        Api.getInstance().mService.getSelfPurchaseType()
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }


}
