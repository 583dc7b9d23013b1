/*
 * Drives a DecorationCaseDetailsView from a new DecorationCaseDetailsModel. Both requests follow
 * one pattern: skip the request when vmNotNull() is false, register the subscription and show a
 * dialog in onDisposable, then dismiss the dialog in onSuccess or onError. Details go to
 * DecorationCaseDetailsSuc, booking results go to BookingSuc as raw JSON, and errors go to
 * showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.DecorationCaseDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DecorationCaseDetailsPresenter extends BasePresenter<DecorationCaseDetailsView, DecorationCaseDetailsModel> {

    public DecorationCaseDetailsPresenter(DecorationCaseDetailsView DecorationCaseDetailsView) {
        super.setVM(DecorationCaseDetailsView, new DecorationCaseDetailsModel());
    }

    /**
     * Loads one case. On failure only showErrorMsg receives the message, and
     * DecorationCaseDetailsSuc is not called.
     */
    public void getCaseDetails(String case_id) {
        if (vmNotNull()) {
            mModel.getCaseDetails(case_id,new RxObserver<DecorationCaseDetailsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(DecorationCaseDetailsBean bean) {
                    dismissDialog();
                    mView.DecorationCaseDetailsSuc(bean);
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
     * Sends the map exactly as given, without checking its keys. The reply is passed on as an
     * untyped JsonElement for the view to read.
     */
    public void submitBooking(Map<String, String> beanMap) {
        if (vmNotNull()) {
            mModel.submitBooking(beanMap,new RxObserver<JsonElement>() {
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
}
