/*
 * Loads refined-decoration data by calling the Api service's getDecorationIndex with the caller's
 * map. The response is typed as LookingForDecorationBean and reaches the supplied observer after
 * RxSchedulers.io_main().
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.LookingForDecorationBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class RefinedDecorationModel extends BaseModel {
    public void getRefinedDecoration(Map<String ,String > map,RxObserver<LookingForDecorationBean> subscriber){
        Api.getInstance().mService.getDecorationIndex(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    }
}
