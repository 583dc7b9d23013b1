/*
 * Sends the authorization check. The caller's map goes to the shared Api service, the RxSchedulers
 * io_main transformer is applied, and the observer receives either the CheckAuthorizationBean or
 * the error.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.login.bean.CheckAuthorizationBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class LoginModel extends BaseModel {

    /**
     * 授权检测
     * @param map
     * @param observer
     */
    public void checkAuthorization(Map<String, String> map,RxObserver<CheckAuthorizationBean> observer) {

        Api.getInstance().mService.checkAuthorization(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
