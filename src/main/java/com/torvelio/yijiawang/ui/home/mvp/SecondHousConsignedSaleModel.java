/*
 * Fetches data for the consigned-sale screen from the shared Api service. Two calls take no
 * arguments: the house filter options and the web content. One call forwards a caller's map. Each
 * call applies RxSchedulers.io_main() and then subscribes the given observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleWebBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class SecondHousConsignedSaleModel extends BaseModel {
    /**
     * Takes no parameter map, so the filter options are requested with no caller input.
     */
    public void getHouseScreen(RxObserver<HouseScreenBean> subscriber){
        Api.getInstance().mService.getHouseScreen()
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    }
    public void getHouseConsignedSale(Map<String,String> map,RxObserver<SecondHousConsignedSaleBean> subscriber){
        Api.getInstance().mService.getHouseConsignedSale(map)
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    }
    /**
     * Also takes no parameters; the response is typed as SecondHousConsignedSaleWebBean.
     */
    public void getHouseConsignedSaleWeb(RxObserver<SecondHousConsignedSaleWebBean> subscriber){
        Api.getInstance().mService.getHouseConsignedSaleWeb()
                .compose(RxSchedulers.io_main())
                .subscribe(subscriber);
    }

}
