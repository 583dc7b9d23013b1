/*
 * Callback through which AuthenticationPresenter delivers the real-name AuthenticationBean after a
 * successful lookup.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.AuthenticationBean;
import com.yang.base.mvp.BaseView;


public interface AuthenticationView extends BaseView {
    void AuthenticationSuc(AuthenticationBean bean);
}
