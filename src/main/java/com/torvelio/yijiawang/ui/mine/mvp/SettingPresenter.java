/*
 * Checks for a new app version: the observer shows a dialog once its Disposable is registered,
 * dismisses it on either outcome, and passes the VersionBean to CheckVersionSuc or the message to
 * showErrorMsg.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.VersionBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SettingPresenter extends BasePresenter<SettingView, SettingModel> {

    public SettingPresenter(SettingView view) {
        super.setVM(view, new SettingModel());
    }

    public void checkVersion() {
        // No request is sent when vmNotNull() is false, so CheckVersionSuc is never called in that
        // case.
        if (vmNotNull()) {
            mModel.checkVersion(new RxObserver<VersionBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(VersionBean bean) {
                    dismissDialog();
                    mView.CheckVersionSuc(bean);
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
