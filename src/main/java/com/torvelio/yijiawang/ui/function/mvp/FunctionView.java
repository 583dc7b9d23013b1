/*
 * Contract through which a FunctionBean result reaches the screen via FunctionSuc.
 */
package com.torvelio.yijiawang.ui.function.mvp;

import com.torvelio.yijiawang.ui.function.bean.FunctionBean;
import com.yang.base.mvp.BaseView;

public interface FunctionView extends BaseView {
    void FunctionSuc(FunctionBean bean);
}
