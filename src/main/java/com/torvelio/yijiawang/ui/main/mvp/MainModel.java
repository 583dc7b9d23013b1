/*
 * Asks the shared Api service for version data with no parameters, composes RxSchedulers.io_main()
 * and subscribes the given observer.
 */
package com.torvelio.yijiawang.ui.main.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.VersionBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class MainModel extends BaseModel{

    public void checkVersion(RxObserver<VersionBean> observer) {
        Api.getInstance().mService.checkVersion().compose(RxSchedulers.io_main()).subscribe(observer);
    }
}
