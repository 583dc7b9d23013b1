/*
 * Presenter that loads seller info for an id through SelfPuchaseSellerInfoModel and delivers it to
 * SelfPuchaseSellerInfoSuc. The dialog is shown when the request subscribes and is dismissed on
 * either outcome, and failures go to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPuchaseSellerInfoBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SelfPuchaseSellerInfoPresenter extends BasePresenter<SelfPuchaseSellerInfoView, SelfPuchaseSellerInfoModel> {

    public SelfPuchaseSellerInfoPresenter(SelfPuchaseSellerInfoView vm) {
        super.setVM(vm, new SelfPuchaseSellerInfoModel());
    }

    public void getSelfPurchaseSellerInfo(String id) {
        // When vmNotNull() is false nothing is requested, so calling this early has no effect.
        if (vmNotNull()) {
            mModel.getSelfPurchaseSellerInfo(id, new RxObserver<SelfPuchaseSellerInfoBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelfPuchaseSellerInfoBean bean) {
                    dismissDialog();
                    // Reached only after the dialog is dismissed; the error path skips this
                    // callback.
                    mView.SelfPuchaseSellerInfoSuc(bean);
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
