/*
 * Passes a single id string to MyYesOwnerDetailsModel rather than a parameter map. Success
 * delivers the bean through MyYesOwnerDetailsSuc, and failure shows the error text through
 * showErrorMsg.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Loads details for one id and hands the bean to MyYesOwnerDetailsView.
 */
public class MyYesOwnerDetailsPresenter extends BasePresenter<MyYesOwnerDetailsView, MyYesOwnerDetailsModel> {

    public MyYesOwnerDetailsPresenter(MyYesOwnerDetailsView mvpView) {
        super.setVM(mvpView, new MyYesOwnerDetailsModel());
    }

    // 主卧色
    public void getMyYesOwnerDetails(String id) {
        // The id is forwarded unchanged; when vmNotNull() is false nothing is requested and no
        // dialog is shown.
        if (vmNotNull()) {
            mModel.getMyYesOwnerDetails(id, new RxObserver<MyYesOwnerDetailsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(MyYesOwnerDetailsBean bean) {
                    // Dismissing before calling the view keeps the dialog from staying open while
                    // the view handles the bean.
                    dismissDialog();
                    mView.MyYesOwnerDetailsSuc(bean);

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
