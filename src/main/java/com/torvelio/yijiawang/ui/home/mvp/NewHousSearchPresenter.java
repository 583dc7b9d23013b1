/*
 * Runs the search screen's requests through NewHousSearchModel and reports to NewHousSearchView.
 * Nothing happens unless vmNotNull() holds. Otherwise the subscription's Disposable goes to
 * addRxManager and a dialog is shown. Success or error dismisses the dialog, and then the result
 * reaches SearchSuc, NewHousSearchSuc or cleanSearchHistorySuc, or the message reaches
 * showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousSearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewHousSearchPresenter extends BasePresenter<NewHousSearchView, NewHousSearchModel> {
    public NewHousSearchPresenter(NewHousSearchView view) {
        super.setVM(view, new NewHousSearchModel());
    }

public void getSearchInfo(Map<String, String> params){
        if (vmNotNull()){
        mModel.getSearchInfo(params, new RxObserver<SearchBean>() {
@Override
public void onDisposable(Disposable d) {
        // Each call opens a dialog here, and the matching onSuccess or onError closes it.
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(SearchBean searchBean) {
        dismissDialog();
        mView.SearchSuc(searchBean);
        }

@Override
public void onError(String msg) {
        dismissDialog();
        showErrorMsg(msg);
        }
        });
        }
        }

public void getHouseSearch(Map<String, String> params){
        if (vmNotNull()){
        mModel.getHouseSearch(params, new RxObserver<LongRentalHousSearchBean>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(LongRentalHousSearchBean longRentalHousSearchBean) {
        dismissDialog();
        mView.NewHousSearchSuc(longRentalHousSearchBean);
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
 * A successful clear is reported through cleanSearchHistorySuc. Nothing here fetches search info
 * again, so the view must refresh any shown history itself.
 */
public void cleanSearchHistory(Map<String, String> params){
        if (vmNotNull()){
        mModel.cleanSearchHistory(params, new RxObserver<JsonElement>() {
@Override
public void onDisposable(Disposable d) {
        addRxManager(d);
        showDialog();
        }

@Override
public void onSuccess(JsonElement jsonElement) {
        dismissDialog();
        mView.cleanSearchHistorySuc(jsonElement);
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
