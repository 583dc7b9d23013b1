/*
 * Runs the bound-mobile requests for ModifyBindMobileView: checking the number, modifying it, and
 * fetching a verification code. Each method takes the same path. It skips the call when
 * vmNotNull() is false and opens a dialog on subscription. On reply it dismisses the dialog, then
 * calls the matching view method or showErrorMsg. The presenter enforces no order between the
 * three calls, so any sequence, such as fetching a code before modifying, is left to the view.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;


public class ModifyBindMobilePresenter extends BasePresenter<ModifyBindMobileView, ModifyBindMobileModel> {

    public ModifyBindMobilePresenter(ModifyBindMobileView mView) {
        super.setVM(mView, new ModifyBindMobileModel());
    }

    public void checkMobile(Map<String, String> params){
        // When vmNotNull() is false the request is never made and no dialog opens; the other two
        // methods use the same guard.
        if(vmNotNull()){
            mModel.checkMobile(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    // The Disposable is handed to addRxManager before showDialog, as in the other
                    // two methods.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.CheckMobileSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    public void modifyMobile(Map<String, String> params){
        if(vmNotNull()){
            mModel.modifyMobile(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.ModifyBindMobileSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    public void getCode(Map<String, String> params){
        if(vmNotNull()){
            mModel.getCode(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    mView.getCodeSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    // Errors from all three calls reach the same showErrorMsg, carrying only the
                    // message text.
                    showErrorMsg(msg);
                }
            });
        }
    }
}
