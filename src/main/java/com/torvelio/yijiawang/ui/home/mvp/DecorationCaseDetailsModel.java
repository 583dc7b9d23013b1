/*
 * Wraps two calls on the shared Api service: loading one case's details by case_id, and submitting
 * a booking from a string map. Each call composes RxSchedulers.io_main() and subscribes the
 * caller's observer, so results arrive only through that observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.DecorationCaseDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class DecorationCaseDetailsModel extends BaseModel {

    public void getCaseDetails(String case_id, RxObserver<DecorationCaseDetailsBean> observer) {
        Api.getInstance().mService.getCaseDetails(case_id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    public void submitBooking(Map<String, String> map, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.submitBooking(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

}
