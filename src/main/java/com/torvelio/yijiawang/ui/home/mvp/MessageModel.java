/*
 * Requests the message index for a single user_id string through the shared Api service, applies
 * RxSchedulers.io_main() and subscribes the caller's RxObserver.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.MessageBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

public class MessageModel extends BaseModel {
    public void getMessageIndex(String user_id, RxObserver<MessageBean> rxObserver){
        Api.getInstance().mService
        .getMessageIndex(user_id)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

}
