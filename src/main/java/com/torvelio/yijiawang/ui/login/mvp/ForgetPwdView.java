/*
 * Success callbacks for the password-reset and code requests, both given the raw JsonElement
 * response.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BaseView;

public interface ForgetPwdView extends BaseView {
    void ForgetPwdSuc(JsonElement jsonElement);

    void getCodeSuc(JsonElement jsonElement);
}
