/*
 * Drives a DecorationCompanyDetailsView through a new DecorationCompanyDetailsModel with four
 * requests: details, booking, add collection and cancel collection. Each runs only when
 * vmNotNull() is true, registers its subscription and shows a dialog in onDisposable, then
 * dismisses the dialog before reporting. Successes go to the matching view method. Every failure
 * goes to showErrorMsg, so the view has no error hook for a single request.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.DecorationCompanyDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DecorationCompanyDetailsPresenter extends BasePresenter<DecorationCompanyDetailsView, DecorationCompanyDetailsModel> {

    public DecorationCompanyDetailsPresenter(DecorationCompanyDetailsView DecorationCompanyDetailsView) {
        super.setVM(DecorationCompanyDetailsView, new DecorationCompanyDetailsModel());
    }

    /**
     * Forwards the map untouched. Unlike the other three requests, this result arrives typed, as a
     * DecorationCompanyDetailsBean.
     */
    public void getDecorationCompanyDetails(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.getDecorationCompanyDetails(map, new RxObserver<DecorationCompanyDetailsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(DecorationCompanyDetailsBean bean) {
                    dismissDialog();
                    mView.DecorationCompanyDetailsSuc(bean);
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
     * Calls the same submitBooking service as DecorationCaseDetailsModel. The reply reaches
     * BookingSuc as an untyped JsonElement.
     */
    public void submitBooking(Map<String, String> beanMap) {
        if (vmNotNull()) {
            mModel.submitBooking(beanMap, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.BookingSuc(bean);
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
     * Keeps no local collected state here. Success reaches the view only through AddCollectionSuc.
     */
    public void addCollection(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.addCollection(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    // The dialog is dismissed before the view callback runs, so the view handles
                    // the result with the dialog already closed.
                    dismissDialog();
                    mView.AddCollectionSuc(bean);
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
     * Mirrors addCollection but reports to CancelCollectionSuc. If either request fails, the view
     * receives neither success callback.
     */
    public void cancelCollection(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.cancelCollection(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.CancelCollectionSuc(bean);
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
