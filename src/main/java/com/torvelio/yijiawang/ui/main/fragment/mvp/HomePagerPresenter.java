/*
 * Connects HomePagerView to HomePagerModel. getHomePager starts the request only while vmNotNull()
 * holds. It registers the subscription's Disposable through addRxManager and hands a loaded
 * HomePagerBean to mView.HomePagerSuc.
 */
package com.torvelio.yijiawang.ui.main.fragment.mvp;

import com.torvelio.yijiawang.ui.main.fragment.bean.HomePagerBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomePagerPresenter extends BasePresenter<HomePagerView, HomePagerModel> {
    public HomePagerPresenter(HomePagerView view) {
        // Each presenter creates its own HomePagerModel and pairs it with the view through setVM.
        super.setVM(view, new HomePagerModel());
    }

    public void getHomePager(Map<String, String> param) {
        // When this check fails the call does nothing: no request is made and no view method runs.
        if (vmNotNull()) {
            mModel.getHomePager(param, new RxObserver<HomePagerBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                }

                @Override
                public void onSuccess(HomePagerBean entity) {
                    mView.HomePagerSuc(entity);
                }

                @Override
                public void onError(String msg) {
                    // Error messages go through showErrorMsg rather than to a view success method.
                    showErrorMsg(msg);
                }
            });
        }
    }
}
