/*
 * Connects the registration view to a new RegisterModel created in the constructor and maps model
 * callbacks onto view calls. Each request runs only while vmNotNull holds. When the subscription
 * starts, it is passed to addRxManager and a dialog opens, and each outcome closes the dialog
 * before anything else happens.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.login.bean.RegisterBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {
    public RegisterPresenter(RegisterView registerView) {
        super.setVM(registerView, new RegisterModel());
    }

    /**
     * 用户注册
     * @param map
     */
    public void register(Map<String,String> map){
        if (vmNotNull()) {
            mModel.register(map, new RxObserver<RegisterBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(RegisterBean registerBean) {
                    dismissDialog();
                    // Only success reaches the view, and the bean is passed on unchanged.
                    mView.RegisterSuc(registerBean);
                }

                @Override
                public void onError(String e) {
                    dismissDialog();
                    // Errors arrive from RxObserver already as text and are shown without reaching
                    // RegisterSuc.
                    showErrorMsg(e);
                }
            });
        }
    }
    /**
     * 获取验证码
     * @param map
     */
    public void getCode(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.getCode(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement jsonElement) {
                    dismissDialog();
                    mView.getCodeSuc(jsonElement);
                }

                @Override
                public void onError(String e) {
                    dismissDialog();
                    // A failed code request leaves getCodeSuc uncalled.
                    showErrorMsg(e);
                }
            });
        }
    }
}
