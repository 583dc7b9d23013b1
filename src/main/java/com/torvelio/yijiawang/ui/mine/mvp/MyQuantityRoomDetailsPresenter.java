/*
 * Loads details for a parameter map through MyQuantityRoomDetailsModel and hands the
 * MyQuantityRoomDetailsBean to MyQuantityRoomDetailsView. The constructor binds the view and the
 * model with setVM, since the request method reads both mModel and mView.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyQuantityRoomDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyQuantityRoomDetailsPresenter extends BasePresenter<MyQuantityRoomDetailsView, MyQuantityRoomDetailsModel> {

    public MyQuantityRoomDetailsPresenter(MyQuantityRoomDetailsView mvpView) {
        super.setVM(mvpView, new MyQuantityRoomDetailsModel());
    }

    // 量房详情
    public void getMyQuantityRoomDetails(Map<String, String> map) {
        // If vmNotNull() is false the request is skipped entirely, so neither the dialog nor any
        // view callback appears.
        if (vmNotNull()) {
            mModel.getMyQuantityRoomDetails(map, new RxObserver<MyQuantityRoomDetailsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(MyQuantityRoomDetailsBean bean) {
                    dismissDialog();
                    mView.MyQuantityRoomDetailsSuc(bean);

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
