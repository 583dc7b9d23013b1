/*
 * Issues the three requests behind the house list screen through the shared Api service: the
 * filtered house list, the areas for a city_id, and getHouseScreen, which takes no arguments. Each
 * applies RxSchedulers.io_main() and subscribes the caller's RxObserver.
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

public class NewHousModel extends BaseModel {
    /**
     * The list result is typed as LongRentalHousBean, not a bean named for new houses.
     */
    public void getHouse_list(Map<String, String> params, RxObserver<LongRentalHousBean> rxObserver){
        Api.getInstance().mService
        .getHouse_list(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

public void getHouseArea(String city_id, RxObserver<HouseAreaBean> rxObserver){
        Api.getInstance().mService
        .getHouseArea(city_id)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

public void getHouseScreen(RxObserver<HouseScreenBean> rxObserver){
        Api.getInstance().mService
        .getHouseScreen()
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

}
