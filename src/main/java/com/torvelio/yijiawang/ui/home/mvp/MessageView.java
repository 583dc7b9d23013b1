/*
 * Receives the MessageBean from MessagePresenter when the message index request succeeds.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.MessageBean;
import com.yang.base.mvp.BaseView;

public interface MessageView extends BaseView {
    void MessageSuc(MessageBean messageBean);
}
