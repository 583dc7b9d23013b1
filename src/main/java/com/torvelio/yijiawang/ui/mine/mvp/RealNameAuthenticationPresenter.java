/*
 * Drives the real-name submission: realName forwards the multipart body to the model and maps the
 * observer's callbacks onto the view, keeping a progress dialog open from subscription until
 * success or error.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

public class RealNameAuthenticationPresenter extends BasePresenter<RealNameAuthenticationView, RealNameAuthenticationModel> {

    public RealNameAuthenticationPresenter(RealNameAuthenticationView view) {
        super.setVM(view, new RealNameAuthenticationModel());
    }

    public void realName(MultipartBody multipartBody) {
        // When vmNotNull() is false no request is made and no callback reaches the view.
        if (vmNotNull()) {
            mModel.realName(multipartBody, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    // The dialog is dismissed before either outcome is reported.
                    dismissDialog();
                    mView.RealNameAuthenticationSuc(bean);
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
