/*
 * Requests a decoration quotation through the Api service's getOrdered with the given map. It
 * composes RxSchedulers.io_main() and subscribes the caller's observer, which receives a
 * DecorationQuotationBudgetBean or an error.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.DecorationQuotationBudgetBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class DecorationQuotationBudgetModel extends BaseModel {

    public void getOrdered(Map<String, String> map, RxObserver<DecorationQuotationBudgetBean> observer) {
        Api.getInstance().mService.getOrdered(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

}
