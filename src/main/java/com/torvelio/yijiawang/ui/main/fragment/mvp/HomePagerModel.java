/*
 * Fetches home page data: getHomePager passes the parameter map to the shared Api service, applies
 * the RxSchedulers.io_main() transformer and subscribes the caller's observer, which receives the
 * result.
 */
package com.torvelio.yijiawang.ui.main.fragment.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.main.fragment.bean.HomePagerBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class HomePagerModel extends BaseModel{

    public void getHomePager(Map<String, String> param, RxObserver<HomePagerBean> observer) {
        Api.getInstance().mService.getHomePager(param).compose(RxSchedulers.io_main()).subscribe(observer);
    }
}
