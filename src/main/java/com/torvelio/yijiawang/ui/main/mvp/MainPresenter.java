/*
 * Runs the version check for MainView. checkVersion calls MainModel only while vmNotNull() holds
 * and keeps the Disposable via addRxManager. It passes a VersionBean to CheckVersionSuc or the
 * message to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.main.mvp;

import com.torvelio.yijiawang.ui.mine.bean.VersionBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends BasePresenter<MainView, MainModel> {
    public MainPresenter(MainView view) {
        super.setVM(view, new MainModel());
    }

    public void checkVersion() {
        // Without this check passing, nothing is requested and no view method is called.
        if (vmNotNull()) {
            mModel.checkVersion(new RxObserver<VersionBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                }

                @Override
                public void onSuccess(VersionBean entity) {
                    mView.CheckVersionSuc(entity);
                }

                @Override
                public void onError(String msg) {
                    showErrorMsg(msg);
                }
            });
        }
    }
}
