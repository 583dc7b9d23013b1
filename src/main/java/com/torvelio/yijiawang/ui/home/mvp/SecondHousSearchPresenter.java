/*
 * Presenter between SecondHousSearchView and SecondHousSearchModel for the search screen. Search
 * info goes to SearchSuc, house search results to SecondHousSearchSuc and the clear-history reply
 * to cleanSearchHistorySuc. Each request registers its Disposable and shows the dialog on
 * subscribing, then dismisses the dialog on success or error, with errors passed to showErrorMsg.
 * The constructor must run first, since setVM supplies the mView and mModel used here.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousSearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SecondHousSearchPresenter extends BasePresenter<SecondHousSearchView, SecondHousSearchModel> {

    /**
     * Creates a new SecondHousSearchModel for each presenter, so presenters never share a model.
     */
    public SecondHousSearchPresenter(SecondHousSearchView vm) {
        super.setVM(vm, new SecondHousSearchModel());
    }

    public void getSearchInfo(Map<String, String> params) {
        // The request is skipped completely when vmNotNull() is false, so no dialog or callback
        // follows.
        if (vmNotNull()) {
            mModel.getSearchInfo(params, new RxObserver<SearchBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // Registering the Disposable before showing the dialog ties the running
                    // request to addRxManager from the start.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SearchBean bean) {
                    dismissDialog();
                    mView.SearchSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    public void getHouseSearch(Map<String, String> params) {
        if (vmNotNull()) {
            mModel.getHouseSearch(params, new RxObserver<LongRentalHousSearchBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(LongRentalHousSearchBean bean) {
                    dismissDialog();
                    // The raw search bean is passed on untouched; any paging or filtering of it is
                    // left to the view.
                    mView.SecondHousSearchSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    public void cleanSearchHistory(Map<String, String> params) {
        if (vmNotNull()) {
            mModel.cleanSearchHistory(params, new RxObserver<JsonElement>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(JsonElement bean) {
                    dismissDialog();
                    // The view gets the server reply as JSON and decides how to refresh the
                    // history list.
                    mView.cleanSearchHistorySuc(bean);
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
