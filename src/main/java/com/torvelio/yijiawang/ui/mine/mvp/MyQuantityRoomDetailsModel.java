/*
 * Requests details by passing the caller's map to getQuantityRoomDetails and applies the
 * RxSchedulers.io_main() transformer. It then subscribes the given RxObserver, which receives a
 * MyQuantityRoomDetailsBean or an error string.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.MyQuantityRoomDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class MyQuantityRoomDetailsModel extends BaseModel {

    // 量房详情
    public void getMyQuantityRoomDetails(Map<String, String> map, RxObserver<MyQuantityRoomDetailsBean> rxObserver) {
        Api.getInstance().mService.getQuantityRoomDetails(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

}
