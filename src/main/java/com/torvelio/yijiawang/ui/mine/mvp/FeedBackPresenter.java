/*
 * Submits feedback for FeedBackView. A dialog is shown from subscription until the reply; then the
 * JsonElement goes to FeedBackSuc, or the error text goes to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;


public class FeedBackPresenter extends BasePresenter<FeedBackView, FeedBackModel> {
    public FeedBackPresenter(FeedBackView mView) {
        super.setVM(mView, new FeedBackModel());
    }

    public void submitFeedback(Map<String, String> params){
        // Nothing is submitted when vmNotNull() is false.
        if(vmNotNull()){
            mModel.submitFeedback(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    // addRxManager receives the Disposable as soon as the request subscribes.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    // Both outcomes dismiss the dialog opened in onDisposable.
                    dismissDialog();
                    mView.FeedBackSuc(bean);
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
