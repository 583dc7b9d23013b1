/*
 * Loads appointment details for a parameter map and passes the MyAppointmentDetailsBean to
 * MyAppointmentDetailsView. Each request shows a dialog once subscribed and closes it on success
 * or on error. Errors go to showErrorMsg and never reach the view.
 */
package com.torvelio.yijiawang.ui.mine.mvp;

import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyAppointmentDetailsPresenter extends BasePresenter<MyAppointmentDetailsView, MyAppointmentDetailsModel> {

    public MyAppointmentDetailsPresenter(MyAppointmentDetailsView mvpView) {
        super.setVM(mvpView, new MyAppointmentDetailsModel());
    }

    // 约满分详情
    public void getMyAppointmentDetails(Map<String, String> map) {
        if (vmNotNull()) {
            mModel.getMyAppointmentDetails(map, new RxObserver<MyAppointmentDetailsBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // The Disposable is handed to addRxManager before the dialog is shown, so the
                    // presenter holds the subscription from the start.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(MyAppointmentDetailsBean bean) {
                    dismissDialog();
                    mView.MyAppointmentDetailsSuc(bean);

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
