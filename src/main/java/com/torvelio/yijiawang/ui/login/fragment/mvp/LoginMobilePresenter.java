/*
 * Carries the code-login screen's two requests, login and getCode, from LoginMobileView to
 * LoginMobileModel and returns their results. A request is skipped when vmNotNull() is false.
 * Otherwise a loading dialog shows once the request is subscribed and is dismissed on either
 * outcome. Success goes to the view's matching callback, and failure goes to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.login.fragment.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.fragment.mvp.LoginMobileModel;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginMobilePresenter extends BasePresenter<LoginMobileView, LoginMobileModel> {

    public LoginMobilePresenter(LoginMobileView loginMobileView) {
        super.setVM(loginMobileView, new LoginMobileModel());
    }

    /**
     * 登录
     */
    public void login(Map<String, String> login) {
        if (vmNotNull()) {
            mModel.login(login, new RxObserver<LoginBean>() {

                @Override
                public void onDisposable(Disposable d) {
                    // Gives the request's Disposable to addRxManager and shows the loading dialog
                    // as soon as the request is subscribed.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LoginBean loginBean) {
                    dismissDialog();
                    mView.LoginMobileSuc(loginBean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    public void getCode(Map<String, String> params) {
        if (vmNotNull()) {
            mModel.getCode(params, new RxObserver<JsonElement>() {

                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement jsonElement) {
                    dismissDialog();
                    // The raw response is passed through, although the fragment only uses its
                    // arrival to start the countdown.
                    mView.getCodeSuc(jsonElement);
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
