/*
 * Fetches the list through getAppointList, the same service method and MyAppointmentBean type that
 * MyAppointmentModel uses, so what comes back depends on the entries the caller puts in the map.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class MyQuantityRoomModel extends BaseModel {

    //量房
    public void getMyQuantityRoomList(Map<String, String> map, RxObserver<MyAppointmentBean> rxObserver) {
        Api.getInstance().mService.getAppointList(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }


}
