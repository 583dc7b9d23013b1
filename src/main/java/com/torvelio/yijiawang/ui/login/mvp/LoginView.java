/*
 * Single success callback for the authorization check; errors are shown by the presenter instead.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.torvelio.yijiawang.ui.login.bean.CheckAuthorizationBean;
import com.yang.base.mvp.BaseView;

public interface LoginView extends BaseView {
    void checkAuthorizationSuc(CheckAuthorizationBean checkAuthorizationBean);
}
