/*
 * Drives NewsHousDetailsView from NewsHousDetailsModel for loading house details and for adding or
 * cancelling a collection. Each method does nothing unless vmNotNull() holds. Otherwise it
 * registers the Disposable with addRxManager and shows a dialog. It dismisses the dialog on
 * success or error before calling NewsHousDetailsSuc, AddCollectionSuc, CancelCollectionSuc or
 * showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.NewsHousDetailsBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewsHousDetailsPresenter extends BasePresenter<NewsHousDetailsView, NewsHousDetailsModel> {
    public NewsHousDetailsPresenter(NewsHousDetailsView view) {
        super.setVM(view, new NewsHousDetailsModel());
    }

public void getHouseNewHouseDetails(Map<String, String> params){
        // Both outcomes call dismissDialog before reporting, so the view's callback runs after the
        // dialog has been asked to close.
        if (vmNotNull()){
        mModel.getHouseNewHouseDetails(params, new RxObserver<NewsHousDetailsBean>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(NewsHousDetailsBean newsHousDetailsBean) {
        dismissDialog();
        mView.NewsHousDetailsSuc(newsHousDetailsBean);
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
 * The presenter keeps no collected flag. The view chooses between addCollection and
 * cancelCollection and updates its own state in AddCollectionSuc or CancelCollectionSuc.
 */
public void addCollection(Map<String, String> params){
        if (vmNotNull()){
        mModel.addCollection(params, new RxObserver<JsonElement>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(JsonElement jsonElement) {
        dismissDialog();
        mView.AddCollectionSuc(jsonElement);
        }

@Override
public void onError(String msg) {
        dismissDialog();
        showErrorMsg(msg);
        }
        });
        }
        }

public void cancelCollection(Map<String, String> params){
        if (vmNotNull()){
        mModel.cancelCollection(params, new RxObserver<JsonElement>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(JsonElement jsonElement) {
        dismissDialog();
        mView.CancelCollectionSuc(jsonElement);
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
