/*
 * Callbacks that PersonDataPresenter calls on success, one per request: the loaded UserInfoBean,
 * the raw JsonElement from an info update, and the AvatarBean from an avatar upload.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.main.bean.UserInfoBean;
import com.torvelio.yijiawang.ui.mine.bean.AvatarBean;
import com.yang.base.mvp.BaseView;

public interface PersonDataView extends BaseView {

    //获取用户信息
    void getUserInfoSuc(UserInfoBean bean);

    //修改用户信息
    void ModifyUserInfoSuc(JsonElement bean);

    //修改用户头像
    void ModifyUserAvatarSuc(AvatarBean bean);
}
