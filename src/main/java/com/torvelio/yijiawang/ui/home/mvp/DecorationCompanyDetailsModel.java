/*
 * Wraps four Api service calls for a decoration company screen: details, booking submission, and
 * adding or cancelling a collection. Each takes a string map, composes RxSchedulers.io_main() and
 * subscribes the caller's observer. Only the details call returns a typed result; the other three
 * return raw JsonElement replies.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.DecorationCompanyDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class DecorationCompanyDetailsModel extends BaseModel {

    public void getDecorationCompanyDetails(Map<String, String> map, RxObserver<DecorationCompanyDetailsBean> observer) {
        Api.getInstance().mService.getDecorationDetails(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    public void submitBooking(Map<String, String> map, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.submitBooking(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * Adding and cancelling use separate service calls. Nothing here tracks whether the item is
     * already collected, so the caller decides which one to send.
     */
    public void addCollection(Map<String, String> map, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.addCollection(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    public void cancelCollection(Map<String, String> map, RxObserver<JsonElement> observer) {
        Api.getInstance().mService.cancelCollection(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

}
