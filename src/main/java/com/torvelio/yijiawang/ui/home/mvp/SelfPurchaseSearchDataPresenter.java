/*
 * Drives the goods and seller searches by handing the model an observer that manages a loading
 * dialog and forwards results to the view. Each request follows the same order. The Disposable is
 * registered with addRxManager and the dialog is shown. Then a success dismisses the dialog and
 * calls the matching view method, or an error dismisses it and shows the message.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchDataBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchSellerDataBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelfPurchaseSearchDataPresenter extends BasePresenter<SelfPurchaseSearchDataView, SelfPurchaseSearchDataModel> {

    /**
     * Each presenter creates its own model and passes it to setVM together with the view.
     */
    public SelfPurchaseSearchDataPresenter(SelfPurchaseSearchDataView view) {
        super.setVM(view, new SelfPurchaseSearchDataModel());
    }

    public void getSelfPurchaseSearchGoods(Map<String, String> maps) {
        // When vmNotNull() is false the request is never sent and the view gets no callback.
        if (vmNotNull()) {
            mModel.getSelfPurchaseSearchGoods(maps, new RxObserver<SelfPurchaseSearchDataBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // The subscription goes to addRxManager before the dialog appears, so it is
                    // tracked from the start of the request.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelfPurchaseSearchDataBean bean) {
                    dismissDialog();
                    mView.SelfPurchaseSearchDataSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    public void getSelfPurchaseSearchSeller(Map<String, String> maps) {
        if (vmNotNull()) {
            mModel.getSelfPurchaseSearchSeller(maps, new RxObserver<SelfPurchaseSearchSellerDataBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelfPurchaseSearchSellerDataBean bean) {
                    dismissDialog();
                    mView.SelfPurchaseSearchSellerDataSuc(bean);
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
