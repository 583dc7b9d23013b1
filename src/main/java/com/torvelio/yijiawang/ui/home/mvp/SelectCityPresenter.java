/*
 * Presenter that loads the open cities through SelectCityModel and passes them to
 * SelectCityView.getOpenCitysSuc. The dialog is shown when the request subscribes and is dismissed
 * on success or error, and errors go to showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.SelectCityBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SelectCityPresenter extends BasePresenter<SelectCityView, SelectCityModel> {

    public SelectCityPresenter(SelectCityView vm) {
        super.setVM(vm, new SelectCityModel());
    }

    public void getOpenCitys() {
        // No request is sent when vmNotNull() is false, so the view then gets no callback at all.
        if (vmNotNull()) {
            mModel.getOpenCitys(new RxObserver<SelectCityBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SelectCityBean bean) {
                    dismissDialog();
                    // The view receives the whole SelectCityBean and picks the cities out of it
                    // itself.
                    mView.getOpenCitysSuc(bean);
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
