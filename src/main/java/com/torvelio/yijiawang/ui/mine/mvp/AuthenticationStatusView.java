/*
 * Declares the single callback that delivers an AuthenticationStatusBean to the authentication
 * status screen.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.AuthenticationStatusBean;
import com.yang.base.mvp.BaseView;


public interface AuthenticationStatusView extends BaseView {
    void AuthenticationStatusSuc(AuthenticationStatusBean bean);
}
