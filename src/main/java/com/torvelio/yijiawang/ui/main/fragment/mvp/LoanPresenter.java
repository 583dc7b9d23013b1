/*
 * Loads loan data for LoanView. getLoanData runs only while vmNotNull() holds and subscribes
 * through LoanModel. It registers the Disposable with addRxManager and sends a LoanDataBean to
 * LoanDataSuc or the error text to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.main.fragment.mvp;

import com.torvelio.yijiawang.ui.main.fragment.bean.LoanDataBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoanPresenter extends BasePresenter<LoanView, LoanModel> {
    public LoanPresenter(LoanView view) {
        // Each presenter owns a fresh LoanModel.
        super.setVM(view, new LoanModel());
    }

    public void getLoanData(Map<String, String> param) {
        // If the check fails, no request is made and neither callback runs.
        if (vmNotNull()) {
            mModel.getLoanData(param, new RxObserver<LoanDataBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                }

                @Override
                public void onSuccess(LoanDataBean entity) {
                    mView.LoanDataSuc(entity);
                }

                @Override
                public void onError(String msg) {
                    showErrorMsg(msg);
                }
            });
        }
    }
}
