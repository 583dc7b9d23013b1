/*
 * Callbacks the code-login presenter uses to report a successful login and a successfully sent
 * code.
 */
package com.torvelio.yijiawang.ui.login.fragment.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.yang.base.mvp.BaseView;

public interface LoginMobileView extends BaseView {
    void LoginMobileSuc(LoginBean loginBean);

    void getCodeSuc(JsonElement jsonElement);
}
