/*
 * Wraps three calls on the shared Api service: a house list filtered by a parameter map, the areas
 * of one city, and the screening options. Each method only builds the request, composes it with
 * RxSchedulers.io_main() and subscribes the caller's observer, so results and errors reach that
 * observer and never this class.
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

public class SecondHousModel extends BaseModel {
    /**
     * The params map is passed through unchanged, so the caller decides which filter keys it
     * holds.
     */
    public void getHouse_list(Map<String, String> params, RxObserver<LongRentalHousBean> observer) {
        Api.getInstance().mService.getHouse_list(params)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * The city id string is forwarded as given, with no check for null or empty.
     */
    public void getHouseArea(String city_id, RxObserver<HouseAreaBean> observer) {
        Api.getInstance().mService.getHouseArea(city_id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    public void getHouseScreen(RxObserver<HouseScreenBean> observer) {
        Api.getInstance().mService.getHouseScreen()
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
