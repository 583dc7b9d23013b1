/*
 * Requests user info for a user_id from the shared Api service, composes RxSchedulers.io_main()
 * and subscribes the caller's observer to the result.
 */
package com.torvelio.yijiawang.ui.main.fragment.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.main.bean.UserInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class MineModel extends BaseModel{

    public void getUserInfo(String user_id, RxObserver<UserInfoBean> observer) {
        Api.getInstance().mService.getUserInfo(user_id).compose(RxSchedulers.io_main()).subscribe(observer);
    }
}
