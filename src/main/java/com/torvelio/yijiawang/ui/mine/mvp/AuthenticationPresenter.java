/*
 * Runs the real-name lookup for AuthenticationView. A dialog opens when the request subscribes and
 * closes on either outcome; then the bean goes to AuthenticationSuc, or the message goes to
 * showErrorMsg.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.AuthenticationBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;


public class AuthenticationPresenter extends BasePresenter<AuthenticationView, AuthenticationModel> {
    public AuthenticationPresenter(AuthenticationView mView) {
        super.setVM(mView, new AuthenticationModel());
    }

    public void getRealNameInfo(String user_id){
        // If vmNotNull() is false, nothing is requested and no callback fires.
        if(vmNotNull()){
            mModel.getRealNameInfo(user_id, new RxObserver<AuthenticationBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // The subscription's Disposable goes to addRxManager before the dialog opens.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(AuthenticationBean bean) {
                    dismissDialog();
                    mView.AuthenticationSuc(bean);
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
