package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

/**
 * Fetches the list with a parameter map; the details model takes a id instead.
 */
public class MyYesOwnerModel extends BaseModel {

    // 主卧色
    public void getMyYesOwner(Map<String, String> map, RxObserver<MyYesOwnerBean> rxObserver) {
        Api.getInstance().mService.getMyYesOwner(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }


}
