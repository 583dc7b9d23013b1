/*
 * Pairs an EvaluateSuccessView with a new, empty model and defines no request methods.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.yang.base.mvp.BasePresenter;


public class EvaluateSuccessPresenter extends BasePresenter<EvaluateSuccessView, EvaluateSuccessModel> {
    public EvaluateSuccessPresenter(EvaluateSuccessView mView) {
        super.setVM(mView, new EvaluateSuccessModel());
    }
}
