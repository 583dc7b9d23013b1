/*
 * Receives the decoration bean after a successful getRefinedDecoration request.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.LookingForDecorationBean;
import com.yang.base.mvp.BaseView;

public interface RefinedDecorationView extends BaseView {
    void RefinedDecorationSuc(LookingForDecorationBean bean);
}
