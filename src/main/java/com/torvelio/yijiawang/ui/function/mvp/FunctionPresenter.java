/*
 * Binds a FunctionView to a new FunctionModel through setVM and adds no methods.
 */
package com.torvelio.yijiawang.ui.function.mvp;

import com.yang.base.mvp.BasePresenter;

public class FunctionPresenter extends BasePresenter<FunctionView, FunctionModel> {
    public FunctionPresenter(FunctionView view) {
        super.setVM(view, new FunctionModel());
    }
}
