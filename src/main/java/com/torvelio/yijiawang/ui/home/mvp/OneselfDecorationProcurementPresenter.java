/*
 * Pairs OneselfDecorationProcurementView with a new OneselfDecorationProcurementModel through
 * setVM and defines no request methods of its own.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.yang.base.mvp.BasePresenter;

public class OneselfDecorationProcurementPresenter extends BasePresenter<OneselfDecorationProcurementView,OneselfDecorationProcurementModel> {

    public OneselfDecorationProcurementPresenter(OneselfDecorationProcurementView mView) {
        super.setVM(mView, new OneselfDecorationProcurementModel());
    }
}
