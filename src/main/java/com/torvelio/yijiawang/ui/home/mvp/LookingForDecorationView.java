/*
 * Receives the decoration index bean from LookingForDecorationPresenter once its request succeeds.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.LookingForDecorationBean;
import com.yang.base.mvp.BaseView;

public interface LookingForDecorationView extends BaseView {
    void LookingForDecorationSuc(LookingForDecorationBean lookingForDecorationBean);
}
