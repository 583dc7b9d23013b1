/*
 * Loads real-name information for one user by passing the user_id string straight to the service
 * from Api.getInstance(). The AuthenticationBean reply reaches the supplied observer.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.mine.bean.AuthenticationBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;


public class AuthenticationModel extends BaseModel {
    public void getRealNameInfo(String user_id, RxObserver<AuthenticationBean>observer){
        Api.getInstance().mService.getRealNameInfo(user_id).compose(RxSchedulers.<AuthenticationBean>io_main()).subscribe(observer);
    }
}
