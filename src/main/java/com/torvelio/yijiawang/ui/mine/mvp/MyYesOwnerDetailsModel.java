package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

/**
 * Unlike the other models, this one takes a single id instead of a parameter map.
 */
public class MyYesOwnerDetailsModel extends BaseModel {

    // 主卧色
    public void getMyYesOwnerDetails(String id, RxObserver<MyYesOwnerDetailsBean> rxObserver) {
        // id is passed unchanged to the service.
        Api.getInstance().mService.getMyYesOwnerDetails(id)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }


}
