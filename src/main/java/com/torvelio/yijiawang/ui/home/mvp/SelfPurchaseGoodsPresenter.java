/*
 * Presenter that loads goods details for an id through SelfPurchaseGoodsModel and passes them to
 * SelfPurchaseGoodsSuc. The dialog is shown when the request subscribes and dismissed on either
 * outcome, and errors go to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseGoodsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SelfPurchaseGoodsPresenter extends BasePresenter<SelfPurchaseGoodsView, SelfPurchaseGoodsModel> {

    public SelfPurchaseGoodsPresenter(SelfPurchaseGoodsView vm) {
        super.setVM(vm, new SelfPurchaseGoodsModel());
    }

    public void getSelfPurchaseGoodsDetails(String id) {
        if (vmNotNull()) {
            mModel.getSelfPurchaseGoodsDetails(id, new RxObserver<SelfPurchaseGoodsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelfPurchaseGoodsBean bean) {
                    // Dismissing before the callback means the dialog is already closed when the
                    // view handles the details.
                    dismissDialog();
                    mView.SelfPurchaseGoodsSuc(bean);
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
