/*
 * Callback that receives the unparsed JsonElement returned after a successful user-info update.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BaseView;

public interface ModifyNicknameView extends BaseView {

    //修改用户信息
    void ModifyUserInfoSuc(JsonElement bean);

}
