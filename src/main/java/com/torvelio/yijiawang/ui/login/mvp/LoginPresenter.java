/*
 * Runs the login screen's authorization check, pairing the given view with a new LoginModel in the
 * constructor. The request is made only when vmNotNull passes. Starting it registers the
 * subscription and shows a dialog, and both success and failure dismiss that dialog before either
 * handing the bean to checkAuthorizationSuc or showing the error text.
 */
package com.torvelio.yijiawang.ui.login.mvp;

import com.torvelio.yijiawang.ui.login.bean.CheckAuthorizationBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {
    public LoginPresenter(LoginView loginView) {
        super.setVM(loginView, new LoginModel());
    }

    /**
     * 授权检测
     * @param map
     */
    public void checkAuthorization(Map<String, String > map ){
        if (vmNotNull()){
            mModel.checkAuthorization(map, new RxObserver<CheckAuthorizationBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(CheckAuthorizationBean checkAuthorizationBean) {
                    dismissDialog();
                    mView.checkAuthorizationSuc(checkAuthorizationBean);
                }

                @Override
                public void onError(String e) {
                    dismissDialog();
                    showErrorMsg(e);
                }
            });
        }


    }
}
