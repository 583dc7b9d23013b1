/*
 * Asks a new DecorationQuotationBudgetModel for a quotation and hands the resulting bean to
 * DecorationQuotationBudgetSuc. A dialog shows from subscription until success or error. Errors go
 * to showErrorMsg, and the view gets no callback for them.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.DecorationQuotationBudgetBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DecorationQuotationBudgetPresenter extends BasePresenter<DecorationQuotationBudgetView, DecorationQuotationBudgetModel> {

    public DecorationQuotationBudgetPresenter(DecorationQuotationBudgetView DecorationQuotationBudgetView) {
        super.setVM(DecorationQuotationBudgetView, new DecorationQuotationBudgetModel());
    }

    /**
     * Sends nothing when vmNotNull() is false. The bean is forwarded without checks, so a null
     * offer reaches the view as it is.
     */
    public void getOrdered(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.getOrdered(map, new RxObserver<DecorationQuotationBudgetBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(DecorationQuotationBudgetBean bean) {
                    dismissDialog();
                    mView.DecorationQuotationBudgetSuc(bean);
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
