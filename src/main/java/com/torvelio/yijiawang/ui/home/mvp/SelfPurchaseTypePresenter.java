/*
 * Loads the self-purchase list and the full type set for its view through the model, using one
 * observer pattern for both. The Disposable is registered with addRxManager and a loading dialog
 * is shown. Then a success dismisses the dialog and calls SelfPurchaseTypeSuc or
 * SelfPurchaseALLTypeSuc, and an error dismisses it and shows the message.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseALLTypeBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseTypeBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelfPurchaseTypePresenter extends BasePresenter<SelfPurchaseTypeView, SelfPurchaseTypeModel> {

    public SelfPurchaseTypePresenter(SelfPurchaseTypeView view) {
        super.setVM(view, new SelfPurchaseTypeModel());
    }

    public void getSelfPurchaseList(Map<String, String> maps) {
        // When vmNotNull() is false, neither the request nor any view callback happens.
        if (vmNotNull()) {
            mModel.getSelfPurchaseList(maps, new RxObserver<SelfPurchaseTypeBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelfPurchaseTypeBean bean) {
                    dismissDialog();
                    mView.SelfPurchaseTypeSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    /**
     * Unlike the list load, this request sends no parameter map.
     */
    public void getSelfPurchaseType() {
        if (vmNotNull()) {
            mModel.getSelfPurchaseType(new RxObserver<SelfPurchaseALLTypeBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelfPurchaseALLTypeBean bean) {
                    // The dialog is closed before the view is told, on both the success and the
                    // error paths.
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
