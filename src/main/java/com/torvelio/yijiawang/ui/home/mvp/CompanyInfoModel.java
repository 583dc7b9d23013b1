/*
 * Requests company info by id, store_id and merchant_id through the shared Api service's
 * getDecorationInfo. It composes RxSchedulers.io_main() and subscribes the caller's observer,
 * which then receives the result or the error.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.CompanyInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class CompanyInfoModel extends BaseModel {

    public void getCompanyInfo(String id, String store_id, String merchant_id, RxObserver<CompanyInfoBean> observer) {
        Api.getInstance().mService.getDecorationInfo(id, store_id, merchant_id)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

}
