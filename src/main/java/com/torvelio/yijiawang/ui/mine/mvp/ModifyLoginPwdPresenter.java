/*
 * Requests a login-password change for ModifyLoginPwdView. A dialog is shown from subscription
 * until the reply; then ModifyLoginPwdSuc is called on success, or showErrorMsg on failure.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;


public class ModifyLoginPwdPresenter extends BasePresenter<ModifyLoginPwdView, ModifyLoginPwdModel> {

    public ModifyLoginPwdPresenter(ModifyLoginPwdView mView) {
        super.setVM(mView, new ModifyLoginPwdModel());
    }

    public void modifyLoginPassword(Map<String, String> params){
        // The request is skipped, with no dialog or callback, when vmNotNull() is false.
        if(vmNotNull()){
            mModel.modifyLoginPassword(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    // Registers the Disposable with addRxManager before the dialog opens.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.ModifyLoginPwdSuc(bean);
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
