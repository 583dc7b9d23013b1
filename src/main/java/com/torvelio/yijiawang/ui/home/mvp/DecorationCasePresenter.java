/*
 * Loads case lists for a DecorationCaseView, either general or by city, through a new
 * DecorationCaseModel. Each request shows a dialog when subscribed and dismisses it in every
 * overridden outcome. Both lists land in DecorationCaseSuc, so the view cannot tell which request
 * produced a bean. Unlike the other presenters here, it also overrides the two-argument onError
 * and routes the message and code to DecorationCaseError.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.DecorationCaseBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DecorationCasePresenter extends BasePresenter<DecorationCaseView, DecorationCaseModel> {

    public DecorationCasePresenter(DecorationCaseView DecorationCaseView) {
        super.setVM(DecorationCaseView, new DecorationCaseModel());
    }

    /**
     * Does nothing when vmNotNull() is false.
     */
    public void getCaseList(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.getCaseList(map, new RxObserver<DecorationCaseBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(DecorationCaseBean bean) {
                    dismissDialog();
                    mView.DecorationCaseSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }

                // Sends the error that carries a code to the view instead of to showErrorMsg, so
                // the screen can react to each code. The one-argument variant still only shows the
                // message.
                @Override
                public void onError(String msg, String code) {
                    dismissDialog();
                    mView.DecorationCaseError(msg, code);

                }
            });

        }
    }

    /**
     * Uses the same handling as getCaseList; only the model call differs.
     */
    public void getCityCaseList(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.getCityCaseList(map, new RxObserver<DecorationCaseBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(DecorationCaseBean bean) {
                    dismissDialog();
                    mView.DecorationCaseSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }

                @Override
                public void onError(String msg, String code) {
                    dismissDialog();
                    mView.DecorationCaseError(msg, code);
                }
            });

        }
    }
}
