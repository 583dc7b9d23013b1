/*
 * Fetches one page of welfare data through the shared Api service, applies the
 * RxSchedulers.io_mains() transformer, and hands every event to the caller's RxObserverTest.
 */
package com.torvelio.yijiawang.ui.effect.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.effect.bean.WelfareBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxSchedulers;

public class TestModel extends BaseModel {

    public void getWelfare(String page, String pagesize, RxObserverTest<WelfareBean> observer) {
        Api.getInstance().mService.getWelfare(page, pagesize)
                .compose(RxSchedulers.io_mains())
                .subscribe(observer);
    }

}
