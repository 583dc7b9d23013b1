/*
 * Sends an evaluation for EvaluateView. The caller builds the MultipartBody, and the presenter
 * shows a dialog while the request runs. It then calls EvaluateSuc with the reply, or shows the
 * error message.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;


public class EvaluatePresenter extends BasePresenter<EvaluateView, EvaluateModel> {
    public EvaluatePresenter(EvaluateView mView) {
        super.setVM(mView, new EvaluateModel());
    }

    public void evaluate(MultipartBody params){
        // If vmNotNull() is false, the body is never sent and the view receives no callback.
        if(vmNotNull()){
            mModel.evaluate(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    // Registers the Disposable first, then opens the dialog.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.EvaluateSuc(bean);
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
