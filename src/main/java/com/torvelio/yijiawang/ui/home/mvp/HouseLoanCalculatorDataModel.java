/*
 * Sends the loan-calculator sum request with caller-built parameters through the shared Api
 * service, applying the io_main transformer before subscribing the caller's observer.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorDataBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class HouseLoanCalculatorDataModel extends BaseModel {


    /**
     * Returns nothing; the result arrives only through the observer.
     */
    public void getLoanCalculaorSum(Map<String, String> params, RxObserver<HouseLoanCalculatorDataBean> observer) {
        Api.getInstance().mService.getLoanCalculaorSum(params).compose(RxSchedulers.<HouseLoanCalculatorDataBean>io_main()).subscribe(observer);
    }
}
