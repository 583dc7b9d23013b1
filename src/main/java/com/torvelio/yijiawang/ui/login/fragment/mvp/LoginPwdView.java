/*
 * Callback the password-login presenter uses to hand the view its LoginBean result.
 */
package com.torvelio.yijiawang.ui.login.fragment.mvp;

import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.yang.base.mvp.BaseView;

public interface LoginPwdView extends BaseView {
    void LoginPwdSuc(LoginBean loginBean);
}
