/*
 * Relays the password-login request from LoginPwdView to LoginPwdModel. When vmNotNull() passes,
 * the request's Disposable goes to addRxManager and a loading dialog shows. The dialog is
 * dismissed on both outcomes, with success forwarded to LoginPwdSuc and failure to showErrorMsg.
 * When the check fails, no request is made and the view gets no callback.
 */
package com.torvelio.yijiawang.ui.login.fragment.mvp;

import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPwdPresenter extends BasePresenter<LoginPwdView, LoginPwdModel> {

    public LoginPwdPresenter(LoginPwdView loginPwdView) {
        super.setVM(loginPwdView, new LoginPwdModel());
    }

    /**
     * 登录
     */
    public void login(Map<String, String> login) {
        if (vmNotNull()) {
            mModel.login(login, new RxObserver<LoginBean>() {

                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LoginBean loginPwdBean) {
                    dismissDialog();
                    mView.LoginPwdSuc(loginPwdBean);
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
