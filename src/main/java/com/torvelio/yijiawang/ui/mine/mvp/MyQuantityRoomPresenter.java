/*
 * Requests a list for a parameter map through MyQuantityRoomModel and passes the resulting
 * MyAppointmentBean to MyQuantityRoomView.MyQuantityRoomSuc. The dialog opens in onDisposable and
 * is closed first in both onSuccess and onError.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyQuantityRoomPresenter extends BasePresenter<MyQuantityRoomView, MyQuantityRoomModel> {

    public MyQuantityRoomPresenter(MyQuantityRoomView mvpView) {
        super.setVM(mvpView, new MyQuantityRoomModel());
    }

    //量房
    public void getMyQuantityRoomList(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.getMyQuantityRoomList(map, new RxObserver<MyAppointmentBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(MyAppointmentBean bean) {
                    dismissDialog();
                    // The bean type is MyAppointmentBean, matching what MyQuantityRoomModel
                    // subscribes with, so the view callback takes that type too.
                    mView.MyQuantityRoomSuc(bean);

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
