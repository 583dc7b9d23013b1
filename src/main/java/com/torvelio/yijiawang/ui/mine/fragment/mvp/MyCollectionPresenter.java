/*
 * Connects MyCollectionView to MyCollectionModel. Its one request method runs the collection-list
 * call and turns the callbacks into a loading dialog, then either a view callback on success or an
 * error message.
 */
package com.torvelio.yijiawang.ui.mine.fragment.mvp;

import com.torvelio.yijiawang.ui.mine.fragment.bean.CollectionBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;


public class MyCollectionPresenter extends BasePresenter<MyCollectionView, MyCollectionModel> {

    public MyCollectionPresenter(MyCollectionView mView) {
        super.setVM(mView, new MyCollectionModel());
    }

    public void getCollectionList(Map<String, String> params) {
        // When vmNotNull() is false the request is skipped, so no dialog appears and the view gets
        // no callback.
        if (vmNotNull()) {
            mModel.getCollectionList(params, new RxObserver<CollectionBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(CollectionBean bean) {
                    // The dialog is dismissed on both outcomes before anything else runs.
                    dismissDialog();
                    mView.MyCollectionSuc(bean);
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
