/*
 * Loads the loan-calculator rate data for a HouseLoanCalculatorView through its own
 * HouseLoanCalculatorModel. The request is wrapped in a dialog that is shown at subscription and
 * dismissed on success or error.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class HouseLoanCalculatorPresenter extends BasePresenter<HouseLoanCalculatorView, HouseLoanCalculatorModel> {

    public HouseLoanCalculatorPresenter(HouseLoanCalculatorView view) {
        super.setVM(view, new HouseLoanCalculatorModel());
    }

    public void getLoanCalculaorRate(){
        // If vmNotNull() is false, the call is skipped with no dialog and no callback.
        if (vmNotNull()){
            mModel.getLoanCalculaorRate(new RxObserver<HouseLoanCalculatorBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(HouseLoanCalculatorBean bean) {
                    dismissDialog();
                    mView.HouseLoanCalculatorSuc(bean);
                }
                @Override
                public void onError(String msg) {
                    // On failure, only the message string goes to showErrorMsg;
                    // HouseLoanCalculatorSuc is not called.
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

}
