/*
 * Presenter that loads all the purchase types through SelfPurchaseALLTypeModel and passes them to
 * SelfPurchaseALLTypeSuc. The dialog is shown when the request subscribes and dismissed on success
 * or error, and errors go to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseALLTypeBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SelfPurchaseALLTypePresenter extends BasePresenter<SelfPurchaseALLTypeView, SelfPurchaseALLTypeModel> {

    public SelfPurchaseALLTypePresenter(SelfPurchaseALLTypeView vm) {
        super.setVM(vm, new SelfPurchaseALLTypeModel());
    }

    public void getSelfPurchaseType() {
        if (vmNotNull()) {
            mModel.getSelfPurchaseType(new RxObserver<SelfPurchaseALLTypeBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // Registering the Disposable first lets addRxManager hold the request before
                    // the dialog appears.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelfPurchaseALLTypeBean bean) {
                    dismissDialog();
                    mView.SelfPurchaseALLTypeSuc(bean);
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
