/*
 * Drives NewHousView from NewHousModel for three independent requests: the house list, the areas
 * of a city and the screen data. Every method returns without a request when vmNotNull() is false.
 * Otherwise it registers the Disposable with addRxManager and shows a dialog. On completion it
 * dismisses the dialog before calling NewHousSuc, HouseAreaSuc or HouseScreenSuc, or showErrorMsg
 * with the error text.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseAreaBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewHousPresenter extends BasePresenter<NewHousView, NewHousModel> {
    public NewHousPresenter(NewHousView view) {
        super.setVM(view, new NewHousModel());
    }

/**
 * params goes to the model as is, so paging or filter keys are up to the caller.
 */
public void getHouse_list(Map<String, String> params){
        if (vmNotNull()){
        mModel.getHouse_list(params, new RxObserver<LongRentalHousBean>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(LongRentalHousBean longRentalHousBean) {
        dismissDialog();
        mView.NewHousSuc(longRentalHousBean);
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
 * city_id is not checked here before it is passed to the model.
 */
public void getHouseArea(String city_id){
        if (vmNotNull()){
        mModel.getHouseArea(city_id, new RxObserver<HouseAreaBean>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(HouseAreaBean houseAreaBean) {
        dismissDialog();
        mView.HouseAreaSuc(houseAreaBean);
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
 * Takes no input. It can run alongside the other two requests, since each request has its own
 * observer and its own dialog call.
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
public void onSuccess(HouseScreenBean houseScreenBean) {
        dismissDialog();
        mView.HouseScreenSuc(houseScreenBean);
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
