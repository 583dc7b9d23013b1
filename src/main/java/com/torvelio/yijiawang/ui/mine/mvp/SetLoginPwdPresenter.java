/*
 * Submits a new login password: the map goes to the model, and the observer registers its
 * Disposable with addRxManager, shows a dialog, then dismisses it before passing the reply to
 * SetLoginPwdSuc or the message to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SetLoginPwdPresenter extends BasePresenter<SetLoginPwdView, SetLoginPwdModel> {

    public SetLoginPwdPresenter(SetLoginPwdView view){
        super.setVM(view, new SetLoginPwdModel());
    }

    public void setLoginPassword(Map<String, String> map) {
        // Skipped entirely when vmNotNull() is false, so the view gets no callback.
        if (vmNotNull()) {
            mModel.setLoginPassword(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.SetLoginPwdSuc(bean);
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
