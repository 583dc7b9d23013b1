/*
 * Wraps three message list requests on the shared Api service: fetching the list, deleting one
 * entry and deleting all. Each passes its params map through, applies RxSchedulers.io_main() and
 * subscribes the caller's RxObserver, so results arrive after the method has returned.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.home.bean.MessageListBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.util.Map;

public class MessageListModel extends BaseModel {
    public void getMessageList(Map<String, String> params, RxObserver<MessageListBean> rxObserver){
        Api.getInstance().mService
        .getMessageList(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

/**
 * The delete calls hand the response body on as an untyped JsonElement instead of a bean.
 */
public void getMessageDeleteOne(Map<String, String> params, RxObserver<JsonElement> rxObserver){
        Api.getInstance().mService
        .getMessageDeleteOne(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

public void getMessageDeleteAll(Map<String, String> params, RxObserver<JsonElement> rxObserver){
        Api.getInstance().mService
        .getMessageDeleteAll(params)
        .compose(RxSchedulers.io_main())
        .subscribe(rxObserver);
        }

}
