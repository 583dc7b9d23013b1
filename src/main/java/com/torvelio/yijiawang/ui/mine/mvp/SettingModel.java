/*
 * Requests version information through the shared Api service with no parameters, applies
 * RxSchedulers.io_main() and delivers a VersionBean or error to the observer.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.VersionBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class SettingModel extends BaseModel {

    public void checkVersion(RxObserver<VersionBean> rxObserver) {
        Api.getInstance().mService.checkVersion()
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
