/*
 * Sends the real-name multipart body through the shared Api service, applies
 * RxSchedulers.io_main() and subscribes the caller's observer, so results arrive only through that
 * observer.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import okhttp3.MultipartBody;

public class RealNameAuthenticationModel extends BaseModel {

    public void realName(MultipartBody multipartBody, RxObserver<JsonElement> rxObserver) {
        Api.getInstance().mService.realName(multipartBody)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
