/*
 * Fetches decoration case lists in two ways, getCaseList and getCityCaseList. Each passes the
 * query map to the matching Api service call, composes RxSchedulers.io_main() and subscribes the
 * caller's observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.DecorationCaseBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class DecorationCaseModel extends BaseModel {

    public void getCaseList(Map<String, String> map, RxObserver<DecorationCaseBean> observer) {
        Api.getInstance().mService.getCaseList(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * Emits the same DecorationCaseBean type as getCaseList, so one handler can serve either list.
     */
    public void getCityCaseList(Map<String, String> map, RxObserver<DecorationCaseBean> observer) {
        Api.getInstance().mService.getCityCaseList(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

}
