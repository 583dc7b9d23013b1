/*
 * Success callbacks the binding presenter calls, one per request; failures never reach these
 * methods.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.login.bean.BindMobileBean;
import com.yang.base.mvp.BaseView;

public interface BindMobileView extends BaseView {
    void BindMobileSuc(BindMobileBean bindMobileBean);

    void getCodeSuc(JsonElement jsonElement);
}
