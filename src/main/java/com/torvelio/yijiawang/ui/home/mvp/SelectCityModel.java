/*
 * Fetches the open cities from the shared Api service and subscribes the caller's observer after
 * composing with RxSchedulers.io_main().
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.SelectCityBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class SelectCityModel extends BaseModel {
    /**
     * Requests the list of opened cities.
     */
    public void getOpenCitys(RxObserver<SelectCityBean> observer) {
        Api.getInstance().mService.getOpenCitys()
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
