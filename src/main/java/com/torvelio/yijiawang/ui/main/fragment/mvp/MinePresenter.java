/*
 * Loads one user's info for MineView. getUserInfo passes user_id unchanged to MineModel while
 * vmNotNull() holds and registers the Disposable with addRxManager. It delivers a UserInfoBean to
 * MineSuc or the message to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.main.fragment.mvp;

import com.torvelio.yijiawang.ui.main.bean.UserInfoBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MinePresenter extends BasePresenter<MineView, MineModel> {
    public MinePresenter(MineView view) {
        super.setVM(view, new MineModel());
    }

    public void getUserInfo(String user_id) {
        // If the check fails, nothing is requested and neither callback runs.
        if (vmNotNull()) {
            mModel.getUserInfo(user_id, new RxObserver<UserInfoBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                }

                @Override
                public void onSuccess(UserInfoBean entity) {
                    mView.MineSuc(entity);
                }

                @Override
                public void onError(String msg) {
                    showErrorMsg(msg);
                }
            });
        }
    }
}
