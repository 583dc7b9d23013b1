/*
 * Presenter that loads the self purchase index through SelfPurchaseModel and passes it to
 * SelfPurchaseSuc. The dialog is shown when the request subscribes and dismissed on success or
 * error, and errors go to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelfPurchasePresenter extends BasePresenter<SelfPurchaseView, SelfPurchaseModel> {

    public SelfPurchasePresenter(SelfPurchaseView vm) {
        super.setVM(vm, new SelfPurchaseModel());
    }

    public void getSelfPurchaseIndex(Map<String, String> params) {
        // The params map goes to the model unchanged; if vmNotNull() is false the call is dropped
        // before any request.
        if (vmNotNull()) {
            mModel.getSelfPurchaseIndex(params, new RxObserver<SelfPurchaseBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelfPurchaseBean bean) {
                    dismissDialog();
                    mView.SelfPurchaseSuc(bean);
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
