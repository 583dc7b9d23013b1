/*
 * Serves a LongRentalHousView with three independent requests: the house list for a parameter map,
 * the areas for a city id and the getHouseScreen data. Each method runs only when vmNotNull()
 * holds, gives the Disposable to addRxManager and shows a dialog when the subscription starts. It
 * then dismisses the dialog and calls the matching view method or showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseAreaBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LongRentalHousPresenter extends BasePresenter<LongRentalHousView, LongRentalHousModel> {

    public LongRentalHousPresenter(LongRentalHousView view) {
        super.setVM(view, new LongRentalHousModel());
    }

    public void getHouse_list(Map<String, String> params){
        // Because of this guard, a call made while vmNotNull() is false is dropped with no dialog,
        // callback or error.
        if (vmNotNull()){
            mModel.getHouse_list(params, new RxObserver<LongRentalHousBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LongRentalHousBean bean) {
                    dismissDialog();
                    mView.LongRentalHousSuc(bean);
                }
                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    /**
     * city_id is forwarded as given, with no check here.
     */
    public void getHouseArea(String city_id){
        if (vmNotNull()){
            mModel.getHouseArea(city_id,new RxObserver<HouseAreaBean>() {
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

    /**
     * Takes no input. Each call subscribes again and shows its own dialog.
     */
    public void getHouseScreen(){
        if (vmNotNull()){
            mModel.getHouseScreen(new RxObserver<HouseScreenBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(HouseScreenBean bean) {
                    // Dismissal precedes HouseScreenSuc, so the view sees the bean with the dialog
                    // already closed.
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
