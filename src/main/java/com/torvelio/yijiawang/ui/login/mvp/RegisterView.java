/*
 * Success callbacks the registration presenter calls, one per request; failed requests never reach
 * these methods.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.login.bean.RegisterBean;
import com.yang.base.mvp.BaseView;

public interface RegisterView extends BaseView {
    void RegisterSuc(RegisterBean registerBean);

    void getCodeSuc(JsonElement jsonElement);
}
