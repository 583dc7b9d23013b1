/*
 * Loads seller details for its view. The model issues the request, and the observer here registers
 * its Disposable with addRxManager and shows a loading dialog. When the request ends, the observer
 * dismisses the dialog and then either calls SelfPurchaseSellerDetailsSuc with the bean or shows
 * the error message.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSellerDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelfPurchaseSellerDetailsPresenter extends BasePresenter<SelfPurchaseSellerDetailsView, SelfPurchaseSellerDetailsModel> {

    public SelfPurchaseSellerDetailsPresenter(SelfPurchaseSellerDetailsView view) {
        super.setVM(view, new SelfPurchaseSellerDetailsModel());
    }

    public void getSelfPurchaseSellerDetails(Map<String, String> maps) {
        // No request is made and no callback fires when vmNotNull() returns false.
        if (vmNotNull()) {
            mModel.getSelfPurchaseSellerDetails(maps, new RxObserver<SelfPurchaseSellerDetailsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelfPurchaseSellerDetailsBean bean) {
                    dismissDialog();
                    mView.SelfPurchaseSellerDetailsSuc(bean);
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
