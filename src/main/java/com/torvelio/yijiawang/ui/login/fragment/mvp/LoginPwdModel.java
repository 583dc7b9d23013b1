/*
 * Sends the password-login map to the login call on the shared Api service. It applies
 * RxSchedulers.io_main() before subscribing the caller's observer, which then receives the
 * LoginBean or the error.
 */
package com.torvelio.yijiawang.ui.login.fragment.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class LoginPwdModel extends BaseModel {
    /**
     * 登录
     */
    public void login(Map<String, String> map, RxObserver<LoginBean> observer) {
        Api.getInstance().mService.login(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}
