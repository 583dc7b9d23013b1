package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

/**
 * Unlike the other models, this one takes a single plan_id instead of a parameter map.
 */
public class MyYesOwnerDetailsModel extends BaseModel {

    // 主卧色
    public void getMyYesOwnerDetails(String plan_id, RxObserver<MyYesOwnerDetailsBean> rxObserver) {
        // plan_id is passed unchanged to the service.
        Api.getInstance().mService.getMyYesOwnerDetails(plan_id)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }


}
