/*
 * Requests the loan-calculator rate data, which takes no parameters, from the shared Api service
 * and subscribes the caller's observer after the io_main transformer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class HouseLoanCalculatorModel extends BaseModel {


    public void getLoanCalculaorRate(RxObserver<HouseLoanCalculatorBean> observer) {
        Api.getInstance().mService.getLoanCalculaorRate().compose(RxSchedulers.<HouseLoanCalculatorBean>io_main()).subscribe(observer);
    }
}
