/*
 * Requests the appointment list for a parameter map and forwards the MyAppointmentBean to
 * MyAppointmentView on success. Each call subscribes a fresh RxObserver and calls showDialog, so
 * repeated calls start separate requests.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyAppointmentPresenter extends BasePresenter<MyAppointmentView, MyAppointmentModel> {

    public MyAppointmentPresenter(MyAppointmentView mvpView) {
        super.setVM(mvpView, new MyAppointmentModel());
    }

    //约满分
    public void getMyAppointmentList(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.getMyAppointmentList(map, new RxObserver<MyAppointmentBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(MyAppointmentBean bean) {
                    dismissDialog();
                    mView.MyAppointmentSuc(bean);

                }

                @Override
                public void onError(String e) {
                    // On failure the dialog is dismissed before the error text is shown, and
                    // MyAppointmentSuc is not called.
                    dismissDialog();
                    showErrorMsg(e);

                }
            });
        }
    }

}
