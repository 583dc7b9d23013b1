/*
 * Receives the generic JsonElement once the password change succeeds.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BaseView;


public interface ModifyLoginPwdView extends BaseView {

    void ModifyLoginPwdSuc(JsonElement bean);
}
