/*
 * Requests data for a parameter map through MyYesOwnerModel. On success it delivers the
 * MyYesOwnerBean to MyYesOwnerView, and on failure it passes the error text to showErrorMsg. The
 * model is created in the constructor and paired with the view by setVM.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyYesOwnerPresenter extends BasePresenter<MyYesOwnerView, MyYesOwnerModel> {

    public MyYesOwnerPresenter(MyYesOwnerView mvpView) {
        super.setVM(mvpView, new MyYesOwnerModel());
    }

    // 主卧色
    public void getMyYesOwner(Map<String, String> map) {
        // Skipped when vmNotNull() returns false, so no dialog opens and MyYesOwnerSuc is not
        // called.
        if (vmNotNull()) {
            mModel.getMyYesOwner(map, new RxObserver<MyYesOwnerBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(MyYesOwnerBean bean) {
                    dismissDialog();
                    mView.MyYesOwnerSuc(bean);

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
