/*
 * Builds three user-profile requests on Api's shared service: reading user info by id, updating
 * fields from a map, and uploading an avatar file. Each one applies RxSchedulers.io_main() and
 * subscribes the observer passed in by PersonDataPresenter.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.ui.main.bean.UserInfoBean;
import com.torvelio.yijiawang.ui.mine.bean.AvatarBean;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonDataModel extends BaseModel {

    //获取用户信息
    public void getUserInfo(String user_id, RxObserver<UserInfoBean> rxObserver) {
        Api.getInstance().mService.getUserInfo(user_id)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

    //修改用户信息
    public void modifyUserInfo(Map<String, String> map, RxObserver<JsonElement> rxObserver) {
        Api.getInstance().mService.modifyUserInfo(map)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

    //修改用户头像
    public void modifyUserAvatar(File imgFile, RxObserver<AvatarBean> rxObserver) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM sets the multipart/form-data type; without it, OkHttp's builder defaults to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        // The user id comes from UserBiz here, not from a parameter, so the upload is tied to
        // whichever user UserBiz reports.
        builder.addFormDataPart("user_id", UserBiz.getUserId());
        // A null imgFile throws a NullPointerException at getName() before any request is sent.
        builder.addFormDataPart("avatar", imgFile.getName(), RequestBody.create(MultipartBody.FORM, imgFile));

        Api.getInstance().mService.modifyUserAvatar(builder.build())
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

}
