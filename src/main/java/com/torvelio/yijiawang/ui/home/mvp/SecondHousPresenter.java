/*
 * Presenter between SecondHousView and SecondHousModel: each public method asks the model for data
 * and routes the result to one view callback, the list to SecondHousSuc, areas to HouseAreaSuc and
 * screening options to HouseScreenSuc. All three use the same observer shape: on subscribing the
 * Disposable is registered and the dialog shown, and on success or error the dialog is dismissed
 * first. Errors go to showErrorMsg, not to a view callback. mView and mModel come from
 * BasePresenter through setVM in the constructor.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseAreaBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SecondHousPresenter extends BasePresenter<SecondHousView, SecondHousModel> {

    /**
     * Every presenter pairs the given view with a new SecondHousModel of its own.
     */
    public SecondHousPresenter(SecondHousView vm) {
        super.setVM(vm, new SecondHousModel());
    }

    public void getHouse_list(Map<String, String> params) {
        // When vmNotNull() is false the method returns without sending a request, so the view gets
        // neither a result nor an error message.
        if (vmNotNull()) {
            mModel.getHouse_list(params, new RxObserver<LongRentalHousBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // The Disposable is handed to addRxManager before the dialog is shown, so the
                    // request is registered from the moment it starts.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LongRentalHousBean bean) {
                    // The dialog is closed on this path and on the error path alike, so it is
                    // always dismissed before the outcome is handled.
                    dismissDialog();
                    mView.SecondHousSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    // Only a message string arrives here; SecondHousSuc is not called, so the view
                    // keeps whatever list it already shows.
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    public void getHouseArea(String city_id) {
        if (vmNotNull()) {
            mModel.getHouseArea(city_id, new RxObserver<HouseAreaBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(HouseAreaBean bean) {
                    dismissDialog();
                    mView.HouseAreaSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    public void getHouseScreen() {
        if (vmNotNull()) {
            mModel.getHouseScreen(new RxObserver<HouseScreenBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(HouseScreenBean bean) {
                    dismissDialog();
                    mView.HouseScreenSuc(bean);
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
