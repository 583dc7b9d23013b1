/*
 * Fetches the appointment list by passing the caller's map to the service's getAppointList,
 * applying RxSchedulers.io_main(), and subscribing the given RxObserver for a MyAppointmentBean.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class MyAppointmentModel extends BaseModel {

    //约满分
    public void getMyAppointmentList(Map<String, String> map, RxObserver<MyAppointmentBean> rxObserver) {
        Api.getInstance().mService.getAppointList(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }


}
