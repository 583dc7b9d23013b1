/*
 * Connects the password-reset view to a new ForgetPwdModel created in the constructor and turns
 * each model callback into a view call. Both requests run only while vmNotNull holds. On start,
 * the subscription goes to addRxManager and a dialog opens; on success, the dialog closes and the
 * view gets the raw JsonElement; on failure, the dialog closes and the message text is shown.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.google.gson.JsonElement;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView, ForgetPwdModel> {
    public ForgetPwdPresenter(ForgetPwdView forgetPwdView) {
        super.setVM(forgetPwdView, new ForgetPwdModel());
    }

    /**
     * 忘记密码
     * @param map
     */
    public void forgetPassword(Map<String, String> map) {
        if (vmNotNull()){
            mModel.forgetPassword(map, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement jsonElement) {
                    dismissDialog();
                    // The JsonElement is passed through unparsed, so the view must read whatever
                    // fields it needs.
                    mView.ForgetPwdSuc(jsonElement);
                }

                @Override
                public void onError(String e) {
                    dismissDialog();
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
                    // getCodeSuc is skipped here, so the view gets no callback for a failed code
                    // request.
                    showErrorMsg(e);
                }
            });
        }
    }
}
