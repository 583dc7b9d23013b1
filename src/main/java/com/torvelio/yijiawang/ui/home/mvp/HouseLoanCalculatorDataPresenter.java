/*
 * Drives the loan-sum request for a HouseLoanCalculatorDataView. It builds its own model, guards
 * each call with vmNotNull() and shows a dialog once the subscription starts. On either outcome it
 * dismisses the dialog, then hands the bean to HouseLoanCalculatorDataSuc or the message to
 * showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorDataBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HouseLoanCalculatorDataPresenter extends BasePresenter<HouseLoanCalculatorDataView, HouseLoanCalculatorDataModel> {

    public HouseLoanCalculatorDataPresenter(HouseLoanCalculatorDataView view) {
        super.setVM(view, new HouseLoanCalculatorDataModel());
    }

    public void getLoanCalculaorSum(Map<String, String> params){
        if (vmNotNull()){
            mModel.getLoanCalculaorSum(params, new RxObserver<HouseLoanCalculatorDataBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // The Disposable goes to addRxManager before the dialog appears, so the
                    // presenter holds the subscription from its start.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(HouseLoanCalculatorDataBean bean) {
                    dismissDialog();
                    mView.HouseLoanCalculatorDataSuc(bean);
                }
                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

}
