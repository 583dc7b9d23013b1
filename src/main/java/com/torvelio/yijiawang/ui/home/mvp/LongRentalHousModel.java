/*
 * Issues three requests on the shared Api service: the house list from a parameter map, the areas
 * of one city, and the getHouseScreen data, which takes no input. Each applies the io_main
 * transformer and subscribes the caller's observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.HouseAreaBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class LongRentalHousModel extends BaseModel {


    public void getHouse_list(Map<String, String> params, RxObserver<LongRentalHousBean> observer) {
        Api.getInstance().mService.getHouse_list(params).compose(RxSchedulers.<LongRentalHousBean>io_main()).subscribe(observer);
    }

    /**
     * Takes the city id as a plain string rather than a map and passes it straight to the service.
     */
    public void getHouseArea(String city_id,RxObserver<HouseAreaBean> observer) {
        Api.getInstance().mService.getHouseArea(city_id).compose(RxSchedulers.<HouseAreaBean>io_main()).subscribe(observer);
    }

    public void getHouseScreen(RxObserver<HouseScreenBean> observer) {
        Api.getInstance().mService.getHouseScreen().compose(RxSchedulers.<HouseScreenBean>io_main()).subscribe(observer);
    }
}
