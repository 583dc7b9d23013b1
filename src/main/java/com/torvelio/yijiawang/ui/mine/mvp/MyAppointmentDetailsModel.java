/*
 * Requests appointment details with the caller's parameter map from Api's shared service, applies
 * the RxSchedulers.io_main() transformer, and subscribes the presenter's RxObserver, which then
 * gets a MyAppointmentDetailsBean or an error string.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class MyAppointmentDetailsModel extends BaseModel {

    // 约满分详情
    public void getMyAppointmentDetails(Map<String, String> map, RxObserver<MyAppointmentDetailsBean> rxObserver) {
        Api.getInstance().mService.getAppointDetails(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

}
